package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;
import io.reactivex.schedulers.Schedulers;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * One Runnable serving two unrelated jobs, chosen by mode. Each branch casts the four Object
 * fields to different types, so the constructor arguments must match the mode.
 */
public final class DialogProgressRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object source;
    public final Object list;
    public final Object extra;

    public DialogProgressRunnable(Object target, Object source, Object list, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.source = source;
        this.list = list;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Mode 0 expects an ImageGridFragment, its binding, the file list and the Dialog,
                // in that field order.
                ImageGridFragment fragment = (ImageGridFragment) this.target;
                androidx.appcompat.widget.x_2 binding = (androidx.appcompat.widget.x_2) this.source;
                ArrayList list = (ArrayList) this.list;
                Dialog dialog = (Dialog) this.extra;

                fragment.getClass();

                TextView textView = (TextView) binding.w;
                StringBuilder sb = new StringBuilder();
                utils.DialogUtils.appendCount(list, sb, "/");
                sb.append(fragment.selectedCount);
                textView.setText(sb.toString());

                ((ProgressBar) binding.v).setProgress(list.size());

                // The listener is set and the dialog shown before the delete task starts, so
                // progress posted by the task has a visible dialog to update.
                TextView cancelButton = (TextView) binding.u;
                cancelButton.setOnClickListener(new DialogDismissListener(dialog, 1));
                dialog.show();

                tasks.DeleteFilesCallable deleteTask = new tasks.DeleteFilesCallable(fragment, binding, list, 1);
                // The work runs on Schedulers.io(). Errors go to DialogResultCallback mode
                // 0 and success to mode 1, and both post back to the UI thread.
                new tasks.ObservableTask(deleteTask)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .doOnSuccess(new DialogResultCallback(fragment, list, dialog, 0))
                        .subscribe(new DialogResultCallback(fragment, list, dialog, 1));
                break;
            }
            default:
                // In the default mode, target is the uploader, source the event context, list the
                // callback and extra the event.
                dispatch.EventContext event = (dispatch.EventContext) this.source;
                String transport = event.backendName;
                scheduling.ScheduleCallback callback = (scheduling.ScheduleCallback) this.list;
                dispatch.ScheduledEvent sourceEvent = (dispatch.ScheduledEvent) this.extra;
                transport.scheduling.EventUploader uploader = (transport.scheduling.EventUploader) this.target;
                uploader.getClass();
                Logger logger = uploader.LOGGER;

                try {
                    backends.EventBackend backend = uploader.receiver.get(transport);

                    // An unknown backend name is reported to the callback as an
                    // IllegalArgumentException instead of being thrown.
                    if (backend == null) {
                        String msg = "Transport backend '" + transport + "' is not registered";
                        logger.warning(msg);
                        callback.onScheduled(new IllegalArgumentException(msg));
                    } else {
                        dispatch.ScheduledEvent transformed = ((com.google.android.datatransport.cct.d_2) backend).a(sourceEvent);
                        storage.EventCleaner cleaner = uploader.eventCleaner;
                        UiUpdateRunnable clearTask = new UiUpdateRunnable(uploader, event, transformed, 8);
                        ((com.google.android.datatransport.runtime.scheduling.persistence.j_2) cleaner).h(clearTask);
                        // Passing null means the event was handed on. Every path, including the
                        // catch below, ends by calling onScheduled.
                        callback.onScheduled(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onScheduled(e);
                }
                break;
        }
    }
}
