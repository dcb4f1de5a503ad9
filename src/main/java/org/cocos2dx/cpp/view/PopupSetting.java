/*
 * Bottom popup with four buttons (all, friend, blacklist, cancel) that all route to one
 * caller-supplied click listener, which tells them apart by view id. It spans the full width over
 * a translucent black background and closes when released above its button area.
 */
package org.cocos2dx.cpp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.mfish.tongzhu.R;

import org.cocos2dx.cpp.utils.DeviceInfo;

public class PopupSetting extends PopupWindow {
	private View contentView;
	Button all;
	Button friend;
	Button blackList;
	Button cancle;

	public PopupSetting(Context context, View.OnClickListener itemsOnClick) {
		super(context);
		contentView = LayoutInflater.from(context).inflate(R.layout.popup_visit_setting, null);
        all = contentView.findViewById(R.id.bt_all);
		friend = contentView.findViewById(R.id.bt_friend);
		blackList = contentView.findViewById(R.id.bt_blacklist);
		cancle = contentView.findViewById(R.id.bt_cancel);
		all.setOnClickListener(itemsOnClick);
		friend.setOnClickListener(itemsOnClick);
		blackList.setOnClickListener(itemsOnClick);
		cancle.setOnClickListener(itemsOnClick);
		setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is a third of the window height from DeviceInfo; for example, an 1800-pixel
        // window gives 600.
        setHeight(DeviceInfo.getWinHeight(context)/3);
        setFocusable(true);
        this.setAnimationStyle(R.style.popupwindow_anim_style);
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(cd);
        // 点击弹窗内容区域上方的空白处时关闭
        contentView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A release whose y lies above the top edge of ll_alertpic dismisses the popup;
				// releases on or below that edge leave it open.
				int height = v.findViewById(R.id.ll_alertpic).getTop();
				int y=(int) event.getY();
				if(event.getAction()==MotionEvent.ACTION_UP){
					if(y<height){
						dismiss();
					}
				}				
				// Returning true consumes the down event, so the ACTION_UP of the same gesture
				// reaches this listener.
				return true;
			}
		});
	}
}
