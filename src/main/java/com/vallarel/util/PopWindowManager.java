/*
 * Builds popup windows that take focus and close on an outside touch, shows them at once and
 * returns them so the caller can dismiss them later. One form anchors the popup below a target
 * view, with an optional offset and a background drawable from resources. The other places it in
 * the target's window, centred horizontally at the given offset, with no background set.
 */
package com.vallarel.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class PopWindowManager {
	public static PopupWindow popupWindowCreater(View view, Activity container, int width, int height, int backgroud,
			View target) {
		return popupWindowCreater(view, container, width, height, backgroud, target, 0, 0);
	}

	public static PopupWindow popupWindowCreater(View view, Activity container, int width, int height, int backgroud,
			View target, int x, int y) {
		PopupWindow temp;
		temp = new PopupWindow(view, width, height);
		temp.setFocusable(true);
		temp.setOutsideTouchable(true);
		temp.setBackgroundDrawable(container.getResources().getDrawable(backgroud));
		temp.showAsDropDown(target, x, y);
		return temp;
	}

	public static PopupWindow popupWindowCreaterByFathor(View view, Activity container, int width, int height, int x,
			int y, View target) {
		PopupWindow temp;
		temp = new PopupWindow(view, width, height);
		temp.setFocusable(true);
		temp.setOutsideTouchable(true);
		temp.showAtLocation(target, Gravity.CENTER_HORIZONTAL, x, y);
		return temp;
	}
}
