/*
 * Binds the slideshow duration dialog. inflate looks up twelve views of slide_show_time_dialog in
 * a fixed order, throws naming the first one missing, and otherwise builds the binding from them.
 * A second constructor fills the same fields from a different set of views, so most fields are
 * typed View, TextView or ViewGroup to fit both sources. Code reading a field built that way must
 * not cast it to RadioButton or RadioGroup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.lanbetec.photoeditor.picturelock.R;
import com.google.android.material.tabs.TabLayout;

import app.util.ViewFinder;

public final class SlideShowTimeDialogBinding {
  /**
   * From inflate this is the layout root; from the second constructor it is contentLayout.
   */
  public final LinearLayout rootView;

  public final View dura10SecRadioButton;

  public final View dura15SecRadioButton;

  public final View dura1MinuteRadioButton;

  public final View dura20SecRadioButton;

  public final View dura2MinuteRadioButton;

  public final View dura30SecRadioButton;

  /**
   * TextView rather than View because both sources give a TextView here: a RadioButton is a
   * TextView, and the second constructor passes thirdTextView.
   */
  public final TextView dura3MinuteRadioButton;

  public final TextView duraCancelTextView;

  public final View fiveSecRadioButton;

  public final TextView galleryApplyTextView;

  /**
   * ViewGroup covers both the RadioGroup from inflate and the RelativeLayout from the second
   * constructor.
   */
  public final ViewGroup sortTypeRadioGroup;

  public final View threeSecRadioButton;

  /**
   * Stores each view as given with no null checks; inflate calls it only after every lookup has
   * succeeded.
   */
  public SlideShowTimeDialogBinding(LinearLayout rootView,
      RadioButton dura10SecRadioButton, RadioButton dura15SecRadioButton,
      RadioButton dura1MinuteRadioButton, RadioButton dura20SecRadioButton,
      RadioButton dura2MinuteRadioButton, RadioButton dura30SecRadioButton,
      RadioButton dura3MinuteRadioButton, TextView duraCancelTextView,
      RadioButton fiveSecRadioButton, TextView galleryApplyTextView,
      RadioGroup sortTypeRadioGroup, RadioButton threeSecRadioButton) {
    this.rootView = rootView;
    this.dura10SecRadioButton = dura10SecRadioButton;
    this.dura15SecRadioButton = dura15SecRadioButton;
    this.dura1MinuteRadioButton = dura1MinuteRadioButton;
    this.dura20SecRadioButton = dura20SecRadioButton;
    this.dura2MinuteRadioButton = dura2MinuteRadioButton;
    this.dura30SecRadioButton = dura30SecRadioButton;
    this.dura3MinuteRadioButton = dura3MinuteRadioButton;
    this.duraCancelTextView = duraCancelTextView;
    this.fiveSecRadioButton = fiveSecRadioButton;
    this.galleryApplyTextView = galleryApplyTextView;
    this.sortTypeRadioGroup = sortTypeRadioGroup;
    this.threeSecRadioButton = threeSecRadioButton;
  }

  public static SlideShowTimeDialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no LayoutParams from a parent.
    View rootView = inflater.inflate(R.layout.slide_show_time_dialog, null, false);
    // id holds the view id that was being looked up when a lookup fails.
    int id;
    // A failed lookup breaks out with id still holding that view's id; if all twelve succeed, the
    // return inside the block skips the throw below.
    missingId: {
      id = R.id.dura10SecRadioButton;
      RadioButton dura10SecRadioButton = ViewFinder.findView(id, rootView);
      if (dura10SecRadioButton == null) {
        break missingId;
      }

      id = R.id.dura15SecRadioButton;
      RadioButton dura15SecRadioButton = ViewFinder.findView(id, rootView);
      if (dura15SecRadioButton == null) {
        break missingId;
      }

      id = R.id.dura1MinuteRadioButton;
      RadioButton dura1MinuteRadioButton = ViewFinder.findView(id, rootView);
      if (dura1MinuteRadioButton == null) {
        break missingId;
      }

      id = R.id.dura20SecRadioButton;
      RadioButton dura20SecRadioButton = ViewFinder.findView(id, rootView);
      if (dura20SecRadioButton == null) {
        break missingId;
      }

      id = R.id.dura2MinuteRadioButton;
      RadioButton dura2MinuteRadioButton = ViewFinder.findView(id, rootView);
      if (dura2MinuteRadioButton == null) {
        break missingId;
      }

      id = R.id.dura30SecRadioButton;
      RadioButton dura30SecRadioButton = ViewFinder.findView(id, rootView);
      if (dura30SecRadioButton == null) {
        break missingId;
      }

      id = R.id.dura3MinuteRadioButton;
      RadioButton dura3MinuteRadioButton = ViewFinder.findView(id, rootView);
      if (dura3MinuteRadioButton == null) {
        break missingId;
      }

      id = R.id.duraCancelTextView;
      TextView duraCancelTextView = ViewFinder.findView(id, rootView);
      if (duraCancelTextView == null) {
        break missingId;
      }

      id = R.id.fiveSecRadioButton;
      RadioButton fiveSecRadioButton = ViewFinder.findView(id, rootView);
      if (fiveSecRadioButton == null) {
        break missingId;
      }

      id = R.id.galleryApplyTextView;
      TextView galleryApplyTextView = ViewFinder.findView(id, rootView);
      if (galleryApplyTextView == null) {
        break missingId;
      }

      id = R.id.sortTypeRadioGroup;
      RadioGroup sortTypeRadioGroup = ViewFinder.findView(id, rootView);
      if (sortTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.threeSecRadioButton;
      RadioButton threeSecRadioButton = ViewFinder.findView(id, rootView);
      if (threeSecRadioButton == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new SlideShowTimeDialogBinding((LinearLayout) rootView, dura10SecRadioButton,
          dura15SecRadioButton, dura1MinuteRadioButton, dura20SecRadioButton, dura2MinuteRadioButton,
          dura30SecRadioButton, dura3MinuteRadioButton, duraCancelTextView, fiveSecRadioButton,
          galleryApplyTextView, sortTypeRadioGroup, threeSecRadioButton);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Fills the same fields from the views of another layout; the first layout is not kept.
  public SlideShowTimeDialogBinding(LinearLayout layout, FrameLayout frameLayout,
      AppCompatImageView firstImageView, AppCompatImageView secondImageView,
      AppCompatImageView thirdImageView, AppCompatImageView fourthImageView,
      LinearLayout contentLayout, LinearLayout innerLayout, TextView firstTextView,
      TabLayout tabLayout, RelativeLayout relativeLayout, TextView secondTextView,
      TextView thirdTextView, ViewPager viewPager) {
    // frameLayout and firstImageView through fourthImageView fill dura10SecRadioButton,
    // dura15SecRadioButton, dura1MinuteRadioButton, dura20SecRadioButton and
    // dura2MinuteRadioButton in that order, so none of these fields holds a RadioButton here.
    this.dura10SecRadioButton = frameLayout;
    this.dura15SecRadioButton = firstImageView;
    this.dura1MinuteRadioButton = secondImageView;
    this.dura20SecRadioButton = thirdImageView;
    this.dura2MinuteRadioButton = fourthImageView;
    // rootView takes contentLayout, the second LinearLayout parameter.
    this.rootView = contentLayout;
    this.dura30SecRadioButton = innerLayout;
    this.duraCancelTextView = firstTextView;
    // fiveSecRadioButton holds a TabLayout here, and sortTypeRadioGroup a RelativeLayout, so
    // neither can be used as a radio control after this constructor.
    this.fiveSecRadioButton = tabLayout;
    this.sortTypeRadioGroup = relativeLayout;
    this.galleryApplyTextView = secondTextView;
    // The three text views fill duraCancelTextView, galleryApplyTextView and
    // dura3MinuteRadioButton, in parameter order.
    this.dura3MinuteRadioButton = thirdTextView;
    // threeSecRadioButton ends up holding the ViewPager.
    this.threeSecRadioButton = viewPager;
  }
}
