package tasks;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Runs a Callable once, off the caller's thread, and hands its outcome to callbacks (RxJava 2
 * Single.fromCallable underneath). Callers chain:
 * {@code new ObservableTask(callable).subscribeOn(scheduler).doOnSuccess(onError).subscribe(onSuccess)}.
 * As the callers use it, the callback given to doOnSuccess is the one that receives the Throwable
 * when the callable fails; the callback given to subscribe receives the callable's result.
 */
public final class ObservableTask {
    private Single<Object> single;
    private Consumer<? super Throwable> onError;

    public ObservableTask(Callable<?> callable) {
        this.single = Single.fromCallable(callable);
    }

    /** Runs the callable on the given scheduler. */
    public ObservableTask subscribeOn(Scheduler scheduler) {
        this.single = this.single.subscribeOn(scheduler);
        return this;
    }

    /** Sets the callback that receives the Throwable if the callable fails. */
    public ObservableTask doOnSuccess(Consumer<? super Throwable> onError) {
        this.onError = onError;
        return this;
    }

    /** Starts the task; onSuccess receives the callable's result. */
    public Disposable subscribe(Consumer<Object> onSuccess) {
        if (this.onError == null) {
            return this.single.subscribe(onSuccess);
        }
        return this.single.subscribe(onSuccess, this.onError);
    }

    /** Starts the task with an observer that gets both outcomes. */
    public void subscribe(SingleObserver<Object> observer) {
        this.single.subscribe(observer);
    }
}
