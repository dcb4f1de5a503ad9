/*
 * Feeds a list of strings to a list view, each row a centered TextView built in code and reused
 * when the view hands one back. setList swaps in the list reference and refreshes.
 */
package org.cocos2dx.cpp.data;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of plain strings (days, hours, minutes, tools) for PopupDate; row i shows getList().get(i).
 */
public class DateAdapter extends BaseAdapter {
    private List<String> list = new ArrayList<>();

    /**
     * The live list, not a copy; changes made through it show only after notifyDataSetChanged.
     */
    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        // A null list becomes an empty one, so getCount and getView never meet a null list.
        this.list = list == null ? new ArrayList<String>() : list;
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView instanceof TextView) {
            tv = (TextView) convertView;
        } else {
            tv = new TextView(parent.getContext());
            float density = parent.getContext().getResources().getDisplayMetrics().density;
            // Converts 8dp to pixels, rounding to nearest: density 2.0 gives 16.5, cast to 16 px.
            int pad = (int) (8 * density + 0.5f);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        tv.setText(list.get(position));
        return tv;
    }
}
