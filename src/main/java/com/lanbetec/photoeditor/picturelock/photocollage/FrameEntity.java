/*
 * Pairs an image Uri with a transform Matrix and flattens both into a Parcel.
 */
package com.lanbetec.photoeditor.picturelock.photocollage;

import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class FrameEntity implements Parcelable {
    // Shared creator class; the argument selects the type it creates
    public static final Creator<FrameEntity> CREATOR = new androidx.databinding.e(19);
    public Matrix matrix;
    public Uri uri;

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The nine values must be written before the Uri, and matrix must be non-null here, or
        // getValues throws.
        float[] values = new float[9];
        this.matrix.getValues(values);
        parcel.writeFloatArray(values);
        parcel.writeParcelable(this.uri, flags);
    }
}
