package reactive;

import rx.functions.Action1;

/**
 * Receives the error that ends an event bus subscription; the onError argument of
 * {@code Observable.subscribe(onNext, onError)} (RxJava 1).
 */
public interface ErrorConsumer extends Action1<Throwable> {
    void accept(Object error);

    @Override
    default void call(Throwable error) {
        accept(error);
    }
}
