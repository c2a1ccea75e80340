package appset.scope;

import tasks.PendingTask;

/**
 * Supplies a {@link PendingTask}.
 */
public interface SetIdClientProvider {
    PendingTask getClient();
}
