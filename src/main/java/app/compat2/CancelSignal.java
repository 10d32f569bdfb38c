/*
 * One-shot cancellation flag with a single listener. cancel() sets the flag once and calls the
 * listener outside the lock. setListener waits out a running call, so a listener that has been
 * replaced is not notified after setListener returns.
 */
package app.compat2;

public final class CancelSignal {
    public boolean mCancelInProgress;
    public OnCancelListener mOnCancelListener;
    public boolean mIsCanceled = false;

    public final void setListener(OnCancelListener listener) {
        synchronized (this) {
            // wait until a running cancel() has finished notifying the old listener
            while (this.mCancelInProgress) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            if (this.mOnCancelListener == listener) {
                return;
            }
            this.mOnCancelListener = listener;
            // A listener set after cancellation is called right away, outside the lock. Setting
            // the same listener again does nothing.
            if (!this.mIsCanceled || listener == null) {
                return;
            }
        }
        listener.onCancel();
    }

    public final void cancel() {
        OnCancelListener listener;
        synchronized (this) {
            if (this.mIsCanceled) {
                return;
            }
            this.mIsCanceled = true;
            this.mCancelInProgress = true;
            listener = this.mOnCancelListener;
        }
        if (listener != null) {
            try {
                listener.onCancel();
            } catch (Throwable th) {
                // If the listener throws, the flag is still cleared and waiters are woken before
                // rethrowing, so setListener is not left waiting.
                synchronized (this) {
                    this.mCancelInProgress = false;
                    notifyAll();
                }
                throw th;
            }
        }
        synchronized (this) {
            this.mCancelInProgress = false;
            notifyAll();
        }
    }
}
