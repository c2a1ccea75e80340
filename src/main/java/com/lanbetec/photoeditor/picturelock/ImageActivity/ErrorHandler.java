/*
 * Acts both as a consumer of error values and as a consent-update failure listener. In the failure
 * callback and in every accept branch, it only reads a static field of some activity and returns.
 * The passed error or FormError is neither logged nor acted on.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import reactive.ErrorConsumer;

public final class ErrorHandler implements ErrorConsumer, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int type;

    public ErrorHandler(int i10) {
        this.type = i10;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        int i10 = SplashActivity.DEFAULT_VALUE;
    }

    @Override
    public void accept(Object obj) {
        // Types 0–4 and the default choose which class's static field is read. No branch changes
        // any state.
        switch (this.type) {
            case 0:
                boolean z10 = AlbumImageActivity.$assertionsOff;
                return;
            case 1:
                boolean z11 = HomeAllVideosActivity.$assertionsOff;
                return;
            case 2:
                boolean z12 = SelectionImageActivity.$assertionsOff;
                return;
            case 3:
                boolean z13 = VaultImageActivity.$assertionsOff;
                return;
            case 4:
                String[] permissions = HomeAlbumActivity.STORAGE_PERMISSIONS;
                return;
            default:
                int i10 = HomeMediaActivity.CAMERA_PERMISSION_CODE;
                return;
        }
    }
}
