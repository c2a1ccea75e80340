// Stand-in for Play services' Tasks: makes tasks that have already succeeded or failed.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new CompletedTask<>(true);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new CompletedTask<>(false);
    }

    private static final class CompletedTask<TResult> extends Task<TResult> {
        private final boolean successful;

        CompletedTask(boolean successful) {
            this.successful = successful;
        }

        @Override
        public boolean isSuccessful() {
            return successful;
        }

        @Override
        public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
            return this;
        }
    }
}
