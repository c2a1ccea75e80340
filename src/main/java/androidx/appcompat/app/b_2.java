package androidx.appcompat.app;

import android.view.View;

import com.lanbetec.photoeditor.picturelock.RecoverData.RecoverActivity;

/**
 * Click handler whose kind picks the screen it serves. Kind 3: the back icon of RecoverActivity,
 * which leaves the screen the way the Back key does.
 */
public final class b_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 3:
            default:
                ((RecoverActivity) this.target).onBackPressed();
                return;
        }
    }
}
