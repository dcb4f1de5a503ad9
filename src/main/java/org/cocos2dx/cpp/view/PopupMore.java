/*
 * Small fixed-width menu with add and share buttons; each click is forwarded to a listener
 * installed afterwards through the matching setter.
 */
package org.cocos2dx.cpp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.mfish.tongzhu.R;

import org.cocos2dx.cpp.utils.DensityUtil;

public class PopupMore extends PopupWindow {
	Button add;
	Button share;
	OnAddClickListener addClickListener;
	OnShareClickListener shareClickListener;

	public PopupMore(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.pop_more,
				null);
		add = view.findViewById(R.id.bt_add);
		share = view.findViewById(R.id.bt_share);
		setContentView(view);
		setFocusable(true);
		// The width is 70dp converted to pixels for the device density, and the height follows the
		// content.
		setWidth(DensityUtil.dip2px(70, context));
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener field is read at click time, so setOnAddClickListener must be
				// called before the button can be clicked; otherwise addClickListener is null
				// here.
				addClickListener.onAddClick(v);
			}
		});
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same rule holds here: setOnShareClickListener must come before any share
				// click.
				shareClickListener.onShareClick(v);
			}
		});
	}

	/**
	 * Replaces any earlier listener, since only one add listener is held.
	 */
	public void setOnAddClickListener(OnAddClickListener l) {
		addClickListener = l;
	}

	public void setOnShareClickListener(OnShareClickListener l) {
		shareClickListener = l;
	}

	public interface OnAddClickListener {
		void onAddClick(View view);
	}

	public interface OnShareClickListener {
		void onShareClick(View view);
	}
}
