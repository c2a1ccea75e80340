/*
 * Builds view holders for three inflated layouts: a picture grid item, a sort dialog and a
 * rotate-image screen. Each static factory inflates its layout and looks up every required child
 * by id in a fixed order. The first missing child triggers a NullPointerException naming it;
 * otherwise the views go to a constructor overload chosen by argument types. All overloads write
 * into one shared set of ten fields, so what a field holds depends on the overload, and a caller
 * must know which factory built the instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.CustomClass.SquareFrameLayout;
import com.lanbetec.photoeditor.picturelock.CustomClass.TwoLineSeekBar;
import com.lanbetec.photoeditor.picturelock.R;

import util.ViewFinder;

public final class MediaBinding {

    /**
     * Inflates the picture item and checks nine children. It returns a binding whose fields follow
     * the SquareFrameLayout overload's mapping.
     */
    public static MediaBinding inflatePictureItem(LayoutInflater inflater, ViewGroup parent) {
        // With a parent and attachToRoot false, the parent only supplies layout params; attaching
        // is left to the caller.
        View root = inflater.inflate(R.layout.picture_item_adapter, parent, false);
        int id;
        // Any null lookup breaks to the throw below with id still set to the failing lookup, so
        // the error names the exact missing view.
        missingId:
        {
            // Lookups run in this order, so when several views are missing the message names the
            // earliest in this sequence, starting with durationLinearLayout.
            id = R.id.durationLinearLayout;
            LinearLayout durationLinearLayout = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (durationLinearLayout == null) {
                break missingId;
            }

            id = R.id.durationTextView;
            TextView durationTextView = (TextView) ViewFinder.findChildViewById(id, root);
            if (durationTextView == null) {
                break missingId;
            }
            id = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(id, root);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView= (ImageView) ViewFinder.findChildViewById(id, root);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.layoutMainFrameLayout;
            FrameLayout layoutMainFrameLayout = (FrameLayout) ViewFinder.findChildViewById(id, root);
            if (layoutMainFrameLayout == null) {
                break missingId;
            }

            id = R.id.nameLinearLayout;
            LinearLayout nameLinearLayout = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (nameLinearLayout == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewFinder.findChildViewById(id, root);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.selectImageView;
            AppCompatImageView selectImageView = (AppCompatImageView) ViewFinder.findChildViewById(id, root);
            if (selectImageView == null) {
                break missingId;
            }

            id = R.id.selectRelativeLayout;
            RelativeLayout selectRelativeLayout = (RelativeLayout) ViewFinder.findChildViewById(id, root);
            if (selectRelativeLayout == null) {
                break missingId;
            }
            // The root must be a SquareFrameLayout or this cast throws ClassCastException. That
            // root and the LinearLayout second argument select the third overload.
            return new MediaBinding((SquareFrameLayout) root, durationLinearLayout,
                    durationTextView, frameLayout ,imageView, layoutMainFrameLayout, nameLinearLayout, nameTextView, selectImageView,
                    selectRelativeLayout
                    );
        }
        // For example, if nameTextView is absent the break leaves id at R.id.nameTextView, and the
        // message ends with its full resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the sort dialog and checks nine children; here the fields carry the names their
     * views really have.
     */
    public static MediaBinding inflateSortDialog(LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params.
        View root = inflater.inflate(R.layout.sort_album_dialog, null, false);
        int id;
        missingId:
        {
            id = R.id.applyTextView;
            TextView applyTextView = (TextView) ViewFinder.findChildViewById(id, root);
            if (applyTextView == null) {
                break missingId;
            }

            id = R.id.ascendingRadioButton;
            RadioButton ascendingRadioButton = (RadioButton) ViewFinder.findChildViewById(id, root);
            if (ascendingRadioButton == null) {
                break missingId;
            }
            id = R.id.cancelTextView;
            TextView cancelTextView = (TextView) ViewFinder.findChildViewById(id, root);
            if (cancelTextView == null) {
                break missingId;
            }
            id = R.id.descendingRadioButton;
            RadioButton descendingRadioButton= (RadioButton) ViewFinder.findChildViewById(id, root);
            if (descendingRadioButton == null) {
                break missingId;
            }

            id = R.id.lastModificationRadioButton;
            RadioButton lastModificationRadioButton = (RadioButton) ViewFinder.findChildViewById(id, root);
            if (lastModificationRadioButton == null) {
                break missingId;
            }

            id = R.id.nameRadioButton;
            RadioButton nameRadioButton = (RadioButton) ViewFinder.findChildViewById(id, root);
            if (nameRadioButton == null) {
                break missingId;
            }

            id = R.id.sizeRadioButton;
            RadioButton sizeRadioButton = (RadioButton) ViewFinder.findChildViewById(id, root);
            if (sizeRadioButton == null) {
                break missingId;
            }

            id = R.id.sortByRadioGroup;
            RadioGroup sortByRadioGroup = (RadioGroup) ViewFinder.findChildViewById(id, root);
            if (sortByRadioGroup == null) {
                break missingId;
            }

            id = R.id.sortTypeRadioGroup;
            RadioGroup sortTypeRadioGroup = (RadioGroup) ViewFinder.findChildViewById(id, root);
            if (sortTypeRadioGroup == null) {
                break missingId;
            }
            // A LinearLayout root with a TextView second argument selects the first overload; the
            // rotate screen's AppCompatImageView second argument cannot match it.
            return new MediaBinding((LinearLayout) root, applyTextView,
                    ascendingRadioButton, cancelTextView, descendingRadioButton ,lastModificationRadioButton, nameRadioButton, sizeRadioButton, sortByRadioGroup,
                    sortTypeRadioGroup
            );
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the rotate-image screen with no parent and checks nine children, including the
     * banner container and the two-line seek bar.
     */
    public static MediaBinding inflateRotateImage(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_rotate_image, null, false);
        int id;
        missingId:
        {
            id = R.id.backImageView;
            AppCompatImageView backImageView = (AppCompatImageView) ViewFinder.findChildViewById(id, root);
            if (backImageView == null) {
                break missingId;
            }

            // The view found under bannerAdView is passed on as frameNativeContainer.
            id = R.id.bannerAdView;
            FrameLayout frameNativeContainer = (FrameLayout) ViewFinder.findChildViewById(id, root);
            if (frameNativeContainer == null) {
                break missingId;
            }

            id = R.id.countRotationLinearLayout;
            LinearLayout countRotationLinearLayout = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (countRotationLinearLayout == null) {
                break missingId;
            }
            id = R.id.countTextView;
            TextView countTextView = (TextView) ViewFinder.findChildViewById(id, root);
            if (countTextView == null) {
                break missingId;
            }
            id = R.id.displayImageView;
            ImageView displayImageView= (ImageView) ViewFinder.findChildViewById(id, root);
            if (displayImageView == null) {
                break missingId;
            }

            id = R.id.doneImageView;
            AppCompatImageView doneImageView = (AppCompatImageView) ViewFinder.findChildViewById(id, root);
            if (doneImageView == null) {
                break missingId;
            }

            id = R.id.galleryTypeTextView;
            TextView galleryTypeTextView = (TextView) ViewFinder.findChildViewById(id, root);
            if (galleryTypeTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            AppCompatTextView titleTextView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.twoLineSeekbar;
            TwoLineSeekBar twoLineSeekBar = (TwoLineSeekBar) ViewFinder.findChildViewById(id, root);
            if (twoLineSeekBar == null) {
                break missingId;
            }
            // The nine views go to the second overload, which stores them under sort dialog field
            // names.
            return new MediaBinding((LinearLayout) root, backImageView,
                    frameNativeContainer, countRotationLinearLayout, countTextView ,displayImageView, doneImageView, galleryTypeTextView, titleTextView,
                    twoLineSeekBar
            );
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Sort dialog mapping: every argument, the root included, lands in the field of the same name.
     */
    public MediaBinding(LinearLayout rootView, TextView applyTextView,
                         RadioButton ascendingRadioButton, TextView cancelTextView,
                         RadioButton descendingRadioButton, RadioButton lastModificationRadioButton,
                         RadioButton nameRadioButton,
                         RadioButton sizeRadioButton, RadioGroup sortByRadioGroup,
                         RadioGroup sortTypeRadioGroup) {
        this.rootLayout = rootView;
        this.descendingRadioButton = descendingRadioButton;
        this.nameRadioButton = nameRadioButton;
        this.ascendingRadioButton = ascendingRadioButton;
        this.applyTextView = applyTextView;
        this.sizeRadioButton = sizeRadioButton;
        this.lastModificationRadioButton = lastModificationRadioButton;
        this.cancelTextView = cancelTextView;
        this.sortByRadioGroup = sortByRadioGroup;
        this.sortTypeRadioGroup = sortTypeRadioGroup;
    }
    /**
     * Rotate-image mapping: backImageView goes into descendingRadioButton, countTextView into
     * applyTextView and twoLineSeekbar into sortTypeRadioGroup. rootLayout keeps the root.
     */
    public MediaBinding(LinearLayout rootView, AppCompatImageView backImageView,
                         FrameLayout frameNativeContainer, LinearLayout countRotationLinearLayout,
                         TextView countTextView, ImageView displayImageView,
                         AppCompatImageView doneImageView,
                         TextView galleryTypeTextView, AppCompatTextView titleTextView,
                         TwoLineSeekBar twoLineSeekbar) {
        this.descendingRadioButton = backImageView;
        this.nameRadioButton = frameNativeContainer;
        this.ascendingRadioButton = countRotationLinearLayout;
        this.lastModificationRadioButton = doneImageView;
        this.cancelTextView = galleryTypeTextView;
        this.applyTextView = countTextView;
        this.sizeRadioButton = displayImageView;
        this.sortByRadioGroup = titleTextView;
        this.sortTypeRadioGroup = twoLineSeekbar;
        this.rootLayout = rootView;
    }

    /**
     * Picture item mapping: the SquareFrameLayout root goes into lastModificationRadioButton, not
     * rootLayout, while rootLayout holds durationLinearLayout.
     */
    public MediaBinding(SquareFrameLayout rootView, LinearLayout durationLinearLayout,
                        TextView durationTextView,
                        FrameLayout frameLayout,
                        ImageView imageView,
                        FrameLayout layoutMainFrameLayout,
                        LinearLayout nameLinearLayout,
                        TextView nameTextView,
                        AppCompatImageView selectImageView,
                        RelativeLayout selectRelativeLayout) {
        this.lastModificationRadioButton = rootView;
        this.rootLayout = durationLinearLayout;
        this.applyTextView = durationTextView;
        this.sizeRadioButton = imageView;
        this.sortByRadioGroup = layoutMainFrameLayout;
        this.ascendingRadioButton = nameLinearLayout;
        this.cancelTextView = nameTextView;
        this.sortTypeRadioGroup = selectRelativeLayout;
        this.nameRadioButton = frameLayout;
        this.descendingRadioButton = selectImageView;
    }

    // Every layout stores its views in these same fields; the names follow the sort dialog
    public final LinearLayout rootLayout;

    /**
     * Sort dialog: descending radio button; rotate screen: back image; picture item: select image;
     * fourth overload: back image.
     */
    public final View descendingRadioButton;

    /**
     * Sort dialog: name radio button; rotate screen: banner container; picture item: inner
     * frameLayout; fourth overload: frameNativeContainer.
     */
    public final View nameRadioButton;

    /**
     * Sort dialog: ascending radio button; rotate screen: count rotation row; picture item: name
     * row; fourth overload: frameGoogleContainer.
     */
    public final View ascendingRadioButton;

    /**
     * Typed TextView because every overload passes one here: the apply text, count text, duration
     * text, or the fourth overload's displayImageView.
     */
    public final TextView applyTextView;

    /**
     * Sort dialog: size radio button; rotate screen: display image; picture item: thumbnail
     * imageView; fourth overload: a RecyclerView.
     */
    public final View sizeRadioButton;

    /**
     * Sort dialog: last-modification radio button; rotate screen: done image; picture item: the
     * SquareFrameLayout root; fourth overload: done image.
     */
    public final View lastModificationRadioButton;

    /**
     * Sort dialog: cancel text; rotate screen: gallery type text; picture item: name text; fourth
     * overload: a HorizontalScrollView.
     */
    public final View cancelTextView;

    /**
     * Sort dialog: sort-by group; rotate screen: title text; picture item: layoutMainFrameLayout;
     * fourth overload: countTextView.
     */
    public final View sortByRadioGroup;

    /**
     * Sort dialog: sort-type group; rotate screen: two-line seek bar; picture item:
     * selectRelativeLayout; fourth overload: a RecyclerView.
     */
    public final View sortTypeRadioGroup;

    /**
     * Its eleven parameters set this overload apart from the others; rootView itself is not
     * stored.
     */
    public MediaBinding(LinearLayout rootView,
                        AppCompatImageView backImageView,
                        FrameLayout frameNativeContainer,
                        AppCompatImageView doneImageView,
                        FrameLayout frameGoogleContainer,
                        HorizontalScrollView galleryTypeTextView,
                        LinearLayout rotationAngleLayout,
                        RecyclerView titleTextView,
                        RecyclerView twoLineSeekbar,
                        AppCompatTextView countTextView,
                        TextView displayImageView
    ) {
        // rootLayout takes rotationAngleLayout here instead of the root view.
        this.rootLayout = rotationAngleLayout;
        this.descendingRadioButton = backImageView;
        this.nameRadioButton = frameNativeContainer;
        this.lastModificationRadioButton = doneImageView;
        this.ascendingRadioButton = frameGoogleContainer;
        this.cancelTextView = galleryTypeTextView;
        this.sizeRadioButton = titleTextView;
        this.sortTypeRadioGroup = twoLineSeekbar;
        this.sortByRadioGroup = countTextView;
        this.applyTextView = displayImageView;
    }
}
