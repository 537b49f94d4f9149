/*
 * Runs a Search on its own thread, then posts itself through one static HttpHandler so that
 * deliver runs on the main thread. deliver hands a non-null result to the UpdateView. When the
 * result is null, or the update throws ClassCastException or IndexOutOfBoundsException while a
 * fallback message exists, it shows a short toast instead. The toast uses the thread's own
 * context, or else the context set on the handler, and appears only when both a context and a
 * message are present.
 */
package com.vallarel.network;

import android.content.Context;
import android.widget.Toast;

public class HttpThread extends Thread {
    /**
     * Shared by every instance and bound to the main looper, so deliver calls run one at a time on
     * the UI thread.
     */
    private static final HttpHandler HANDLER = new HttpHandler();
    private Search search;
    private Request request;
    private UpdateView updateView;
    private Context context;
    private String message;
    private int messageId;
    private Object result;

    public HttpThread(Search search, Request request, UpdateView updateView) {
        this.search = search;
        this.request = request;
        this.updateView = updateView;
    }
    public HttpThread(Search search, Request request, UpdateView updateView, Context context) {
        this(search, request, updateView);
        this.context = context;
    }
    public HttpThread(Search search, Request request, UpdateView updateView, String message) {
        this(search, request, updateView);
        this.message = message;
    }
    public HttpThread(Search search, Request request, UpdateView updateView, Context context, int messageId) {
        this(search, request, updateView, context);
        this.messageId = messageId;
    }
    public HttpThread(Search search, Request request, UpdateView updateView, Context context, String message) {
        this(search, request, updateView, context);
        this.message = message;
    }

    @Override
    public void run() {
        result = search.search(request);
        HANDLER.obtainMessage(0, this).sendToTarget();
    }

    void deliver(Context handlerContext) {
        if (result != null) {
            try {
                updateView.update(result);
                return;
            } catch (ClassCastException | IndexOutOfBoundsException e) {
                // With no fallback message the exception is rethrown on the main thread.
                if (message == null && messageId == 0) throw e;
            }
        }
        Context c = context != null ? context : handlerContext;
        // A messageId of 0 means no resource id, so a nonzero id takes precedence over the text
        // message.
        if (c != null && messageId != 0) {
            Toast.makeText(c, messageId, Toast.LENGTH_SHORT).show();
        } else if (c != null && message != null) {
            Toast.makeText(c, message, Toast.LENGTH_SHORT).show();
        }
    }
}
