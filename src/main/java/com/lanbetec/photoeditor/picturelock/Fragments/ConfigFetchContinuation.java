package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;

import com.google.android.gms.internal.measurement.d4_2;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Two roles share this class. The first constructor builds an ImageGridFragment move-result
 * handler (modes 0 and 1). The second builds a remote-config fetch continuation with mode 2. The
 * fields hold different types in each role.
 */
public final class ConfigFetchContinuation implements callbacks.ResultCallback, async.TaskContinuation {
    public final int mode;
    public final Object owner;
    public final Object dialog;
    public final Object list;
    public final Serializable file;
    public final Object list1;

    public ConfigFetchContinuation(ImageGridFragment fragment, Dialog dialog, ArrayList list, File file, ArrayList list1, int mode) {
        this.mode = mode;
        this.owner = fragment;
        this.dialog = dialog;
        this.list = list;
        this.file = file;
        this.list1 = list1;
    }

    /**
     * Only instances from the first constructor fit here. A mode 2 instance falls to default and
     * fails the ImageGridFragment cast.
     */
    @Override
    public void onResult(Object result) {
        switch (this.mode) {
            // Error (mode 0) and success (1) map to MoveCompleteRunnable2 with the same mode
            // number. The result is not forwarded.
            case 0:
                Throwable throwable = (Throwable) result;
                ImageGridFragment fragment = (ImageGridFragment) this.owner;
                fragment.getActivity().runOnUiThread(new MoveCompleteRunnable2(fragment, (Dialog) this.dialog, (ArrayList) this.list, (File) this.file, (ArrayList) this.list1, 0));
                return;
            default:
                Boolean success = (Boolean) result;
                ImageGridFragment fragment1 = (ImageGridFragment) this.owner;
                fragment1.getActivity().runOnUiThread(new MoveCompleteRunnable2(fragment1, (Dialog) this.dialog, (ArrayList) this.list, (File) this.file, (ArrayList) this.list1, 1));
                return;
        }
    }

    @Override
    public Object then(async.Deferred task) {
        Date thresholdDate = (Date) this.list1;
        HashMap customHeaders = (HashMap) this.file;

        com.google.firebase.remoteconfig.internal.g_2 fetchHandler = (com.google.firebase.remoteconfig.internal.g_2) this.owner;
        fetchHandler.getClass();
        async.Deferred installationsTask = (async.Deferred) this.dialog;
        async.Deferred resultTask;
        // The installation ID is checked before the token, so if both failed only the ID failure
        // is reported, with that task's exception as the cause.
        if (!installationsTask.isSuccessful()) {
            resultTask = d4_2.o(new config.ClientFetchException("Firebase Installations failed to get installation ID for fetch.", installationsTask.getException()));
        } else {
            async.Deferred tokenTask = (async.Deferred) this.list;
            if (!tokenTask.isSuccessful()) {
                resultTask = d4_2.o(new config.ClientFetchException("Firebase Installations failed to get installation auth token for fetch.", tokenTask.getException()));
            } else {
                // getResult() is reached only after both tasks have reported success.
                String installationId = (String) installationsTask.getResult();
                String authToken = ((installs.AuthToken) tokenTask.getResult()).token;
                try {
                    com.google.firebase.remoteconfig.internal.f_2 response = fetchHandler.a(installationId, authToken, thresholdDate, customHeaders);
                    // A nonzero response.a returns the response through d4_2.p and skips the e.d
                    // step.
                    if (response.a != 0) {
                        resultTask = d4_2.p(response);
                    } else {
                        resultTask = fetchHandler.e.d(response.b).k(fetchHandler.c, new androidx.core.view.inputmethod.d_2(19, response));
                    }
                } catch (config.ConfigError configError) {
                    resultTask = d4_2.o(configError);
                }
            }
        }
        return resultTask;
    }

    /**
     * Mode 2 constructor. The mode is fixed here rather than passed in.
     */
    public ConfigFetchContinuation(com.google.firebase.remoteconfig.internal.g_2 fetchHandler, async.Deferred installationsTask, async.Deferred tokenTask, Date date, HashMap map) {
        this.mode = 2;
        this.owner = fetchHandler;
        this.dialog = installationsTask;
        this.list = tokenTask;
        this.list1 = date;
        this.file = map;
    }
}
