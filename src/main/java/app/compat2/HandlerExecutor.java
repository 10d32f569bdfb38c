/*
 * Executor that runs each task by posting it to a Handler. The Handler is held either directly or
 * through a HandlerHolder's handler field.
 */
package app.compat2;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import threading.HandlerHolder;

public final class HandlerExecutor implements Executor {
    // 0: mHandler is a Handler, otherwise a HandlerHolder
    public final int kind;
    public final Object mHandler;

    public HandlerExecutor(Handler handler) {
        this.kind = 0;
        this.mHandler = handler;
    }

    public HandlerExecutor(HandlerHolder holder) {
        this.kind = 1;
        this.mHandler = holder;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.kind;
        Object obj = this.mHandler;
        switch (i) {
            case 0:
                Handler handler = (Handler) obj;
                // A null task fails here. A false from post, which happens when the handler's
                // looper is exiting, becomes a RejectedExecutionException.
                Objects.requireNonNull(runnable);
                if (handler.post(runnable)) {
                    return;
                }
                throw new RejectedExecutionException(String.valueOf(handler).concat(" is shutting down"));
            default:
                ((Handler) ((HandlerHolder) obj).handler).post(runnable);
                return;
        }
    }
}
