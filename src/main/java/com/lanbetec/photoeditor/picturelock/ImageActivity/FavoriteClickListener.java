/*
 * Handles the image preview's buttons. Mode 0 behaves like the back button. Any other mode toggles
 * the previewed image in favoritesDatabase, using the imageUri path as the key. It then swaps the
 * heart icon, toasts the outcome, returns a boolean "result" extra and closes the preview.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;

public final class FavoriteClickListener implements View.OnClickListener {
    public final int mode;
    public final ImagePreviewActivity activity;

    public FavoriteClickListener(ImagePreviewActivity imagePreviewActivity, int mode) {
        this.mode = mode;
        this.activity = imagePreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 is the only value with its own branch; every other mode toggles the favorite.
        int mode = this.mode;
        ImagePreviewActivity imagePreviewActivity = this.activity;
        switch (mode) {
            case 0:
                imagePreviewActivity.onBackPressed();
                return;
            default:
                // With a null imageUri, only a "file not found" toast is shown and the preview
                // stays open.
                String str = imagePreviewActivity.imageUri;
                if (str != null) {
                    // The same path string is used to look up and to remove the entry, so both
                    // calls must see the same spelling of the path.
                    boolean isFavorite = imagePreviewActivity.favoritesDatabase.isFavorite(str);
                    if (isFavorite) {
                        boolean removeFavorite = imagePreviewActivity.favoritesDatabase.removeFavorite(imagePreviewActivity.imageUri);
                        if (removeFavorite) {
                            ((ImageView) imagePreviewActivity.binding.ivSelection).setImageResource(R.drawable.ic_fav);
                            Toast.makeText(imagePreviewActivity, imagePreviewActivity.getResources().getString(R.string.text_photo_removed_from_favorites), 0).show();
                        } else {
                            Toast.makeText(imagePreviewActivity, imagePreviewActivity.getResources().getString(R.string.text_failed_to_remove_photo_from_favorites), 0).show();
                        }
                        // isFavorite now holds whether the removal worked, not the new state. A
                        // successful removal sends result true even though the image is no longer
                        // a favorite.
                        isFavorite = removeFavorite;
                    } else {
                        // The File is used only to read the size, last-modified time, path and
                        // name. For a path with no file, java.io.File reports 0 for both length
                        // and lastModified.
                        File file = new File(imagePreviewActivity.imageUri);
                        boolean addFavorite = imagePreviewActivity.favoritesDatabase.addFavorite(file.length(), file.lastModified(), file.getPath(), file.getName());
                        if (addFavorite) {
                            ((ImageView) imagePreviewActivity.binding.ivSelection).setImageResource(R.drawable.ic_fav_select);
                            Toast.makeText(imagePreviewActivity, imagePreviewActivity.getResources().getString(R.string.text_photo_added_to_favorites), 0).show();
                        } else {
                            Toast.makeText(imagePreviewActivity, imagePreviewActivity.getResources().getString(R.string.text_failed_to_add_photo_to_favorites), 0).show();
                        }
                        // As with removal, the result reports success of the add. For example, a
                        // failed add sends false.
                        isFavorite = addFavorite;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("result", isFavorite);
                    // -1 is Activity.RESULT_OK. It is sent whether the database call succeeded or
                    // failed, so the caller must read the "result" extra to tell them apart.
                    imagePreviewActivity.setResult(-1, intent);
                    // The preview closes after both a successful and a failed toggle.
                    imagePreviewActivity.finish();
                } else {
                    Toast.makeText(imagePreviewActivity, imagePreviewActivity.getResources().getString(R.string.text_file_not_found), 0).show();
                }
                return;
        }
    }
}
