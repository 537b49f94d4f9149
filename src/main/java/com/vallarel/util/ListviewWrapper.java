/*
 * Adds a centred grey notice as a non-selectable footer to a list view, only when both arguments
 * are given and the adapter already holds at least one item.
 */
package com.vallarel.util;

import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class ListviewWrapper {
	public static void addFooter(ListView listView,BaseAdapter adapter) {
		if (listView != null && adapter!=null) {
			if (adapter.getCount() > 0) {
				TextView textView = new TextView(listView.getContext());
				textView.setText("以上信息仅供参考，以医疗机构信息为准！");
				textView.setGravity(Gravity.CENTER);
				textView.setPadding(10, 10, 10, 10);
				textView.setTextColor(0xFF666666);
				listView.addFooterView(textView,null,false);		
			}
		}
	}
}
