/*
 * Handles taps in two album dialogs, and the action code given to the constructor picks the
 * behavior. Action 0 passes the held File and the list in data to AlbumImageActivity.startMove,
 * then closes the dialog. Any other action reads a name from the dialog's text field and creates a
 * folder with that name under the base path carried in data. It then closes the dialog and hands
 * the launcher icon bitmap to a BitmapSaveRunnable on a new thread. holder and data change type
 * with the action: a File and an ArrayList for 0, and a DialogBinding and a String path otherwise.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import app.ads.DialogBinding;
import utils.DialogUtils;

public final class AlbumDialogClickListener implements View.OnClickListener {

    public final int action;
    public final BaseActivity activity;
    public final Object holder;
    public final Serializable data;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog currentDialog = this.dialog;
        Serializable serializable = this.data;
        Object value = this.holder;
        BaseActivity baseActivity = this.activity;
        switch (this.action) {
            case 0:
                File file = (File) value;
                ArrayList files = (ArrayList) serializable;
                AlbumImageActivity albumImageActivity = (AlbumImageActivity) baseActivity;
                // Exceptions from startMove are discarded, so the dialog is dismissed whether or
                // not the call succeeded.
                try {
                    albumImageActivity.startMove(file, files);
                } catch (Exception ignored) {
                }
                currentDialog.dismiss();
                return;
            default:
                HomeAlbumActivity homeAlbumActivity = (HomeAlbumActivity) baseActivity;
                Bitmap icon = BitmapFactory.decodeResource(homeAlbumActivity.getResources(), R.mipmap.ic_launcher);
                String albumName = ((EditText) ((DialogBinding) value).editText).getText().toString().trim();
                // The name is trimmed first, so an entry of only spaces counts as empty. In both
                // toast branches the dialog stays open for another try.
                if (!albumName.isEmpty()) {
                    File albumDir = new File(DialogUtils.concat((String) serializable, File.separator, albumName));
                    if (!albumDir.exists()) {
                        albumDir.mkdirs();
                        // For base path "base" and the entry " Trip ", the folder is base/Trip and
                        // the icon path is base/Trip/Trip.png.
                        String iconPath = albumDir.getPath() + File.separator + albumName + ".png";
                        currentDialog.dismiss();
                        new Thread(new BitmapSaveRunnable(homeAlbumActivity, iconPath, icon, albumName, albumDir, 1)).start();
                    } else {
                        Toast.makeText(homeAlbumActivity, homeAlbumActivity.getString(R.string.text_already_album_exit_string), 0).show();
                    }
                } else {
                    Toast.makeText(homeAlbumActivity, homeAlbumActivity.getString(R.string.text_create_validation_string), 0).show();
                }
                return;
        }
    }

    public AlbumDialogClickListener(BaseActivity baseActivity, Object holder, Serializable serializable, Dialog dialog, int action) {
        this.action = action;
        this.activity = baseActivity;
        this.holder = holder;
        this.data = serializable;
        this.dialog = dialog;
    }
}
