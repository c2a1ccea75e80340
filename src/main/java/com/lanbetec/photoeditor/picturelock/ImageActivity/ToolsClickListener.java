/*
 * Dispatches the clicks of ToolsActivity, with one listener per view and the mode choosing the
 * action. Most modes show an interstitial and hand AdsManager an ActivityNavigationHandler
 * carrying this listener and a code from 22 to 29. The rest go back, open the policy link, show a
 * rate sheet, share the app with its icon, or start the frame-collage flow behind a permission
 * check. Any mode above 11 takes that last path.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.lanbetec.photoeditor.picturelock.R;
import com.lanbetec.photoeditor.picturelock.photocollage.CollageState;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.admob.AdsManager;
import androidx.core.content.ContextCompat;
import startup.AppInitializer;

public final class ToolsClickListener implements View.OnClickListener {
    public final int mode;
    public final ToolsActivity activity;

    public ToolsClickListener(ToolsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ToolsActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // Modes 0 to 3 map to codes 22 to 25 and modes 5 to 8 to codes 26 to 29; mode 4 is
                // the back button and takes no code.
                AdsManager.showInterstitial(activity, new ActivityNavigationHandler(22, this));
                return;
            case 1:
                AdsManager.showInterstitial(activity, new ActivityNavigationHandler(23, this));
                return;
            case 2:
                AdsManager.showInterstitial(activity, new ActivityNavigationHandler(24, this));
                return;
            case 3:
                AdsManager.showInterstitial(activity, new ActivityNavigationHandler(25, this));
                return;
            case 4:
                activity.onBackPressed();
                return;
            case 5:
                AdsManager.showInterstitial(activity, new ActivityNavigationHandler(26, this));
                return;
            case 6:
                AdsManager.showInterstitial(activity, new ActivityNavigationHandler(27, this));
                return;
            case 7:
                AdsManager.showInterstitial(activity, new ActivityNavigationHandler(28, this));
                return;
            case 8:
                AdsManager.showInterstitial(activity, new ActivityNavigationHandler(29, this));
                return;
            case 9:
                // The link comes from the shared preferences under PolicyLink. If starting the
                // view fails, for instance because no app can open the link, the exception is
                // swallowed and the click does nothing.
                try {
                    String link = AppInitializer.preferences.getString("PolicyLink", "");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(link));
                    activity.startActivity(intent);
                } catch (Exception e) {
                }
                return;
            case 10: {
                BottomSheetDialog rateDialog = new BottomSheetDialog(activity);
                rateDialog.setContentView(R.layout.rate_us_dialog);
                rateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                rateDialog.setCancelable(true);
                rateDialog.setCanceledOnTouchOutside(true);
                // Maybe later gets an OptionClickHandler and submit gets a DialogClickListener
                // with mode 7; both receive the sheet.
                View submitBtn = (LinearLayout) rateDialog.findViewById(R.id.iv_submit);
                ((LinearLayout) rateDialog.findViewById(R.id.iv_maybe_later))
                        .setOnClickListener(new OptionClickHandler(1, rateDialog));
                submitBtn.setOnClickListener(new DialogClickListener(activity, rateDialog, 7));
                rateDialog.show();
                return;
            }
            case 11: {
                // Writes the launcher icon to the cache so it can be shared along with the store link
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
                // The file is always share.jpg in the external cache, so each share overwrites the
                // previous one.
                String filename = activity.getExternalCacheDir() + "/share.jpg";
                File myImageFile = new File(filename);
                try (OutputStream out = new FileOutputStream(myImageFile)) {
                    // A write failure is only logged, and the share below still runs with whatever
                    // the file then holds.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String imagePath = myImageFile.getPath();
                try {
                    if (new File(imagePath).getPath() != null) {
                        // FileProvider returns a URI only when this authority, the package name
                        // plus .provider, matches a provider declared in the manifest; otherwise
                        // it throws and the empty catch ends the click silently.
                        Uri uri = FileProvider.getUriForFile(activity,
                                activity.getApplicationContext().getPackageName() + ".provider",
                                new File(imagePath));
                        Intent sendIntent = new Intent("android.intent.action.SEND");
                        // setFlags replaces every flag and addFlags ORs one in, so this order
                        // keeps both; swapping the two calls would drop the added flag.
                        sendIntent.setFlags(268435456);
                        sendIntent.addFlags(1);
                        sendIntent.putExtra("android.intent.extra.TEXT",
                                "Check out this amazing app:https://play.google.com/store/apps/details?id="
                                        + activity.getPackageName());
                        sendIntent.putExtra("android.intent.extra.STREAM", uri);
                        sendIntent.setType("image/*");
                        activity.startActivity(Intent.createChooser(sendIntent, "Share with"));
                    } else {
                        Log.e("Error", "Image file path is null.");
                    }
                } catch (Exception e) {
                }
                return;
            }
            default: {
                // openMode is set to 3 before the permission check, so the frame flow is marked
                // whether it goes on now or after the permission answer.
                CollageState.openMode = 3;
                List<String> permissionsToRequest = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= 33) {
                    String[] permissions = ToolsActivity.MEDIA_PERMISSIONS;
                    // Only the first two permissions are checked; a result other than 0 counts as
                    // missing.
                    for (int i = 0; i < 2; i++) {
                        String permission = permissions[i];
                        if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                            permissionsToRequest.add(permission);
                        }
                    }
                } else {
                    String[] permissions = ToolsActivity.STORAGE_PERMISSIONS;
                    for (int i = 0; i < 2; i++) {
                        String permission = permissions[i];
                        if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                            permissionsToRequest.add(permission);
                        }
                    }
                }
                if (!permissionsToRequest.isEmpty()) {
                    String[] permissionsArray = new String[permissionsToRequest.size()];
                    permissionsToRequest.toArray(permissionsArray);
                    // When anything is missing, this click ends after the request; the reply to
                    // code 100 goes to ToolsActivity.
                    ActivityCompat.requestPermissions(activity, permissionsArray, 100);
                } else {
                    // With everything granted, ToolsInterstitialCallback mode 0 opens the custom
                    // gallery in frame mode.
                    AdsManager.showInterstitial(activity, new ToolsInterstitialCallback(activity, 0));
                }
                return;
            }
        }
    }
}
