/*
 * Holds one static list shared across the process under the name queue, with no synchronization.
 */
package app.async;

import java.util.ArrayList;

public abstract class TaskRegistry {

    public static final ArrayList queue = new ArrayList();
}
