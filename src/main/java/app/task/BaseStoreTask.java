/*
 * Gives task subclasses checked access to the owning engine's preference, event and metrics
 * stores; each getter reads the engine's field and passes it through requireInitialized before
 * returning it.
 */
package app.task;

import base.Component;

public abstract class BaseStoreTask
        extends Component {
    public final MeasurementEngine owner;

    public BaseStoreTask(MeasurementEngine engine) {
        super(engine.host);
        this.owner = engine;
    }

    public final PreferenceStore getPreferences() {
        // The store is read from the engine on every call, not cached here, so a later assignment
        // on the engine is what callers see.
        PreferenceStore preferences = this.owner.preferences;
        MeasurementEngine.requireInitialized(preferences);
        return preferences;
    }

    public final EventStore getEventStore() {
        EventStore eventStore = this.owner.eventStore;
        MeasurementEngine.requireInitialized(eventStore);
        return eventStore;
    }

    public final MetricsStore getMetrics() {
        MetricsStore metrics = this.owner.metrics;
        MeasurementEngine.requireInitialized(metrics);
        return metrics;
    }
}
