/*
 * Executor singleton that posts each command to a Handler on the main looper, so commands run
 * later on the main thread in posting order.
 */
package c8;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
  INSTANCE;

  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public final void execute(Runnable command) {
    mainHandler.post(command);
  }
}
