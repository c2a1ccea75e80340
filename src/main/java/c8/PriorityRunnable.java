/*
 * Wraps a Runnable with an integer mode that decides how it runs. Mode 0 runs it unchanged, modes
 * 1 and 2 first set the calling thread's priority to background or default, and any other mode
 * runs it while catching and logging an Exception instead of letting it propagate.
 */
package c8;

import android.os.Process;

import m4.LogHelper;

public final class PriorityRunnable implements Runnable {
    public final Runnable task;
    public final int priority;

    public PriorityRunnable(Runnable task, int priority) {
        this.priority = priority;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (priority){
            case 0:
                task.run();
                return;
            case 1:
                // The priority is set on whichever thread calls run, before the task starts.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                task.run();
                return;
            case 2:
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                task.run();
                return;
            default:
                try {
                    task.run();
                } catch (Exception e) {
                    LogHelper.logError("Executor", "Background execution failure.", e);
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Only mode 0 prints as the wrapped task, so a queued mode-0 wrapper shows up under its
        // task's own description.
        switch (priority){
            case 0:
                return task.toString();
            default:
                return super.toString();
        }
    }
}
