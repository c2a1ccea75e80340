/*
 * Turns a finished InterstitialCallback into one screen change and also acts as a task listener
 * that saves remote config values. The integer type given at construction picks one branch of
 * onFinished. That branch casts target to the one class it expects: a click listener that carries
 * an activity, or an activity itself. Each branch then starts, finishes or both starts and
 * finishes screens. onComplete ignores type, treats target as a SplashActivity and copies three
 * remote config strings into AppInitializer.editor. So one instance serves only one of the two
 * roles, depending on what target holds.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.admob.InterstitialCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lanbetec.photoeditor.picturelock.RecoverData.RecoverActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.CustomGalleryActivity;

import startup.AppInitializer;
import model.MediaItem;

public final class ActivityNavigationHandler implements InterstitialCallback, OnCompleteListener<Boolean> {
    /**
     * Selects the onFinished branch and so fixes which class target must be: for example 0 needs a
     * PermissionIntroClickListener, 5 a HomeAlbumActivity and 16 an ImagePreviewActivity.
     */
    public final int type;
    /**
     * Held as Object and cast per branch; a target of the wrong class makes the cast throw
     * ClassCastException before any screen is started.
     */
    public final Object target;

    public ActivityNavigationHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // Each type opens or closes a different screen for its target.
    @Override
    public void onFinished() {
        // Every case returns right after acting, so a call performs exactly one navigation and
        // never falls into the next case.
        switch (type) {

            case 0:
                PermissionIntroClickListener listener = (PermissionIntroClickListener) target;
                // The listener's activity field is cast to GTongueActivity, so this branch needs a
                // listener created from that screen; finishing it afterwards removes it from the
                // back stack behind ToolsActivity.
                Intent galleryIntent = new Intent((GTongueActivity) listener.activity, ToolsActivity.class);
                ((GTongueActivity) listener.activity).startActivity(galleryIntent);
                ((GTongueActivity) listener.activity).finish();
                return;


            // Types 1, 6, 11 and 26 all open PasswordImageActivity with isOpenPrivate true and
            // Imagereturn false, without an animation override and without closing the caller.
            case 1:
                HomeAlbumNavClickListener album1 = (HomeAlbumNavClickListener) target;
                album1.activity.startActivity(new Intent((Context) album1.activity, PasswordImageActivity.class).putExtra("isOpenPrivate", true).putExtra("Imagereturn", false));
                return;
            case 2:
                HomeAlbumNavClickListener album2 = (HomeAlbumNavClickListener) target;
                album2.activity.startActivity(new Intent((Context) album2.activity, HomeMediaActivity.class));
                // Passing 0 for both enter and exit animations switches screens with no
                // transition; the caller stays underneath in the back stack.
                album2.activity.overridePendingTransition(0, 0);
                return;
            case 3:
                HomeAlbumNavClickListener album3 = (HomeAlbumNavClickListener) target;
                album3.activity.startActivity(new Intent((Context) album3.activity, HomeAllVideosActivity.class));
                album3.activity.overridePendingTransition(0, 0);
                return;
            case 4:
                HomeAlbumNavClickListener album4 = (HomeAlbumNavClickListener) target;
                album4.activity.startActivity(new Intent((Context) album4.activity, ToolsActivity.class));
                album4.activity.overridePendingTransition(0, 0);
                return;
            case 5:
                // Here target is the activity itself rather than a listener; finishing after
                // startActivity replaces the album screen with HomeMediaActivity instead of
                // stacking it.
                HomeAlbumActivity homeAlbumActivity = (HomeAlbumActivity) target;
                homeAlbumActivity.startActivity(new Intent(homeAlbumActivity, HomeMediaActivity.class));
                homeAlbumActivity.overridePendingTransition(0, 0);
                homeAlbumActivity.finish();
                return;
            case 6:
                SortPopupClickListener home1 = (SortPopupClickListener) target;
                home1.activity.startActivity(new Intent(home1.activity, PasswordImageActivity.class).putExtra("isOpenPrivate", true).putExtra("Imagereturn", false));
                return;
            case 7:
                SortPopupClickListener home2 = (SortPopupClickListener) target;
                home2.activity.startActivity(new Intent((Context) home2.activity, HomeMediaActivity.class));
                home2.activity.overridePendingTransition(0, 0);
                return;
            case 8:
                SortPopupClickListener home3 = (SortPopupClickListener) target;
                home3.activity.startActivity(new Intent((Context) home3.activity, HomeAlbumActivity.class));
                home3.activity.overridePendingTransition(0, 0);
                return;
            case 9:
                SortPopupClickListener home4 = (SortPopupClickListener) target;
                home4.activity.startActivity(new Intent((Context) home4.activity, ToolsActivity.class));
                home4.activity.overridePendingTransition(0, 0);
                return;

            case 10:
                // Same pattern as type 5: the video list is replaced by HomeMediaActivity rather
                // than left below it.
                HomeAllVideosActivity videosActivity = (HomeAllVideosActivity) target;
                videosActivity.startActivity(new Intent(videosActivity, HomeMediaActivity.class));
                videosActivity.overridePendingTransition(0, 0);
                videosActivity.finish();
                return;
            case 11:
                HomeMediaClickListener media1 = (HomeMediaClickListener) target;
                media1.activity.startActivity(new Intent((Context) media1.activity, PasswordImageActivity.class).putExtra("isOpenPrivate", true).putExtra("Imagereturn", false));
                return;
            case 12:
                HomeMediaClickListener media2 = (HomeMediaClickListener) target;
                media2.activity.startActivity(new Intent((Context) media2.activity, HomeAlbumActivity.class));
                media2.activity.overridePendingTransition(0, 0);
                media2.activity.finish();
                return;
            // Types 12 to 14 differ from 2 to 4 by finishing the media screen, so pressing back
            // from the new screen does not return to it.
            case 13:
                HomeMediaClickListener media3 = (HomeMediaClickListener) target;
                media3.activity.startActivity(new Intent((Context) media3.activity, HomeAllVideosActivity.class));
                media3.activity.overridePendingTransition(0, 0);
                media3.activity.finish();
                return;
            case 14:
                HomeMediaClickListener media4 = (HomeMediaClickListener) target;
                media4.activity.startActivity(new Intent((Context) media4.activity, ToolsActivity.class));
                media4.activity.overridePendingTransition(0, 0);
                media4.activity.finish();
                return;
            case 15:
                HomeMediaActivity activity = (HomeMediaActivity) target;
                // The intent is stored in the activity's launchIntent field, replacing any earlier
                // one, before being started with frameImage set to true.
                activity.launchIntent = new Intent(activity, CustomGalleryActivity.class);
                activity.launchIntent.putExtra("frameImage", true);
                activity.startActivity(activity.launchIntent);
                return;
            // Types 16 to 19 only close their activity; nothing new is started.
            case 16:
                ImagePreviewActivity preview = (ImagePreviewActivity) target;
                preview.finish();
                return;
            case 17:
                PasswordImageActivity passwordActivity = (PasswordImageActivity) target;
                passwordActivity.finish();
                return;
            case 18:
                SecurityQuestionsActivity securityActivity = (SecurityQuestionsActivity) target;
                securityActivity.finish();
                return;
            case 19:
                SelectionImageActivity selectionActivity = (SelectionImageActivity) target;
                selectionActivity.finish();
                return;
            case 20:
                ButtonClickListener actionListener = (ButtonClickListener) target;
                ShowImageActivity actionActivity = actionListener.activity;
                Intent editIntent = new Intent(actionActivity, EditImageActivity.class);
                // currentPosition must be a valid index into imageList, or get throws before
                // anything is launched.
                Intent putExtra = editIntent.putExtra("EditImage", ((MediaItem) actionActivity.imageList.get(actionActivity.currentPosition)).path);
                // Launched through the activity's intentLauncher instead of startActivity, so the
                // result comes back to whatever callback that launcher was registered with.
                actionActivity.intentLauncher.launch(putExtra);
                return;
            // Types 22 to 25 open their screen on top of the tools screen without a transition and
            // keep the tools screen open.
            case 22:
                ToolsClickListener toolsListener = (ToolsClickListener) target;
                toolsListener.activity.startActivity(new Intent((Context) toolsListener.activity, HomeMediaActivity.class));
                toolsListener.activity.overridePendingTransition(0, 0);
                return;
            case 23:
                ToolsClickListener toolsListener2 = (ToolsClickListener) target;
                toolsListener2.activity.startActivity(new Intent((Context) toolsListener2.activity, HomeAlbumActivity.class));
                toolsListener2.activity.overridePendingTransition(0, 0);
                return;
            case 24:
                ToolsClickListener toolsListener3 = (ToolsClickListener) target;
                toolsListener3.activity.startActivity(new Intent((Context) toolsListener3.activity, HomeAllVideosActivity.class));
                toolsListener3.activity.overridePendingTransition(0, 0);
                return;
            case 25:
                ToolsClickListener toolsListener4 = (ToolsClickListener) target;
                toolsListener4.activity.startActivity(new Intent((Context) toolsListener4.activity, RecoverActivity.class));
                toolsListener4.activity.overridePendingTransition(0, 0);
                return;
            case 26:
                ToolsClickListener toolsListener5 = (ToolsClickListener) target;
                toolsListener5.activity.startActivity(new Intent((Context) toolsListener5.activity, PasswordImageActivity.class).putExtra("isOpenPrivate", true).putExtra("Imagereturn", false));
                return;

            case 27:
                ToolsClickListener toolsListener6 = (ToolsClickListener) target;
                // Unlike its neighbours this branch does not override the transition, so the
                // system's default animation plays.
                toolsListener6.activity.startActivity(new Intent((Context) toolsListener6.activity, ImagesDuplicateActivity.class));
                return;

            case 28:
                ToolsClickListener toolsListener7 = (ToolsClickListener) target;
                Intent intent1 = new Intent(toolsListener7.activity, GTongueActivity.class);
                // The extra from set to Setting is passed along, and the tools screen is finished
                // so GTongueActivity replaces it.
                intent1.putExtra("from", "Setting");
                toolsListener7.activity.startActivity(intent1);
                toolsListener7.activity.finish();
                return;


            default:
                // Every type not matched above, such as 21 or any value over 28, lands here, so
                // target must then be a ToolsClickListener or the cast throws.
                ToolsClickListener toolsListener8 = (ToolsClickListener) target;
                toolsListener8.activity.startActivity(new Intent((Context) toolsListener8.activity, FavoriteImagesActivity.class));
        }
    }


    // Stores the fetched remote config values in the shared preferences.
    @Override
    public void onComplete(Task<Boolean> task) {
        // Nothing is stored unless the fetch and activation succeeded.
        if (task.isSuccessful()) {
            // type is not consulted here; an instance registered for this task must have been
            // built with a SplashActivity as target.
            SplashActivity activity = (SplashActivity) target;
            // parseInt throws NumberFormatException for an empty or non-numeric value, ending the
            // method before the later keys are written.
            int appOpenCount = Integer.parseInt(activity.remoteConfig.getString("cAppOpen"));
            AppInitializer.editor.putInt("cAppOpen", appOpenCount);
            // commit writes synchronously after each put, so if Incount fails to parse, cAppOpen
            // has already been saved while Incount and PolicyLink keep their old values.
            AppInitializer.editor.commit();
            int inCount = Integer.parseInt(activity.remoteConfig.getString("Incount"));
            AppInitializer.editor.putInt("Incount", inCount);
            AppInitializer.editor.commit();
            // Stored as the raw string, with no parsing or check.
            String policyLink = activity.remoteConfig.getString("PolicyLink");
            AppInitializer.editor.putString("PolicyLink", policyLink);
            AppInitializer.editor.commit();
            // The tag Data with 11111 marks the success path in the log, and 22222 marks the
            // failed task.
            Log.e("Data", "11111");
        } else {
            Log.e("Data", "22222");
        }
    }
}
