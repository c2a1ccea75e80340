package androidx.databinding;

import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.lanbetec.photoeditor.picturelock.photocollage.FrameEntity;

/**
 * Parcelable creator shared by several types; kind picks the type it reads. Kind 19: FrameEntity,
 * written as nine matrix floats followed by the Uri.
 */
public final class e implements Parcelable.Creator {
    public final int kind;

    public e(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 19:
            default:
                FrameEntity entity = new FrameEntity();
                float[] values = new float[9];
                parcel.readFloatArray(values);
                entity.matrix = new Matrix();
                entity.matrix.setValues(values);
                entity.uri = parcel.readParcelable(Uri.class.getClassLoader());
                return entity;
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 19:
            default:
                return new FrameEntity[size];
        }
    }
}
