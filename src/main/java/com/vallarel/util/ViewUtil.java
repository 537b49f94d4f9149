/*
 * Sets a ListView's height to the sum of its row heights and dividers and returns that height; it
 * returns 0 when there is no adapter.
 */
package com.vallarel.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ViewUtil {
	public static int setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return 0;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		// One divider sits between each pair of rows. For example, 4 rows of 50 with a divider of
		// 2 give 200 + 6 = 206. An empty adapter adds no dividers.
		height += listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height;
		listView.setLayoutParams(params);
		return height;
	}
}
