/*
 * Static helpers that start an activity by class from a given activity. Variants add a Bundle of
 * extras, ask for a result with a request code, or finish the caller after starting the target.
 * resultActivity sends a result back and closes the activity.
 */
package com.vallarel.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StartIntent {
    public static void startIntent(Activity from, Class<?> to) {
        from.startActivity(new Intent(from, to));
    }
    public static void startIntentWithParam(Activity from, Class<?> to, Bundle data) {
        Intent intent = new Intent(from, to);
        intent.putExtras(data);
        from.startActivity(intent);
    }
    public static void startIntentForResult(Activity from, Class<?> to, int requestCode) {
        from.startActivityForResult(new Intent(from, to), requestCode);
    }
    public static void startIntentForResultWithParams(Activity from, Class<?> to, int requestCode, Bundle data) {
        Intent intent = new Intent(from, to);
        intent.putExtras(data);
        from.startActivityForResult(intent, requestCode);
    }
    public static void startIntentAndFinish(Activity from, Class<?> to) {
        startIntent(from, to);
        from.finish();
    }
    /**
     * The Bundle travels as the extras of the Intent returned with resultCode to whichever
     * activity started this one for a result.
     */
    public static void resultActivity(Activity activity, int resultCode, Bundle data) {
        Intent intent = new Intent();
        intent.putExtras(data);
        activity.setResult(resultCode, intent);
        activity.finish();
    }
}
