/*
 * Shows an adapter's items as a dropdown list sized to a target text view; choosing an item writes
 * its text into that view and closes the popup.
 */
package org.cocos2dx.cpp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mfish.tongzhu.R;

import org.cocos2dx.cpp.data.DateAdapter;
import org.cocos2dx.cpp.utils.DensityUtil;

public class PopupDate extends PopupWindow {
	ListView lv;

	public PopupDate(Context context, final DateAdapter adapter,
			final TextView tv) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.popup_date,
				null);
		lv = view.findViewById(R.id.lv);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes adapter.getList() directly, so the adapter must display
				// that list in the same order.
				tv.setText(adapter.getList().get(position));
				dismiss();
			}
		});
		setContentView(view);
		setBackgroundDrawable(new ColorDrawable(0xffff9500));
		// tv.getWidth() is read once, here, so tv must already be laid out; before layout it
		// returns 0.
		setWidth(tv.getWidth());
		setHeight(DensityUtil.dip2px(120, context));
		setFocusable(true);

	}

}
