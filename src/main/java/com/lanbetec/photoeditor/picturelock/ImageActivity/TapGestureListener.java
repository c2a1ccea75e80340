/*
 * Consumes down, confirmed single-tap and double-tap events by returning true and takes no other
 * action. Returning true from onDown is what lets a GestureDetector go on to report the taps of
 * that gesture.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return true;
    }
}
