package bus;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * The app's one event bus (RxJava 1). Posters call post(event); subscribers call
 * toObservable(EventClass.class), subscribe, and hand the Subscription to addSubscription under
 * their owner (an activity or fragment). removeSubscriptions(owner) unsubscribes and forgets all
 * of an owner's subscriptions.
 */
public final class EventBus {
    private static volatile EventBus instance;

    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());
    private final HashMap<Object, CompositeSubscription> subscriptions = new HashMap<>();

    private EventBus() {
    }

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    /** Delivers the event to every current subscriber of its class. */
    public void post(Object event) {
        this.subject.onNext(event);
    }

    /** Events of the given class (or a subclass) posted from now on. */
    public <T> Observable<T> toObservable(Class<T> eventClass) {
        return this.subject.ofType(eventClass);
    }

    /** Keeps the subscription under owner until removeSubscriptions(owner). */
    public void addSubscription(Object owner, Subscription subscription) {
        synchronized (this.subscriptions) {
            CompositeSubscription composite = this.subscriptions.get(owner);
            if (composite == null) {
                composite = new CompositeSubscription();
                this.subscriptions.put(owner, composite);
            }
            composite.add(subscription);
        }
    }

    /** Unsubscribes every subscription added under owner (call from onDestroy). */
    public static void removeSubscriptions(Object owner) {
        EventBus bus = getInstance();
        CompositeSubscription composite;
        synchronized (bus.subscriptions) {
            composite = bus.subscriptions.remove(owner);
        }
        if (composite != null) {
            composite.unsubscribe();
        }
    }
}
