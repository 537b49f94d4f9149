package com.vallarel.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers HttpThread results on the main thread; its context shows messages of threads built without one.
 */
public class HttpHandler extends Handler {
    private static Context context;

    public HttpHandler() {
        super(Looper.getMainLooper());
    }
    public void setContext(Context context) {
        HttpHandler.context = context;
    }
    @Override
    public void handleMessage(Message msg) {
        ((HttpThread) msg.obj).deliver(context);
    }
}
