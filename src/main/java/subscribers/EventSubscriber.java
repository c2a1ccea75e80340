package subscribers;

import rx.functions.Action1;

/**
 * Receives events from the event bus (bus.EventBus). Usable wherever RxJava 1 takes an Action1,
 * e.g. {@code toObservable(SomeEvent.class).subscribe(subscriber, onError)}.
 */
public interface EventSubscriber extends Action1<Object> {
    void onEvent(Object event);

    @Override
    default void call(Object event) {
        onEvent(event);
    }
}
