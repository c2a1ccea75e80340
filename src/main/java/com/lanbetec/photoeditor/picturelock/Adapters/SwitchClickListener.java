/*
 * Dispatches a click by mode: mode 0 casts target to FullScreenImagePagerAdapter and calls its
 * listener's onAction, and other modes do nothing.
 */
package com.lanbetec.photoeditor.picturelock.Adapters;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    /**
     * target's type must match what the mode casts it to in onClick.
     */
    public SwitchClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * 0 - FullScreenImagePagerAdapter
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                FullScreenImagePagerAdapter adapter = (FullScreenImagePagerAdapter) target;
                adapter.listener.onAction();
            }
        }
    }
}
