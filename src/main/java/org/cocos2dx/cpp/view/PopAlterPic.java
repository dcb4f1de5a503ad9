/*
 * Builds a bottom popup with three buttons that all report to one caller-supplied click listener,
 * which tells them apart by view id. It spans the full width, takes a third of the window height
 * and sits on a translucent black background.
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

public class PopAlterPic extends PopupWindow{
	
	Button mBtPicphoto;
	Button mBtTakephoto;
	Button mBtCancel;
	private View contentView;


	public PopAlterPic(Context context,View.OnClickListener itemsOnClick,final DialogProgress dialogProgress) {
		super(context);
		contentView = LayoutInflater.from(context).inflate(R.layout.popup_alterpic, null);
		mBtCancel = contentView.findViewById(R.id.bt_cancel);
		mBtPicphoto = contentView.findViewById(R.id.bt_picphoto);
		mBtTakephoto = contentView.findViewById(R.id.bt_takephoto);

		// Cancel, pick and take clicks all go to the same listener; nothing in this class
		// dismisses the popup on those clicks.
		mBtCancel.setOnClickListener(itemsOnClick);
		mBtPicphoto.setOnClickListener(itemsOnClick);
		mBtTakephoto.setOnClickListener(itemsOnClick);
		
		setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(DeviceInfo.getWinHeight(context)/3);
        setFocusable(true);
        this.setAnimationStyle(R.style.popupwindow_anim_style);
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(cd);
        // 点击弹窗内容区域上方的空白处时关闭
        contentView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int height = v.findViewById(R.id.ll_alertpic).getTop();
				int y=(int) event.getY();
				if(event.getAction()==MotionEvent.ACTION_UP){
					if(y<height){
						dismiss();
					}
				}				
				// Returning true consumes the down event as well, which is what lets the later
				// ACTION_UP of the same gesture reach this listener.
				return true;
			}
		});
	}
}
