/*
 * Bundles the collaborators an event upload uses: an executor, an event receiver, a scheduler, a
 * persistence store and an event cleaner. All are supplied through the constructor and kept in
 * final fields. LOGGER is named after TransportCore's class, so its records share that class's
 * logger.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.d_2;

import core.TransportCore;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import receivers.EventReceiver;

import cleanup.EventCleaner;

public final class EventUploader implements EventUploadable {

    public static final Logger LOGGER = Logger.getLogger(TransportCore.class.getName());
    public final Executor executor;
    public final EventReceiver receiver;
    public final d_2 scheduler;
    /**
     * Fully qualified because its simple name, d_2, clashes with the imported scheduler type.
     */
    public final com.google.android.datatransport.runtime.scheduling.persistence.d_2 store;
    public final EventCleaner eventCleaner;

    /**
     * Stores each argument as given, with no checks, so a null argument is kept as is.
     */
    public EventUploader(Executor executor,
                         EventReceiver receiver,
                         d_2 scheduler,
                         com.google.android.datatransport.runtime.scheduling.persistence.d_2 store,
                         EventCleaner eventCleaner) {
        this.executor = executor;
        this.receiver = receiver;
        this.scheduler = scheduler;
        this.store = store;
        this.eventCleaner = eventCleaner;
    }
}
