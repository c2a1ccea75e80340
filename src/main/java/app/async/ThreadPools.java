/*
 * Offers one static cached thread pool shared process-wide, plus a per-instance executor field
 * that stays null until assigned.
 */
package app.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {

    public static final ExecutorService cachedExecutor = Executors.newCachedThreadPool();

    public ExecutorService executor;

}
