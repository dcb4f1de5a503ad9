/*
 * Binds a list of stored accounts to rows that show an avatar, a nickname and an account, mark the
 * current account, and can show a delete icon. The caller builds it with an Activity, then must
 * set the list, the current account and the ListView before the list draws, because getView and
 * notifyDataSetChanged read them without null checks. Deleting a row asks for confirmation in a
 * dialog, removes the database entry and the cached avatar, then either restarts AppActivity or
 * refreshes the ListView and resizes it to fit every row.
 */
package org.cocos2dx.cpp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mfish.tongzhu.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.bean.AccountInfo;
import org.cocos2dx.cpp.data.DB_AccountHelper;
import org.cocos2dx.cpp.utils.DensityUtil;
import org.cocos2dx.cpp.utils.DialogUtil;
import org.cocos2dx.cpp.utils.SharePreferenceUtil;

public class AccountAdapter extends BaseAdapter {

    /**
     * Rows shown, in display order; getCount and getView index it directly, so it must be set
     * before the adapter is attached.
     */
    private List<AccountInfo> list;

    public ListView getLv() {
        return lv;
    }

    public void setLv(ListView lv) {
        this.lv = lv;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getCurrent_accout() {
        return current_accout;
    }

    public void setCurrent_accout(String current_accout) {
        this.current_accout = current_accout;
    }


    /**
     * When true every row shows its delete icon; when false the icon is GONE and takes no space in
     * the row.
     */
    private boolean show;
    /**
     * Account whose row gets the visible state marker; equals is called on it, so it must be
     * non-null whenever rows bind.
     */
    private String current_accout;

    public List<AccountInfo> getList() {
        return list;
    }

    public void setList(List<AccountInfo> list) {
        this.list = list;
    }
    /**
     * ListView that notifyDataSetChanged resizes; it is also passed as parent when rows are
     * inflated for measuring.
     */
    private ListView lv;
    /**
     * Context and helper are overwritten on every getView call, from the parent's context and a
     * new DB_AccountHelper, and the delete handlers read whichever was set last.
     */
    private Context context;
    private DB_AccountHelper dbAccountHelper;
    private Activity activity;

    /**
     * Only the activity is supplied here; list, lv and current_accout come from the setters.
     */
    public AccountAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        context = parent.getContext();
        dbAccountHelper = new DB_AccountHelper(context);
        AccountHolder holder;
        if (convertView == null) {
            holder = new AccountHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_item, parent, false);
            holder.iv_del = convertView.findViewById(R.id.iv_del);
            holder.current = convertView.findViewById(R.id.state);
            holder.pic = convertView.findViewById(R.id.iv_pic);
            holder.nick = convertView.findViewById(R.id.nick);
            holder.tz_num = convertView.findViewById(R.id.tz_num);
            convertView.setTag(holder);
        } else {
            holder = (AccountHolder) convertView.getTag();
        }
        if (current_accout.equals(list.get(position).getAccount())) {
            holder.current.setVisibility(View.VISIBLE);
        } else {
            holder.current.setVisibility(View.INVISIBLE);
        }
        if (show) {
            holder.iv_del.setVisibility(View.VISIBLE);
        } else {
            holder.iv_del.setVisibility(View.GONE);
        }

        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm listener captures position from this bind; the click listener is
                // replaced on each getView, so it refers to the row as it was last bound.
                DialogUtil.showClickDialog(context, "确定删除账号:" + list.get(position).getAccount(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Compares against the account saved in preferences under current_account,
                        // not against current_accout; a match restarts the app instead of just
                        // refreshing the list.
                        if (SharePreferenceUtil.getParam(activity, "current_account", "").equals(list.get(position).getAccount())) {
                            // Deleting the active account: restart the app
                            dbAccountHelper.delete(list.get(position).getAccount());
                            // The avatar path is built from this row's uid before list.remove,
                            // because after the removal position would point at the next account.
                            File file = new File(context.getCacheDir() + File.separator+list.get(position).getUid()+".jpg");
                            if(file.exists()){
                                boolean b= file.delete();
                                Log.i("删除头像图片文件1","acoutnAdatper:删除状态"+b);
                            }
                            list.remove(position);

                            // Clears the saved home_page value, then launches AppActivity and
                            // finishes this activity; the list is not redrawn on this path.
                            SharePreferenceUtil.setParam(activity,"home_page","");
                            Intent mIntent = new Intent(activity, AppActivity.class);
                            activity.startActivity(mIntent);
                            activity.finish();



                        } else {
                            dbAccountHelper.delete(list.get(position).getAccount());
                            File file = new File(context.getCacheDir() + File.separator+list.get(position).getUid()+".jpg");
                            if(file.exists()){
                               boolean b = file.delete();
                                Log.i("删除账号头像图片文件2","acoutnAdatper:删除状态"+b);
                            }

                            list.remove(position);
                            // Runs the override below, which rebinds rows and recomputes the
                            // ListView height.
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        File file = new File(parent.getContext().getCacheDir() + File.separator+ list.get(position).getUid()+".jpg");
        // A missing or zero-byte cached file falls back to the bundled default avatar.
        if (file.exists()&&file.length()>0) {
            holder.pic.setImageURI(Uri.fromFile(file));
        } else {
            holder.pic.setImageResource(R.drawable.account_pic);
        }
        holder.nick.setText(list.get(position).getNick());
        holder.tz_num.setText(list.get(position).getAccount());
        return convertView;
    }
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Resize the ListView so it shows every item
        int totalHeight = 0;
        int len = this.getCount();
        for (int i = 0; i < len; i++) {
            // Each row is inflated fresh with lv as parent, so lv must be set; the measured height
            // is only logged.
            View listItem = this.getView(i, null, lv);
            listItem.measure(0, 0);
            Log.i("子项高度",listItem.getMeasuredHeight()+"");
            // Every row counts as a fixed 50dp converted by DensityUtil, whatever its measured
            // height.
            totalHeight += DensityUtil.dip2px(50.0F, activity);
        }
        ViewGroup.LayoutParams params = lv.getLayoutParams();
        // Adds one divider between each pair of rows: if dip2px gives 150 and the divider is 2,
        // three rows give 450 + 4 = 454 px. An empty list yields minus the divider height, and the
        // values -1 and -2 equal the MATCH_PARENT and WRAP_CONTENT constants.
        params.height = totalHeight + (lv.getDividerHeight() * (this.getCount() - 1));
        Log.i("LV的高度高度", params.height+"---"+lv.getDividerHeight()+"===="+this.getCount());
        lv.setLayoutParams(params);
    }

    /**
     * Caches a row's child views in its tag so that recycled rows skip findViewById.
     */
    class AccountHolder {
        TextView nick, tz_num;
        CircleImageView pic;
        ImageView current,iv_del;

    }



}
