/*
 * Runs submitted tasks one at a time on a delegate Executor: tasks wait in a shared deque, and one
 * QueueDrainer submitted to the delegate works through them. In states 3 and 4 submission is
 * skipped and a new task just joins the queue unwrapped. Otherwise the task is queued inside a
 * mode-0 PriorityRunnable, the state becomes 2 and the drainer is submitted again.
 */
package c8;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

import u7.QueueDrainer;
import v5.Checks;

public final class SequentialExecutor implements Executor {
  public static final Logger log = Logger.getLogger(SequentialExecutor.class.getName());
  public final Executor delegate;
  public final ArrayDeque queue = new ArrayDeque<>();
  public int runState = 1;
  public long runSequence = 0;
  public final QueueDrainer drainRunner = new QueueDrainer(this);

  public SequentialExecutor(Executor executor) {
    Checks.notNull(executor);
    this.delegate = executor;
  }

  @Override
  public final void execute(Runnable task) {
    Checks.notNull(task);
    long oldRunSequence;
    PriorityRunnable submittedTask;
    synchronized (queue) {
      int i = runState;
      if (i == 4 || i == 3) {
        queue.add(task);
        return;
      }
      // runSequence is recorded before submission so a later check can tell whether it changed
      // meanwhile.
      oldRunSequence = runSequence;
      submittedTask = new PriorityRunnable(task, 0);
      queue.add(submittedTask);
      runState = 2;
    }

    try {
      delegate.execute(drainRunner);
    } catch (RuntimeException | Error failure) {
      boolean removed;
      synchronized (queue) {
        int i = runState;
        // The task is taken back only while the state is still 1 or 2, and removeLastOccurrence
        // matches this exact wrapper instance.
        removed = (i == 1 || i == 2) && queue.removeLastOccurrence(submittedTask);
      }
      // A rejection is only reported when the task could still be taken back out of the queue.
      if (!(failure instanceof RejectedExecutionException) || removed) {
        throw failure;
      }
      return;
    }

    // This quick check runs without the lock; the locked re-check below makes the decision.
    if (runState != 2) {
      return;
    }
    synchronized (queue) {
      // Moves to state 3 only if runSequence is unchanged since this submission and the state is
      // still 2.
      if (runSequence == oldRunSequence && runState == 2) {
        runState = 3;
      }
    }
  }

  @Override
  public final String toString() {
    return "SequentialExecutor@" + System.identityHashCode(this) + "{" + delegate + "}";
  }
}
