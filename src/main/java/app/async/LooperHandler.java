/*
 * Handler bound to the given Looper that owns a PendingQueue. For each message delivered on that
 * looper's thread, it polls the queue once, then polls again while holding this handler's lock; it
 * never reads the message contents.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import queues.PendingQueue;

public final class LooperHandler extends Handler {

    public final Dispatcher owner;

    /**
     * Created in the constructor and only read afterwards; each handled message polls it twice.
     */
    public final PendingQueue poller;

    public LooperHandler(Dispatcher owner, Looper looper) {
        super(looper);
        this.owner = owner;
        poller = new PendingQueue(14);
    }

    @Override
    public final void handleMessage(Message message) {
        SystemClock.uptimeMillis();
        poller.poll();

        synchronized (this) {
            poller.poll();
            return;
        }
    }
}
