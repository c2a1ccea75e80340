/*
 * Carries out the choice made in the image viewer's options dialog of PrivateImageShowActivity,
 * picked by the action code fixed at construction. The choices act on the image at the ViewPager's
 * current index in imageList. The slideshow-time branch reads the stored duration from
 * AppPreferences, preselects the matching radio button and wires the group, apply and cancel views
 * to their listeners. The other branches start the slideshow, hand the image to a "Set As"
 * chooser, print it or show its details. Every branch dismisses the options dialog passed in.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;

import app.databinding.SlideShowTimeDialogBinding;
import model.MediaItem;
import utils.DialogUtils;

/**
 * Multi-purpose click listener for the image viewer options dialog:
 *   action 0 → open slideshow time picker dialog
 *   action 1 → start slideshow
 *   action 2 → offer the current image through the "Set As" chooser
 *   action 3 → print image
 *   default  → details
 */
public final class ImageOptionsClickListener
        implements android.view.View.OnClickListener {

    /**
     * Fixed per instance; every code outside 0 to 3 shows the image details.
     */
    public final int action;

    public final PrivateImageShowActivity activity;

    public final android.app.Dialog dialog;

    public ImageOptionsClickListener(PrivateImageShowActivity activity,
                                     android.app.Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View v) {
        android.app.Dialog dialog = this.dialog;
        PrivateImageShowActivity slideshowActivity = this.activity;
        switch (this.action) {
            case 0: {
                boolean z = PrivateImageShowActivity.$assertionsOff;
                // A new binding and dialog are built on each click, so no checked state carries
                // over between openings.
                SlideShowTimeDialogBinding timerBinding =
                        SlideShowTimeDialogBinding.inflate(
                                slideshowActivity.getLayoutInflater());
                android.app.Dialog timerDialog = new android.app.Dialog(
                        slideshowActivity, R.style.App_WideDialog_Style2);
                // Feature 1 is Window.FEATURE_NO_TITLE.
                timerDialog.requestWindowFeature(1);
                timerDialog.setCancelable(true);
                DialogUtils.setContent(0, DialogUtils
                        .setupDialog(timerDialog, timerBinding.rootView, true));
                slideshowActivity.appPreferences.getClass();
                // The value is in milliseconds, as the button checks below show, and 3000 is used
                // when nothing has been saved. For example, a stored 10000 checks the 10-second
                // button.
                int slideTime = AppPreferences.preferences
                        .getInt("Gallery_slideShow_Time_photos", 3000);
                // slideDuration takes the stored value before any button is touched, so it matches
                // preferences until SlideDurationChangeListener changes it.
                slideshowActivity.slideDuration = slideTime;
                // Only these nine durations have a button. Any other stored value shows the
                // 3-second button as checked, while slideDuration keeps the stored value.
                if (slideTime == 3000) {
                    ((android.widget.RadioButton) timerBinding
                            .threeSecRadioButton).setChecked(true);
                } else if (slideTime == 5000) {
                    ((android.widget.RadioButton) timerBinding
                            .fiveSecRadioButton).setChecked(true);
                } else if (slideTime == 10000) {
                    ((android.widget.RadioButton) timerBinding
                            .dura10SecRadioButton).setChecked(true);
                } else if (slideTime == 15000) {
                    ((android.widget.RadioButton) timerBinding
                            .dura15SecRadioButton).setChecked(true);
                } else if (slideTime == 20000) {
                    ((android.widget.RadioButton) timerBinding
                            .dura20SecRadioButton).setChecked(true);
                } else if (slideTime == 30000) {
                    ((android.widget.RadioButton) timerBinding
                            .dura30SecRadioButton).setChecked(true);
                } else if (slideTime == 60000) {
                    ((android.widget.RadioButton) timerBinding
                            .dura1MinuteRadioButton).setChecked(true);
                } else if (slideTime == 120000) {
                    ((android.widget.RadioButton) timerBinding
                            .dura2MinuteRadioButton).setChecked(true);
                } else if (slideTime == 180000) {
                    ((android.widget.RadioButton) timerBinding
                            .dura3MinuteRadioButton).setChecked(true);
                } else {
                    ((android.widget.RadioButton) timerBinding
                            .threeSecRadioButton).setChecked(true);
                }
                // Attached after the preselect, so the setChecked call above does not reach this
                // listener.
                SlideDurationChangeListener durationChangeListener =
                        new SlideDurationChangeListener(slideshowActivity, 0);
                ((android.widget.RadioGroup) timerBinding.sortTypeRadioGroup)
                        .setOnCheckedChangeListener(durationChangeListener);
                // Apply goes to DialogClickListener mode 6 with the timer dialog; cancel goes to
                // DialogDismissClickListener mode 11.
                DialogClickListener okListener =
                        new DialogClickListener(slideshowActivity, timerDialog, 6);
                timerBinding.galleryApplyTextView.setOnClickListener(okListener);
                DialogDismissClickListener cancelListener2 =
                        new DialogDismissClickListener(timerDialog, 11);
                timerBinding.duraCancelTextView.setOnClickListener(cancelListener2);
                timerDialog.show();
                // The options dialog closes only after the timer dialog is on screen.
                dialog.dismiss();
                break;
            }
            case 1: {
                boolean z2 = PrivateImageShowActivity.$assertionsOff;
                slideshowActivity.startSlideShow();
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                java.io.File imageFile = new java.io.File(
                        ((MediaItem) slideshowActivity.imageList.get(
                                ((androidx.viewpager.widget.ViewPager)
                                        slideshowActivity.binding.viewPager)
                                        .getCurrentItem())).path);
                if (slideshowActivity.useContentUri
                        && android.os.Build.VERSION.SDK_INT >= 30) {
                    android.net.Uri.parse(
                            ((MediaItem) slideshowActivity.imageList.get(
                                    ((androidx.viewpager.widget.ViewPager)
                                            slideshowActivity.binding.viewPager)
                                            .getCurrentItem())).path);
                    break;
                }
                // Reached only when useContentUri is off or the API level is below 30.
                try {
                    if (imageFile.getPath() != null) {
                        // The authority is the package name plus ".provider" and must match the
                        // app's FileProvider configuration; otherwise getUriForFile throws and the
                        // catch below ends the click.
                        android.net.Uri providerUri =
                                androidx.core.content.FileProvider.getUriForFile(
                                        slideshowActivity,
                                        slideshowActivity.getApplicationContext()
                                                .getPackageName()
                                                + ".provider",
                                        imageFile);
                        // ATTACH_DATA asks another app to use the image as its data, such as a
                        // wallpaper or contact photo; createChooser lists those apps under the
                        // "Set As" title.
                        android.content.Intent chooserIntent =
                                new android.content.Intent(
                                        "android.intent.action.ATTACH_DATA");
                        chooserIntent.setDataAndType(providerUri, "image/*");
                        chooserIntent.addCategory("android.intent.category.DEFAULT");
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read
                        // the FileProvider URI.
                        chooserIntent.addFlags(1);
                        chooserIntent.putExtra("mimeType", "image/*");
                        // Request code 200 identifies this result in the activity's
                        // onActivityResult.
                        slideshowActivity.startActivityForResult(
                                android.content.Intent.createChooser(
                                        chooserIntent, "Set As"), 200);
                        return;
                    }
                    android.util.Log.e("Error", "Image file path is null.");
                    return;
                } catch (Exception ignored) {
                    // Any failure in this branch ends the click without a message.
                    return;
                }
            }
            case 3: {
                dialog.dismiss();
                try {
                    // SCALE_MODE_FIT scales the whole image to fit the page while keeping its
                    // proportions.
                    androidx.print.PrintHelper printHelper =
                            new androidx.print.PrintHelper(slideshowActivity);
                    printHelper.setScaleMode(androidx.print.PrintHelper.SCALE_MODE_FIT);
                    // The current image file is decoded into a bitmap and sent as a print job
                    // named "image".
                    printHelper.printBitmap("image", android.graphics.BitmapFactory.decodeFile(
                            ((MediaItem) slideshowActivity.imageList.get(
                                    ((androidx.viewpager.widget.ViewPager)
                                            slideshowActivity.binding.viewPager)
                                            .getCurrentItem())).path));
                    return;
                } catch (Exception unsupported) {
                    unsupported.fillInStackTrace();
                    // Any failure, for example on a device without print support, shows a short
                    // "not supported" toast; 0 is Toast.LENGTH_SHORT.
                    android.widget.Toast.makeText(slideshowActivity,
                            slideshowActivity.getString(
                                    R.string.text_not_supported_string),
                            0).show();
                    return;
                }
            }
            default:
                // Details come from a static helper on the activity; the options dialog closes
                // afterwards.
                PrivateImageShowActivity.showImageInfo(slideshowActivity);
                dialog.dismiss();
                break;
        }
    }
}
