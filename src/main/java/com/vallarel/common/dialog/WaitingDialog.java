/*
 * Builds a progress dialog bound to an AsyncTask, so that cancelling the dialog also cancels the
 * task.
 */
package com.vallarel.common.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

public class WaitingDialog {
    public ProgressDialog createDefaultProgressDialog(Context context, final AsyncTask<?, ?, ?> task) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("请稍候...");
        dialog.setCancelable(true);
        // Outside touches do not dismiss it, so only the back key or a cancel() call reaches the
        // listener below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                task.cancel(true);
            }
        });
        return dialog;
    }
}
