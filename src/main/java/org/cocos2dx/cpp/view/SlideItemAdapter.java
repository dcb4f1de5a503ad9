/*
 * Each row's click listeners read the holder's current position when they fire, so they stay
 * correct after earlier rows are deleted. setList, setActivity and setDbHelper supply the data,
 * the screen to leave and the database. A missing activity only skips the return home, and a
 * missing helper only skips the database delete.
 */
package org.cocos2dx.cpp.view;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mfish.tongzhu.R;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.bean.BookMark;
import org.cocos2dx.cpp.bean.UrlBean;
import org.cocos2dx.cpp.data.DBHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * Bookmark rows (alias + 删除). A tap on a row opens its url in the home web view (UrlBean) and
 * goes back to the home screen; 删除 removes the bookmark from the database and from the list.
 */
public class SlideItemAdapter extends RecyclerView.Adapter<SlideItemAdapter.ViewHolder> {

    private List<BookMark> list = new ArrayList<>();
    private Activity activity;
    private DBHelper dbHelper;

    public SlideItemAdapter() {
    }

    public void setList(List<BookMark> list) {
        // A null list becomes an empty list, so getItemCount and onBindViewHolder never meet null.
        this.list = list != null ? list : new ArrayList<BookMark>();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setDbHelper(DBHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slide_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BookMark mark = list.get(position);
        String alias = mark.getAlias();
        // Shows the title when the alias is null or empty.
        holder.tvAlias.setText(alias == null || alias.length() == 0 ? mark.getTitle() : alias);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the bound position goes stale once a
                // row above has been removed.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || pos >= list.size()) {
                    return;
                }
                UrlBean urlBean = new UrlBean();
                urlBean.setUrl(list.get(pos).getUrl());
                EventBus.getDefault().post(urlBean);
                // The UrlBean is posted before the back stack is popped, so the home screen's web
                // view has its url waiting when it shows again.
                backToHome();
            }
        });
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || pos >= list.size()) {
                    return;
                }
                BookMark removed = list.get(pos);
                if (dbHelper != null) {
                    // Deletes the database row that matches this bookmark's account and url.
                    dbHelper.delete(removed.getAccount(), removed.getUrl());
                }
                list.remove(pos);
                notifyItemRemoved(pos);
                // Rebinds the rows that moved up, starting at pos and running to the end of the
                // list.
                notifyItemRangeChanged(pos, list.size() - pos);
            }
        });
    }

    /** Pops every screen on the back stack, so the home fragment shows again. */
    private void backToHome() {
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (activity != null) {
            // An activity without a fragment manager gets a single back press instead.
            activity.onBackPressed();
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvAlias;
        final Button btDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAlias = itemView.findViewById(R.id.tv_alias);
            btDelete = itemView.findViewById(R.id.bt_delete);
        }
    }
}
