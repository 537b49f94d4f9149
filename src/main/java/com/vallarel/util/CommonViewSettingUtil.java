/*
 * Sets up the shared title bar in an activity's layout: it sets the title text and makes the back
 * button finish the activity. The Main variant also makes the home button return to MainActivity.
 */
package com.vallarel.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vallarel.healthyhaining.MainActivity;
import com.vallarel.healthyhaining.R;

public class CommonViewSettingUtil {
	public static void settingCommonHead(final Activity activity, String title) {
		((TextView) activity.findViewById(R.id.title)).setText(title);
		activity.findViewById(R.id.common_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}
	public static void settingCommonHeadMain(final Activity activity, String title) {
		settingCommonHead(activity, title);
		activity.findViewById(R.id.common_main).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, MainActivity.class);
				// CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and closes the
				// activities above it, instead of stacking a new copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				activity.startActivity(intent);
				activity.finish();
			}
		});
	}
}
