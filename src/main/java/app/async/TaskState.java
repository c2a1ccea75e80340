/*
 * Mutable holder for a task's result, a done flag and its listeners, with no locking of its own.
 */
package app.async;

import java.util.ArrayList;

public final class TaskState {

    public Object result;

    public boolean done;

    public final ArrayList listeners = new ArrayList();
}
