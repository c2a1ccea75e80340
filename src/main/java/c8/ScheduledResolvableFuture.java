/*
 * A future of type h_2 that also acts as a ScheduledFuture. At construction it schedules one task
 * through a FutureScheduler, then hands delay queries, ordering and cancellation to the
 * ScheduledFuture that the scheduler returned.
 */
package c8;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledResolvableFuture extends androidx.concurrent.futures.h_2 implements ScheduledFuture {

  public final ScheduledFuture delegate;

  public ScheduledResolvableFuture(FutureScheduler scheduler) {
    // This future is handed to the scheduled l_2 task while its constructor is still running.
    delegate =
        scheduler.schedule(
            new androidx.webkit.internal.l_2(12, this));
  }

  // Cancels the scheduled task, passing on whether this future was cancelled with interruption.
  @Override
  public final void c() {
    delegate.cancel(s instanceof androidx.concurrent.futures.a_2 && ((androidx.concurrent.futures.a_2) s).a);
  }

  @Override
  public final int compareTo(Object other) {
    // The argument must be a Delayed or the cast throws ClassCastException.
    return delegate.compareTo((Delayed) other);
  }

  @Override
  public final long getDelay(TimeUnit unit) {
    return delegate.getDelay(unit);
  }
}
