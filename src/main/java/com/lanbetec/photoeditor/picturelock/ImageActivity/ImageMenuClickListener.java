/*
 * Handles the options in ShowImageActivity's image menu dialog, picking the action by type, and
 * every branch dismisses that menu. Type 0 opens a dialog for choosing the slideshow interval, 1
 * starts the slideshow, 2 offers the current image to other apps through a "Set As" chooser, 3
 * prints it, and any other value shows its details. Branches 2 and 3 find the current image by
 * indexing imageList with the view pager's current item, so the list and the pager must stay in
 * step.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.print.PrintHelper;
import androidx.viewpager.widget.ViewPager;

import app.databinding.SlideShowTimeDialogBinding;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;

import util.DialogUtils;

import java.io.File;

import model.MediaItem;

public final class ImageMenuClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ShowImageActivity activity;
    public final int type;

    public ImageMenuClickListener(ShowImageActivity activity, Dialog dialog , int type) {
        this.type = type;
        this.activity= activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog2 = dialog; ShowImageActivity showImageActivity = activity;

        switch (type) {
            case 0://slideShow duration
                // The interval dialog is inflated from its binding and uses the binding's root
                // view as its content; the window background is then applied with 0.
                SlideShowTimeDialogBinding timeDialogBinding = SlideShowTimeDialogBinding.inflate(showImageActivity.getLayoutInflater());
                final Dialog dialog1 = new Dialog(showImageActivity, R.style.App_WideDialog_Style2);
                dialog1.requestWindowFeature(1);
                dialog1.setCancelable(true);
                DialogUtils.applyWindowBackground(0, DialogUtils.attachContent(dialog1, timeDialogBinding.rootView, true));
                // The saved interval defaults to 3000 ms when nothing is stored. It is copied into
                // slideDuration before any radio button changes it.
                int interval = AppPreferences.preferences.getInt("Gallery_slideShow_Time_photos", 3000);
                showImageActivity.slideDuration = interval;
                // The radio button for the stored value is checked. A value outside the nine
                // offered steps, such as 4000, falls back to the 3 s button, but slideDuration
                // stays 4000 until the user picks another button.
                if (interval == 3000) {
                    ((RadioButton) timeDialogBinding.threeSecRadioButton).setChecked(true);
                } else if (interval == 5000) {
                    ((RadioButton) timeDialogBinding.fiveSecRadioButton).setChecked(true);
                } else if (interval == 10000) {
                    ((RadioButton) timeDialogBinding.dura10SecRadioButton).setChecked(true);
                } else if (interval == 15000) {
                    ((RadioButton) timeDialogBinding.dura15SecRadioButton).setChecked(true);
                } else if (interval == 20000) {
                    ((RadioButton) timeDialogBinding.dura20SecRadioButton).setChecked(true);
                } else if (interval == 30000) {
                    ((RadioButton) timeDialogBinding.dura30SecRadioButton).setChecked(true);
                } else if (interval == 60000) {
                    ((RadioButton) timeDialogBinding.dura1MinuteRadioButton).setChecked(true);
                } else if (interval == 120000) {
                    ((RadioButton) timeDialogBinding.dura2MinuteRadioButton).setChecked(true);
                } else if (interval == 180000) {
                    ((RadioButton) timeDialogBinding.dura3MinuteRadioButton).setChecked(true);
                } else {
                    ((RadioButton) timeDialogBinding.threeSecRadioButton).setChecked(true);
                }

                // The new dialog gets its own listeners: radio changes go to
                // SlideDurationChangeListener, Apply goes to SlideShowDialogListener with this
                // dialog, and Cancel goes to DialogDismissClickListener.
                SlideDurationChangeListener slideDurationChangeListener= new SlideDurationChangeListener(showImageActivity,1);
                ((RadioGroup) timeDialogBinding.sortTypeRadioGroup).setOnCheckedChangeListener(slideDurationChangeListener);


                SlideShowDialogListener showDialogListener=new SlideShowDialogListener(showImageActivity , dialog1,1);
                timeDialogBinding.galleryApplyTextView.setOnClickListener(showDialogListener);


                DialogDismissClickListener dialogDismissClickListener= new DialogDismissClickListener(dialog1,21);
                timeDialogBinding.duraCancelTextView.setOnClickListener(dialogDismissClickListener);

                dialog1.show();
                // The interval dialog is a separate Dialog, so it stays open after the menu dialog
                // is dismissed.
                dialog2.dismiss();

                break;

            case 1://start slideShow
                showImageActivity.startSlideShow();
                dialog2.dismiss();
                break;
            case 2://set as
                dialog2.dismiss();
                File imageFile = new File(((MediaItem) showImageActivity.imageList.get(((ViewPager) ShowImageActivity.binding.viewPager).getCurrentItem())).path);
                if (showImageActivity.isContentUri && Build.VERSION.SDK_INT >= 30) {
                    Uri.parse(((MediaItem) showImageActivity.imageList.get(((ViewPager) ShowImageActivity.binding.viewPager).getCurrentItem())).path);
                } else {
                    try {
                        String imagePath = imageFile.getPath();
                        // Check if the path is not null
                        if (imagePath != null) {
                            // The authority is the package name plus ".provider" and must match a
                            // FileProvider declared for the app. getUriForFile throws
                            // IllegalArgumentException for a file outside that provider's
                            // configured paths, and the catch below then ends the action.
                            Uri contentFile = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", imageFile);
                            // Create an intent to set the image as
                            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                            intent.setDataAndType(contentFile, "image/*");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            // The read grant lets the app picked in the chooser open the content
                            // URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.putExtra("mimeType", "image/*");
                            // Start the chooser activity with the specified result code (200)
                            activity.startActivityForResult(Intent.createChooser(intent, "Set As"), 200);
                        } else {
                            // Handle the case where the image path is null
                            Log.e("Error", "Image file path is null.");
                        }
                    } catch (Exception e) {
                    }
                }
                break;

            case 3://print
                dialog2.dismiss();
                try {
                    PrintHelper printHelper = new PrintHelper(showImageActivity);
                    // SCALE_MODE_FIT scales the whole image onto the page without cropping.
                    printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                    String imagePath = ((MediaItem) showImageActivity.imageList.get(((ViewPager) ShowImageActivity.binding.viewPager).getCurrentItem())).path;
                    // The file name becomes the print job name. decodeFile loads the full-size
                    // bitmap into memory before printing.
                    printHelper.printBitmap(new File(imagePath).getName(), BitmapFactory.decodeFile(imagePath));
                } catch (Exception e2) {
                    e2.fillInStackTrace();
                    // Any exception from decoding or printing shows the not-supported message and
                    // nothing is printed.
                    Toast.makeText(showImageActivity, showImageActivity.getString(R.string.text_not_supported_string), Toast.LENGTH_SHORT).show();
                }
                break;

            default://show details
                // Any type outside 0 to 3, including a negative one, shows the detail dialog.
                ShowImageActivity.showDetailDialog(showImageActivity);
                dialog2.dismiss();
                break;
        }
    }

}
