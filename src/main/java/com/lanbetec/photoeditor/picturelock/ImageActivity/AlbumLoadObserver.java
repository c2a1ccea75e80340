/*
 * Receives an asynchronous result and forwards the selected files and the dialog to a
 * VaultDeleteTask run on the UI thread. The action fixed at construction picks the code that
 * VaultDeleteTask gets: 0 becomes 2, 1 becomes 0, 2 becomes 1, and any other value becomes 3.
 * Actions 0 and 2 expect a Throwable and the others expect a Boolean, and an object of another
 * type makes the cast throw ClassCastException.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;

import java.util.ArrayList;

import callbacks.ResultCallback;

public final class AlbumLoadObserver implements ResultCallback {

    public final int action;
    public final VaultImageActivity activity;
    public final ArrayList selectedFiles;
    public final Dialog dialog;

    @Override
    public final void onResult(Object obj) {
        Dialog currentDialog = this.dialog;
        ArrayList files = this.selectedFiles;
        VaultImageActivity vaultImageActivity = this.activity;
        switch (this.action) {
            case 0: {
                Throwable error = (Throwable) obj;
                vaultImageActivity.runOnUiThread(new VaultDeleteTask(vaultImageActivity, files, currentDialog, 2));
                return;
            }
            case 1: {
                Boolean result = (Boolean) obj;
                vaultImageActivity.runOnUiThread(new VaultDeleteTask(vaultImageActivity, files, currentDialog, 0));
                return;
            }
            case 2: {
                Throwable error = (Throwable) obj;
                vaultImageActivity.runOnUiThread(new VaultDeleteTask(vaultImageActivity, files, currentDialog, 1));
                return;
            }
            default: {
                Boolean result = (Boolean) obj;
                vaultImageActivity.runOnUiThread(new VaultDeleteTask(vaultImageActivity, files, currentDialog, 3));
                return;
            }
        }
    }

    /**
     * The same files list and dialog instance are shared with every VaultDeleteTask this observer
     * posts.
     */
    public AlbumLoadObserver(VaultImageActivity vaultImageActivity, ArrayList files, Dialog dialog, int action) {
        this.action = action;
        this.activity = vaultImageActivity;
        this.selectedFiles = files;
        this.dialog = dialog;
    }
}
