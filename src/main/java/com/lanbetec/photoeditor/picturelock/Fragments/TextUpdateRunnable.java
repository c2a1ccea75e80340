/*
 * Small update posted with one of two payloads. Modes 0 and 1 show a media item's name in a text
 * view of a progress binding. Mode 2 hands an index and a value to another object.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.widget.TextView;

import androidx.appcompat.widget.x_2;

import model.MediaItem;

import java.io.Serializable;
import java.util.ArrayList;

public final class TextUpdateRunnable implements Runnable {
    public final int mode;
    public final Object holder;
    public final int index;
    public final Serializable list;

    public TextUpdateRunnable(x_2 progressDialogBinding, ArrayList arrayList, int i, int i2) {
        this.mode = i2;
        this.holder = progressDialogBinding;
        this.list = arrayList;
        this.index = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((TextView) ((x_2) this.holder).x_3).setText(((MediaItem) ((ArrayList) this.list).get(this.index)).name);
                return;
            case 1:
                ((TextView) ((x_2) this.holder).x_3).setText(((MediaItem) ((ArrayList) this.list).get(this.index)).name);
                return;
            default:
                androidx.profileinstaller.a_2 profileTask = (androidx.profileinstaller.a_2) this.holder;
                ((androidx.profileinstaller.e) profileTask.u).f(this.index, this.list);
                return;
        }
    }

    /**
     * This constructor always sets mode 2, so run() takes the default branch.
     */
    public TextUpdateRunnable(androidx.profileinstaller.a_2 profileTask, int i, Serializable serializable) {
        this.mode = 2;
        this.holder = profileTask;
        this.index = i;
        this.list = serializable;
    }
}
