package listeners;

import android.content.DialogInterface;

import com.lanbetec.photoeditor.picturelock.photocollage.Activities.PhotoCollageActivity;

/**
 * Choice in a single-choice dialog; kind picks the dialog. Kind 3: the collage ratio (0 square,
 * 1 fit, 2 golden), remembered under "ratio"; the collage is rebuilt in it.
 */
public final class RatioChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public RatioChoiceListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 3:
            default:
                PhotoCollageActivity activity = (PhotoCollageActivity) this.target;
                activity.mRatioIndex = which;
                activity.mUseRatio = true;
                activity.mPreferences.edit().putInt("ratio", which).apply();
                dialog.dismiss();
                activity.showTemplate(activity.itemInfo);
                return;
        }
    }
}
