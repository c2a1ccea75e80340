/*
 * Abstracts scheduling one l_2 task and returns the ScheduledFuture for that run.
 */
package c8;

import java.util.concurrent.ScheduledFuture;

import androidx.webkit.internal.l_2;

public interface FutureScheduler {
  public ScheduledFuture schedule(l_2 callable);
}
