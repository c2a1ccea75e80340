package callbacks;

import io.reactivex.functions.Consumer;

/**
 * Receives the outcome of a background task: its result, or the Throwable it failed with,
 * depending on where the callback was registered. Usable wherever RxJava 2 takes a Consumer.
 */
public interface ResultCallback extends Consumer<Object> {
    void onResult(Object result);

    @Override
    default void accept(Object result) {
        onResult(result);
    }
}
