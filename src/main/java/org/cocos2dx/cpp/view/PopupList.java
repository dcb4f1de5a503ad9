/*
 * Opens a nine-cell function panel over a web view. Each grid cell maps by position to an action:
 * most swap in a fragment through FragmentHandler and close the panel, refresh reloads the page,
 * and exit shows a confirm dialog. The constructor dims the host window to 0.7 alpha, and the
 * dismiss listener sets it back to 1.0, so any close undims it. The avatar comes from setBitmap
 * and the nickname from the stored "nick" preference. Tapping the avatar opens the account screen.
 */
package org.cocos2dx.cpp.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mfish.tongzhu.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.cocos2dx.cpp.fragment.AccountFragment;
import org.cocos2dx.cpp.fragment.BookMarkFragment;
import org.cocos2dx.cpp.fragment.HelpFragment;
import org.cocos2dx.cpp.fragment.HomeFragment;
import org.cocos2dx.cpp.fragment.SettingFragment;
import org.cocos2dx.cpp.fragment.ShareLinkFragment;
import org.cocos2dx.cpp.fragment.SkinSettingFragment;
import org.cocos2dx.cpp.fragment.StewardSettingFragment;
import org.cocos2dx.cpp.utils.DialogUtil;
import org.cocos2dx.cpp.utils.FragmentHandler;
import org.cocos2dx.cpp.utils.NetUtil;
import org.cocos2dx.cpp.utils.SharePreferenceUtil;
import org.cocos2dx.cpp.utils.ToastUtil;

/**
 * Function panel with a nine-cell grid. Cell position decides the action in the click switch
 * below.
 */
public class PopupList extends PopupWindow{
	
	/**
	 * The host activity must be a FragmentActivity, since the constructor casts it and uses its
	 * support fragment manager.
	 */
	FragmentActivity context;
	LayoutInflater inflater;
	FragmentManager fragmentManager;
	ClipboardManager clipboardManager;
	View contentView;
	GridView mGv;
	/**
	 * labels and icons are parallel arrays indexed by grid position, and the click switch follows
	 * the same order, so reordering one means reordering all three.
	 */
	String [] labels={"皮肤","书签","刷新","疑问","链接","设置","头像","退出","管家"};
	int [] icons={R.drawable.skin,R.drawable.bookmark,R.drawable.refresh,R.drawable.help,R.drawable.link,
			R.drawable.setting,R.drawable.touxiang,R.drawable.logout,R.drawable.steward};
	ImageView mHidden;
	CircleImageView iv_pic;
	TextView tv_nick;
	ClipData clipData;
	LinearLayout mLlPop;
	LinearLayout bottom;
	/**
	 * Created once and reused each time the settings cell is tapped, unlike the other cells, which
	 * build a fresh fragment per click.
	 */
	private final SettingFragment settingFragment;
	Bitmap bitmap;
	
	
	/**
	 * A null bitmap falls back to the default account picture.
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		if (bitmap!=null) {
			iv_pic.setImageBitmap(bitmap);
		}else{
			iv_pic.setImageResource(R.drawable.account_pic);
		}
	}


	/**
	 * The suppression covers the deprecated FILL_PARENT used for the width below.
	 */
	@SuppressWarnings("deprecation")
	public PopupList(final Activity context, final WebView webView){
		super(context);
		// An Activity that is not a FragmentActivity fails here with a ClassCastException.
		this.context = (FragmentActivity) context;
		inflater = LayoutInflater.from(context);
		fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
		clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		contentView = inflater.inflate(R.layout.pop_function_list,null);
		setContentView(contentView);//PopupWindow 父视图设为自定义视图
		
		mGv = contentView.findViewById(R.id.gv);
		mHidden = contentView.findViewById(R.id.hidden);
		iv_pic = contentView.findViewById(R.id.iv_pic);
		// bitmap is still unset at this point; the avatar image arrives through a later setBitmap
		// call.
		iv_pic.setImageBitmap(bitmap);
		tv_nick = contentView.findViewById(R.id.tv_login);
		// Shows the nickname saved under "nick", or an empty string when none is stored.
		tv_nick.setText((String)SharePreferenceUtil.getParam(context, "nick", ""));
		iv_pic.setOnClickListener(new View.OnClickListener() {

			// Adds AccountFragment into fl_container, hides the home fragment and records the step
			// on the back stack so Back reveals home again; grid cell 6 runs the same transaction.
			@Override
			public void onClick(View v) {
				((FragmentActivity) context).getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.fl_container,new AccountFragment(), AccountFragment.class.getSimpleName())
				.hide(((FragmentActivity)context).getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName()))
				.addToBackStack(null)
				.commit();
				PopupList.this.dismiss();
			}
		});
        
		// Lets the popup window extend past the screen edges instead of being clipped to them.
		setClippingEnabled(false);
		MyGridAdapter adapter = new MyGridAdapter();
        mGv.setAdapter(adapter);
        settingFragment = new SettingFragment();
        //设置点击事件		
        mHidden.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Restores full opacity; the dismiss listener also sets 1.0 afterwards.
					backgroundAlpha(context, 1f);
					dismiss();
				}
			});
        mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Log.i("条目点击-- "+position,""+id);
				
				
				switch (position) {
				case 0:
					//listener跳转(皮肤)
					FragmentHandler.switchSington(PopupList.this.fragmentManager, new SkinSettingFragment(),
							HomeFragment.class.getSimpleName());
					dismiss();
					break;
				case 1:
					//listener跳转(书签)
					final String url = webView.getUrl();
					final String title = webView.getTitle();
					Log.i("Url_OrigunalUrl",url+"---");
					// With no page loaded, the bookmark screen still opens, with an empty title
					// and url in its arguments.
					if (url==null||url.equals("")) {
						BookMarkFragment bookMarkFragment = new BookMarkFragment();//传递数据
						Bundle bundle= new Bundle();
						bundle.putString("title", "");
						bundle.putString("url", "");
						bookMarkFragment.setArguments(bundle);
						FragmentHandler.switchSington(fragmentManager, bookMarkFragment,
								HomeFragment.class.getSimpleName());

					}else {
						BookMarkFragment bookMarkFragment = new BookMarkFragment();//传递数据
						Bundle bundle= new Bundle();
						bundle.putString("title", title);
						bundle.putString("url", url);
						bookMarkFragment.setArguments(bundle);
						FragmentHandler.switchSington(fragmentManager, bookMarkFragment,
								HomeFragment.class.getSimpleName());
						
					}
					dismiss();
					break;
				case 2:
					//listener跳转(刷新)
					webView.reload();
					// Refresh leaves the panel open, so further cells can still be tapped.
					ToastUtil.show(context, "已刷新");
					break;
				case 3:
					//listener跳转(疑问)
					FragmentHandler.switchSington(fragmentManager, new HelpFragment(),
							HomeFragment.class.getSimpleName());
					dismiss();
					break;
				case 4:
					//listener跳转(链接)
					final String url_link = webView.getUrl();
					final String title_link = webView.getTitle();
					Log.i("Url_OrigunalUrl",url_link+"---");
					// With no network or no page loaded nothing is copied or opened, and the popup stays open.
					if (url_link == null || !NetUtil.isNetworkAvailable(context)) {
						ToastUtil.show(context,"网络链接异常,请检查您的网络");
						break;
					}
					// Copies the URL to the clipboard as a raw URI clip labelled "uri", then opens
					// the share screen with the title and url as arguments.
					clipData = ClipData.newRawUri("uri", Uri.parse(url_link));
					//粘贴板设置链接路径
					clipboardManager.setPrimaryClip(clipData);
					//跳转至分享链接界面
					Bundle bundle_link = new Bundle();
					bundle_link.putString("title",title_link);
					bundle_link.putString("url",url_link);
					ShareLinkFragment shareLinkFragment = new ShareLinkFragment();
					shareLinkFragment.setArguments(bundle_link);
					FragmentHandler.switchSington(fragmentManager, shareLinkFragment,
							HomeFragment.class.getSimpleName());
					dismiss();
                    break;	
				case 5:
					//listener跳转(设置)
					FragmentHandler.switchSington(fragmentManager, settingFragment,
							HomeFragment.class.getSimpleName());
					dismiss();
					break;
				case 6:
					//listener跳转(头像)
					((FragmentActivity) context).getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.fl_container,new AccountFragment(), AccountFragment.class.getSimpleName())
					.hide(((FragmentActivity)context).getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName()))
					.addToBackStack(null)
					.commit();
					dismiss();
					break;
				case 7:
                    //退出
					DialogUtil.showExit(context, "确定退出同住时代?");
                    break;
				case 8:
					//listener跳转(管家)
					FragmentHandler.switchSington(fragmentManager, new StewardSettingFragment(),
							HomeFragment.class.getSimpleName());
					dismiss();
					break;
			     }
				}
			});
        
		contentView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only touches that no grid cell or button consumes reach the content view; a
				// release above ll_pop's top edge dismisses the panel.
				int height = v.findViewById(R.id.ll_pop).getTop();
				int y=(int) event.getY();
				if(event.getAction()==MotionEvent.ACTION_UP){
					if(y<height){
						dismiss();
					}
				}				
				// Returning true claims the down event, so the matching ACTION_UP is delivered
				// here.
				return true;
			}
		});
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// Undims the window on every dismissal path, including the back key and outside
				// touches.
				backgroundAlpha(context, 1.0f);

			}
		});
    	//设置PopupWindow尺寸
		int h = context.getResources().getDisplayMetrics().heightPixels;
    	int w = ViewGroup.LayoutParams.FILL_PARENT;
        setWidth(w);
        setHeight(h/3);
        //设置PopupWindow可获得焦点
        setFocusable(true);
        //设置PopupWindow的背景
        this.setBackgroundDrawable(new ColorDrawable(0));
        //设置PopupWindow的动画
        this.setAnimationStyle(R.style.popupwindow_anim_style);
        // Dims the window only after setup is done; this pairs with the reset in the dismiss
        // listener.
        backgroundAlpha(context,0.7f);
	}
	
	/**
	 * Cells are built from labels and icons alone; getItem and getItemId return placeholders
	 * because the click listener works from position only.
	 */
	class MyGridAdapter extends BaseAdapter{
		TextView tv;
		ImageView iv;
		@Override
		public int getCount() {
			return labels.length;
		}
		
		@Override
		public Object getItem(int position) {
			return null;
		}
		
		@Override
		public long getItemId(int position) {
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new cell on every call instead of reusing convertView; the grid only has
			// nine cells.
			convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
			iv = convertView.findViewById(R.id.iv);
			tv = convertView.findViewById(R.id.tv);
			iv.setImageResource(icons[position]);
			tv.setText(labels[position]);
			return convertView;
		}
	}



	/**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity activityf,float bgAlpha)
    {
        // lp.alpha sets the opacity of the whole activity window, from 0.0 (transparent) to 1.0
        // (opaque); FLAG_DIM_BEHIND is added on every call, including the reset to 1.0.
        WindowManager.LayoutParams lp = activityf.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activityf.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The changed attributes only take effect once they are passed back through setAttributes.
        activityf.getWindow().setAttributes(lp);
    }
}
