/*
 * Packs many unrelated deferred actions into one Runnable: the int kind, fixed at construction,
 * selects a branch in run(), and the untyped target and payload fields are cast to whatever that
 * branch expects. Branches cover task completion and continuation chaining, sign-in and connection
 * results, measurement service and consent updates, a swipe-dismiss settle loop, a worker result
 * hand-off, and event delivery for unlisted kinds. The casts are unchecked, so whoever builds an
 * instance must pair each kind with the exact target and payload types its branch reads, or run()
 * throws ClassCastException. The listener-delivery branches hold the TaskCallback lock while
 * reading and calling the listener.
 */
package app.task;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import adview.AdViewHost;
import api.ApiKey;
import api.ApiManager;
import api.ClientConnection;
import api.SignInCoordinator;
import base.Component;
import client.ApiClient;
import common.AccountAccessor;
import common.AccountAccessorProxy;
import common.AccountAccessorStub;
import common.Preconditions;
import drag.DragHelper;
import dynamic.ObjectWrapper;
import dynamic.WrappedObject;
import events.Event;
import events.EventDispatcher;
import executor.CallbackExecutor;
import future.ListenableResult;
import services.ServiceLocator;
import tasks.CompleteListener;
import tasks.ContinuationCallback;
import tasks.FailureListener;
import tasks.SuccessContinuation;
import tasks.SuccessListener;
import tasks.TaskCallback;
import tasks.TaskExecutors;
import tasks.TaskImpl;
import tasks.WrappedTaskException;
import work.RetryResult;

import com.google.android.gms.ads.internal.overlay.h_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.internal.ads.n60;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.r9_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

/**
 * Runs one of several deferred actions; {@code kind} selects which one.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Its meaning depends on kind: the Callable for 16, the behavior being settled for 18, a boxed
     * elapsedRealtime start for 17, the TaskCallback or ContinuationCallback for the task kinds,
     * and so on.
     */
    public Object target;
    public Object payload;
    public final int kind;

    public DispatchRunnable() {
        this.kind = 0;
    }

    public DispatchRunnable(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Fixes kind 18 for the settle loop; the flag argument is not stored.
     */
    public DispatchRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean flag) {
        this.kind = 18;
        this.target = swipeDismissBehavior;
        this.payload = view;
    }

    /**
     * Same fields as the three-argument constructor but with target first; the flag is ignored.
     */
    public DispatchRunnable(Object target, Object payload, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Any kind outside 0–20 hands the payload Event to the target dispatcher's sink.
            default: {
                ((EventDispatcher) this.target).sink.deliver((Event) this.payload);
                return;
            }
            case 20: {
                AdViewHost adViewHost = (AdViewHost) this.payload;
                // getClass() makes a null payload fail here with NullPointerException before the
                // wrapped view is unwrapped and appended to the container.
                adViewHost.getClass();
                View view = (View) ObjectWrapper.unwrap((WrappedObject) this.target);
                adViewHost.container.addView(view);
                return;
            }
            case 19: {
                notifyWorkerResult();
                return;
            }
            case 18: {
                // Keep posting until the drag helper has finished settling.
                DragHelper dragHelper = ((SwipeDismissBehavior) this.target).s;
                // A null helper also ends the loop; reposting reuses this same instance, so target
                // and payload stay fixed across frames.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    int overScrollMode = ViewCompat.OVER_SCROLL_ALWAYS;
                    ((View) this.payload).postOnAnimation(this);
                }
                return;
            }
            case 17: {
                // getClass() only fails fast on a null clock; the time itself comes straight from
                // SystemClock.
                ServiceLocator.INSTANCE.clock.getClass();
                // Milliseconds since the boxed start in target on the elapsedRealtime clock, which
                // keeps counting through deep sleep; e.g. target 1000 and now 1750 give 750, which
                // is passed under the key "cld_r".
                long elapsed = SystemClock.elapsedRealtime() - (Long) this.target;
                a2_2.k((n60) this.payload, "cld_r", elapsed);
                return;
            }
            case 16: {
                TaskImpl task = (TaskImpl) this.payload;
                try {
                    // The Callable runs on whatever thread executes this runnable, and its value
                    // completes the payload task.
                    task.setResult(((Callable) this.target).call());
                    return;
                }
                catch (Exception exception) {
                    task.setException(exception);
                    return;
                }
                catch (Throwable throwable) {
                    // Throwables that are not Exceptions are wrapped in a RuntimeException so they
                    // still reach setException.
                    task.setException(new RuntimeException(throwable));
                    return;
                }
            }
            case 15: {
                TaskCallback callback = (TaskCallback) this.target;
                TaskImpl next;
                try {
                    // getResult() sits inside the try, so an exception from reading the source
                    // task is routed through the same catches as one thrown by then().
                    next = ((SuccessContinuation) callback.lock).then(((TaskImpl) this.payload).getResult());
                }
                catch (WrappedTaskException wrapped) {
                    // The wrapper is unwrapped when its cause is an Exception so the callback sees
                    // the original failure; otherwise the wrapper itself is reported.
                    if (wrapped.getCause() instanceof Exception) {
                        callback.onFailure((Exception) wrapped.getCause());
                        return;
                    }
                    callback.onFailure(wrapped);
                    return;
                }
                catch (CancellationException cancellationException) {
                    // Cancellation is reported as onCanceled, not as a failure.
                    callback.onCanceled();
                    return;
                }
                catch (Exception exception) {
                    callback.onFailure(exception);
                    return;
                }
                // Subscribing the callback to all three outcomes of next makes the chain finish
                // with whatever outcome next reaches.
                CallbackExecutor executor = TaskExecutors.IMMEDIATE;
                next.addSuccessListener(executor, callback);
                next.addFailureListener(executor, callback);
                next.addCanceledListener(executor, callback);
                return;
            }
            case 14: {
                deliverResult();
                return;
            }
            case 13: {
                deliverException();
                return;
            }
            case 12: {
                // The listener is read and called while holding the callback's lock, so it is seen
                // consistently with code that changes it under that lock; a null listener is
                // skipped.
                synchronized (((TaskCallback) this.target).lock) {
                    CompleteListener listener = (CompleteListener) ((TaskCallback) this.target).listener;
                    if (listener != null) {
                        listener.onComplete((TaskImpl) this.payload);
                    }
                }
                return;
            }
            case 11: {
                ContinuationCallback callback = (ContinuationCallback) this.target;
                TaskImpl next;
                try {
                    // Unlike kind 10, the continuation here returns a task that is then followed,
                    // not a plain value.
                    next = (TaskImpl) callback.continuation.apply((TaskImpl) this.payload);
                }
                catch (WrappedTaskException wrapped) {
                    if (wrapped.getCause() instanceof Exception) {
                        callback.result.setException((Exception) wrapped.getCause());
                        return;
                    }
                    callback.result.setException(wrapped);
                    return;
                }
                catch (Exception exception) {
                    callback.result.setException(exception);
                    return;
                }
                // A null task is reported through callback.onFailure as a NullPointerException,
                // while exceptions from apply go straight to callback.result.
                if (next == null) {
                    callback.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    CallbackExecutor executor = TaskExecutors.IMMEDIATE;
                    next.addSuccessListener(executor, callback);
                    next.addFailureListener(executor, callback);
                    next.addCanceledListener(executor, callback);
                }
                return;
            }
            case 10: {
                ContinuationCallback callback = (ContinuationCallback) this.target;
                // A canceled source cancels the result without calling the continuation; failed
                // sources still reach apply.
                if (((TaskImpl) this.payload).canceled) {
                    callback.result.setCanceled();
                    return;
                }
                Object value;
                try {
                    value = callback.continuation.apply((TaskImpl) this.payload);
                }
                catch (WrappedTaskException wrapped) {
                    if (wrapped.getCause() instanceof Exception) {
                        callback.result.setException((Exception) wrapped.getCause());
                        return;
                    }
                    callback.result.setException(wrapped);
                    return;
                }
                catch (Exception exception) {
                    callback.result.setException(exception);
                    return;
                }
                // Whatever the continuation returns, null included, becomes the result.
                callback.result.setResult(value);
                return;
            }
            case 9: {
                zak signInResponse = (zak) this.payload;
                ConnectionResult connectionResult = signInResponse.t;
                // The success path requires both this result's t and the resolve response's result
                // t to be 0; any other value goes to coordinator.callbacks.b.
                boolean succeeded = connectionResult.t == 0;
                SignInCoordinator coordinator = (SignInCoordinator) this.target;
                if (succeeded) {
                    zav resolveResponse = signInResponse.u;
                    Preconditions.checkNotNull(resolveResponse);
                    ConnectionResult resolveResult = resolveResponse.u;
                    // A successful sign-in can still carry a failed resolve result; it is logged
                    // with Log.wtf, passed to callbacks.b, and the client is disconnected before
                    // returning.
                    if (resolveResult.t != 0) {
                        String resultText = String.valueOf(resolveResult);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText), exception);
                        coordinator.callbacks.b(resolveResult);
                        coordinator.signInClient.disconnect();
                        return;
                    }
                    h_2 callbacks = coordinator.callbacks;
                    IBinder binder = resolveResponse.t;
                    AccountAccessor accessor = null;
                    if (binder != null) {
                        int stubId = AccountAccessorStub.stubId;
                        // queryLocalInterface returns the binder's own object when it lives in
                        // this process; otherwise a proxy is built around the binder for the same
                        // descriptor.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                                : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                    }
                    callbacks.getClass();
                    Set scopes;
                    // Accessor and scopes are stored in callbacks.v and callbacks.w for case 8 to
                    // use; the remote service is requested now only if case 8 has already set
                    // callbacks.t.
                    if (accessor != null && (scopes = coordinator.scopes) != null) {
                        callbacks.v = accessor;
                        callbacks.w = scopes;
                        if (callbacks.t) {
                            ((ApiClient) callbacks.s).getRemoteService(accessor, scopes);
                        }
                    } else {
                        // A missing binder or missing scopes is reported through callbacks.b with
                        // a new ConnectionResult(4).
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callbacks.b(new ConnectionResult(4));
                    }
                } else {
                    coordinator.callbacks.b(connectionResult);
                }
                // Every path of this branch, including the early return above, ends by
                // disconnecting the sign-in client.
                coordinator.signInClient.disconnect();
                return;
            }
            case 8: {
                h_2 callbacks = (h_2) this.target;
                // Finds the live connection by the key in callbacks.u; if none is registered the
                // result is dropped.
                ClientConnection connection = (ClientConnection) ((ApiManager) callbacks.x).connections.get((ApiKey) callbacks.u);
                if (connection == null) {
                    return;
                }
                ConnectionResult result = (ConnectionResult) this.payload;
                if (result.t == 0) {
                    // Pairs with case 9: whichever of the two runs second finds the other's state
                    // and requests the remote service.
                    callbacks.t = true;
                    ApiClient client = (ApiClient) callbacks.s;
                    if (client.requiresAccount()) {
                        if (callbacks.t) {
                            AccountAccessor accessor = (AccountAccessor) callbacks.v;
                            if (accessor != null) {
                                client.getRemoteService(accessor, (Set) callbacks.w);
                            }
                        }
                    } else {
                        // Clients that need no account request the service at once with a null
                        // accessor and their own scopes; a SecurityException disconnects the
                        // client and fails the connection with ConnectionResult(10).
                        try {
                            client.getRemoteService(null, client.getScopes());
                        }
                        catch (SecurityException securityException) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", securityException);
                            client.disconnectWithReason("Failed to get service from broker.");
                            connection.onConnectionFailed(new ConnectionResult(10), null);
                        }
                    }
                } else {
                    // Any nonzero result fails the connection with that result unchanged.
                    connection.onConnectionFailed(result, null);
                }
                return;
            }
            case 7: {
                AnalyticsController controller = ((AppMeasurementDynamiteService) this.target).s.controller;
                MeasurementHost.checkController(controller);
                c4_2 interceptor = (c4_2) this.payload;
                // Both checks run before the current interceptor is read, so this must run on the
                // worker thread after initialization.
                controller.checkOnWorkerThread();
                controller.checkInitialized();
                c4_2 current = controller.eventInterceptor;
                // Reinstalling the interceptor already set passes; with none set any value is
                // accepted; replacing a different one, null included, fails the state check.
                if (interceptor != current) {
                    Preconditions.checkState("EventInterceptor already set.", current == null);
                }
                controller.eventInterceptor = interceptor;
                return;
            }
            case 6: {
                MeasurementEngine engine = (MeasurementEngine) this.payload;
                engine.ensureInitialized();
                engine.scheduler().assertOnThread();
                // The pending list is created on first use; the target Runnable joins it and
                // runPendingTasks runs straight away on the scheduler's thread.
                if (engine.pendingTasks == null) {
                    engine.pendingTasks = new ArrayList<>();
                }
                engine.pendingTasks.add((Runnable) this.target);
                engine.runPendingTasks();
                return;
            }
            case 5: {
                ServiceConnectionManager manager = ((ServiceConnectionCallbacks) this.target).manager;
                manager.verifyWorkerThread();
                // Only acts while a service is held: it clears the reference, logs the component
                // name and reconnects; a disconnect when the service is already null does nothing.
                if (manager.service != null) {
                    manager.service = null;
                    manager.logger().verbose.logWithValue((ComponentName) this.payload, "Disconnected from device MeasurementService");
                    manager.verifyWorkerThread();
                    manager.connectIfNeeded();
                }
                return;
            }
            case 4: {
                ServiceConnectionManager manager = (ServiceConnectionManager) this.target;
                MeasurementServiceApi service = manager.service;
                // Without a bound service the screen update is logged as an error and dropped.
                if (service == null) {
                    manager.logger().error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screen = (ScreenInfo) this.payload;
                    // A null ScreenInfo sends id 0 with null name and class, still tagged with
                    // this app's package name.
                    if (screen == null) {
                        service.setCurrentScreen(0L, null, null, ((MeasurementHost) manager.host).context.getPackageName());
                    } else {
                        service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, ((MeasurementHost) manager.host).context.getPackageName());
                    }
                    // onServiceCall runs only after a successful send; a RemoteException skips it
                    // and is logged.
                    manager.onServiceCall();
                    return;
                }
                catch (RemoteException remoteException) {
                    manager.logger().error.logWithValue(remoteException, "Failed to send current screen to the service");
                    return;
                }
            }
            case 3: {
                Component component = (AnalyticsController) this.payload;
                PersistedPreferences preferences = component.preferences();
                preferences.ensureWorkerThread();
                preferences.ensureWorkerThread();
                // The stored settings string may be absent, in which case parse receives null.
                DmaConsentSettings stored = DmaConsentSettings.parse(preferences.sharedPreferences().getString("dma_consent_settings", null));
                DmaConsentSettings proposed = (DmaConsentSettings) this.target;
                int storedPrecedence = stored.precedence;
                ConsentPolicy defaultPolicy = ConsentPolicy.DEFAULT;
                int proposedPrecedence = proposed.precedence;
                // The lower or equal precedence number wins: with stored 20, a proposal of 10 or
                // 20 is saved and triggers resync(false), while 30 is only logged as a warning.
                if (proposedPrecedence <= storedPrecedence) {
                    SharedPreferences.Editor editor = preferences.sharedPreferences().edit();
                    editor.putString("dma_consent_settings", proposed.serialized);
                    // apply() writes to disk asynchronously, so the resync below can start before
                    // the write completes.
                    editor.apply();
                    ((MeasurementHost) component.host).remoteService().resync(false);
                } else {
                    Integer proposedSource = proposedPrecedence;
                    component.logger().warning.logWithValue(proposedSource, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            case 2: {
                ((AnalyticsController) this.payload).setEnabled((Boolean) this.target, true);
                return;
            }
            case 1: {
                AnalyticsController controller = (AnalyticsController) this.payload;
                Component sessionHelper = controller.sessionHelper();
                r9_2.t.get();
                MeasurementHost host = (MeasurementHost) sessionHelper.host;
                Long sessionId;
                // A session id is returned only if the lookup flag is on, analytics storage
                // consent is granted, the session has not expired and the stored id is non-zero;
                // each failed check yields null.
                if (host.config.isEnabled(null, Flags.SESSION_ID_LOOKUP)) {
                    if (!sessionHelper.preferences().consentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        sessionHelper.logger().debug.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        PersistedPreferences preferences = sessionHelper.preferences();
                        host.clock.getClass();
                        // Expiry is judged against System.currentTimeMillis(); host.clock is only
                        // checked for null.
                        if (!preferences.isSessionExpired(System.currentTimeMillis()) && sessionHelper.preferences().sessionId.read() != 0L) {
                            sessionId = sessionHelper.preferences().sessionId.read();
                        } else {
                            sessionId = null;
                        }
                    }
                } else {
                    sessionHelper.logger().debug.log("getSessionId has been disabled.");
                    sessionId = null;
                }
                MeasurementHost controllerHost = (MeasurementHost) controller.host;
                t0_2 receiver = (t0_2) this.target;
                // A found id goes through utils.deliverLong; otherwise the receiver is called with
                // null, and a RemoteException from that call is logged, not rethrown.
                if (sessionId != null) {
                    MeasurementUtils utils = controllerHost.utils;
                    MeasurementHost.checkUtils(utils);
                    utils.deliverLong(receiver, sessionId);
                } else {
                    try {
                        receiver.Z(null);
                    }
                    catch (RemoteException remoteException) {
                        Logger logger = controllerHost.logger;
                        MeasurementHost.checkLogger(logger);
                        logger.error.logWithValue(remoteException, "getSessionId failed with exception");
                    }
                }
                return;
            }
            // Kind 0 has no body and falls out of the switch into the identity update below; every
            // other kind returns inside its case.
            case 0: 
        }
        Component component = (AnalyticsController) this.payload;
        IdentityStore identity = ((MeasurementHost) component.host).identity();
        String previous = identity.storedValue;
        String value = (String) this.target;
        // A reset happens only when a previous value existed and differs: "a" to "b" or "a" to
        // null resets, while null to "b" or "a" to "a" does not; the new value is stored in every
        // case.
        boolean changed = previous != null && !previous.equals(value);
        identity.storedValue = value;
        if (changed) {
            ((MeasurementHost) component.host).identity().reset();
        }
    }

    /**
     * Runs under the worker's y monitor so z and A are used together: when z is set, A gets a new
     * RetryResult through j, otherwise it gets the payload result through l.
     */
    private final void notifyWorkerResult() {
        synchronized (((ConstraintTrackingWorker) this.target).y) {
            if (((ConstraintTrackingWorker) this.target).z) {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                RetryResult retryResult = new RetryResult();
                worker.A.j(retryResult);
            } else {
                ((ConstraintTrackingWorker) this.target).A.l((ListenableResult) this.payload);
            }
        }
    }

    /**
     * Delivers the payload task's result to a SuccessListener under the callback lock; getResult
     * is read only when a listener is present.
     */
    private final void deliverResult() {
        synchronized (((TaskCallback) this.target).lock) {
            SuccessListener listener = (SuccessListener) ((TaskCallback) this.target).listener;
            if (listener != null) {
                listener.onSuccess(((TaskImpl) this.payload).getResult());
            }
        }
    }

    /**
     * The failure counterpart of deliverResult; the task's exception must be non-null, as
     * checkNotNull enforces before onFailure.
     */
    private final void deliverException() {
        synchronized (((TaskCallback) this.target).lock) {
            FailureListener listener = (FailureListener) ((TaskCallback) this.target).listener;
            if (listener != null) {
                Exception exception = ((TaskImpl) this.payload).getException();
                Preconditions.checkNotNull(exception);
                listener.onFailure(exception);
            }
        }
    }
}
