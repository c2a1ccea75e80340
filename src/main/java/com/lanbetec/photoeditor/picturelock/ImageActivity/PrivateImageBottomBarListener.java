/*
 * Handles taps on the vault viewer's bottom bar. The mode fixed at construction picks one action
 * on the item the activity shows: share, edit, unhide, delete or show details. Each action reads
 * the activity's shared state, which includes imageList, the pager's current page or
 * currentPosition, and useContentUri. The unhide, delete and details actions only open a dialog or
 * screen, and the work happens in that dialog's listeners. The branches other than share swallow
 * any exception, so a failing tap does nothing.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;

import model.MediaItem;

public final class PrivateImageBottomBarListener implements View.OnClickListener {
    /**
     * Mode 0 shares, 1 edits, 2 unhides and 3 deletes; any other value, such as 4, shows the
     * details dialog.
     */
    public final int mode;
    public final PrivateImageShowActivity activity;

    public PrivateImageBottomBarListener(PrivateImageShowActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PrivateImageShowActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // The image is picked from the ViewPager's current page, not from currentPosition.
                File imageFile = new File(((MediaItem) activity.imageList
                        .get(((ViewPager) activity.binding.viewPager).getCurrentItem())).path);
                // On API 30 and above, an item holding a content Uri is shared as-is, with its
                // MIME type taken from the ContentResolver. Below API 30 the item goes to the
                // FileProvider branch even when useContentUri is set, and its path string is
                // treated as a file path.
                if (activity.useContentUri && Build.VERSION.SDK_INT >= 30) {
                    Uri mediaUri = Uri.parse(((MediaItem) activity.imageList
                            .get(((ViewPager) activity.binding.viewPager).getCurrentItem())).path);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType(activity.getContentResolver().getType(mediaUri));
                    intent.putExtra("android.intent.extra.STREAM", mediaUri);
                    // Lets the app chosen in the chooser read the Uri, which it could not open
                    // otherwise.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(intent,
                            activity.getString(R.string.text_share_with_string)));
                } else {
                    try {
                        // FileProvider needs the "<package>.provider" authority. If it is not set
                        // up, getUriForFile throws and the catch shows the unsupported-image
                        // toast.
                        if (imageFile.getPath() != null) {
                            Uri mediaUri = FileProvider.getUriForFile(activity,
                                    activity.getApplicationContext().getPackageName() + ".provider", imageFile);
                            Intent intent = new Intent("android.intent.action.SEND");
                            // Here the type is guessed from the path's extension instead of being
                            // asked of a resolver, because a FileProvider Uri is built from the
                            // file.
                            intent.setType(GalleryUtils.getMimeType(imageFile.getPath()));
                            intent.putExtra("android.intent.extra.STREAM", mediaUri);
                            activity.startActivity(Intent.createChooser(intent,
                                    activity.getString(R.string.text_share_with_string)));
                        } else {
                            Log.e("Error", "Image file path is null.");
                        }
                    } catch (Exception e) {
                        e.fillInStackTrace();
                        Toast.makeText(activity, activity.getString(R.string.text_no_supported_image_string), 0)
                                .show();
                    }
                }
                // Every case returns, so no case falls through into the next.
                return;
            }
            case 1:
                // Any exception here, such as currentPosition lying outside imageList, is
                // swallowed, and the editor simply does not open.
                try {
                    // Uses currentPosition, so it has to stay in step with the page being shown.
                    // The result comes back through editLauncher.
                    Intent intent = new Intent(activity, EditImageActivity.class)
                            .putExtra("EditImage", ((MediaItem) activity.imageList.get(activity.currentPosition)).path);
                    activity.editLauncher.launch(intent);
                } catch (Exception e) {
                }
                return;
            case 2:
                try {
                    // Without a passcode the image is not moved. The user is sent to set one up
                    // instead, with both extras false.
                    if (AppPreferences.isPasscodeSet()) {
                        // This only shows the unlock confirmation. The file is restored later by
                        // the dialog's positive-button listener.
                        PrivateImageShowActivity.moveToPrivate(activity,
                                (MediaItem) activity.imageList.get(activity.currentPosition));
                    } else {
                        activity.startActivity(new Intent(activity, PasswordImageActivity.class)
                                .putExtra("isOpenPrivate", false)
                                .putExtra("Imagereturn", false));
                    }
                } catch (Exception e) {
                }
                return;
            case 3:
                try {
                    // Content-Uri items go straight to the delete dialog without the
                    // storage-permission check.
                    if (activity.useContentUri) {
                        PrivateImageShowActivity.deleteImage(activity);
                    } else {
                        // On API 30+, a file-path image needs the storage permission first. This
                        // tap only asks for it and returns without deleting, so the user has to
                        // tap again.
                        if (Build.VERSION.SDK_INT >= 30) {
                            if (!AppPreferences.hasStoragePermission()) {
                                PrivateImageShowActivity.requestManageStoragePermission(activity);
                                return;
                            }
                        }
                        // Reached below API 30, or on API 30 and above once the storage_permission
                        // preference is true.
                        PrivateImageShowActivity.deleteImage(activity);
                    }
                } catch (Exception e) {
                }
                return;
            // Mode 4 lands here, and onCreate gives it to both the image-options and video-options
            // layouts, so pictures and videos share one details action.
            default:
                try {
                    // It returns without a dialog when imageList is empty, and otherwise reads the
                    // pager's current page rather than currentPosition.
                    PrivateImageShowActivity.showImageInfo(activity);
                } catch (Exception e) {
                }
                return;
        }
    }
}
