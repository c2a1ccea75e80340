/*
 * One pager listener is shared by several activities, and mode decides which BaseActivity subclass
 * the activity is cast to. The pairing must match the activity passed in, or the cast throws
 * ClassCastException. Only modes 3 and 5 or higher act on page selection: they store the position,
 * set the title, refresh the favorite and heart icons, add the item to recents, and switch between
 * image and video tool bars. Modes 0 to 2 act on scrolling: they record the start page on the home
 * screens and redraw the camera button. The default mode refreshes only the favorite icon when
 * scrolling.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.databinding.HomeImageOneBinding;
import app.databinding.HomeImageTwoBinding;
import databinding.HomeFlatBinding;
import model.MediaItem;
import pager.PageListener;

import java.util.ArrayList;
import java.util.Locale;

public final class PageChangeListener implements PageListener {
    public final int mode;
    public final BaseActivity activity;

    /**
     * Pairings implied by the casts: 0 HomeAlbumActivity, 1 HomeAllVideosActivity, 2
     * HomeMediaActivity, 3 PrivateImageShowActivity, 4 SelectionImageActivity, any other
     * ShowImageActivity.
     */
    public PageChangeListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    private final void ignoreD(int page) {
    }

    private final void ignoreE(int page) {
    }

    private final void ignoreF(int page) {
    }

    private final void ignoreG(int page) {
    }

    private final void ignoreH(int page) {
    }

    private final void ignoreI(int page) {
    }

    private final void ignoreJ(int page, float positionOffset) {
    }

    private final void ignoreK(int page) {
    }

    private final void ignoreL(int page) {
    }

    private final void ignoreM(int page) {
    }

    private final void ignoreN(int page) {
    }

    @Override
    public final void onPageStateChanged(int page) {
        int mode = this.mode;
    }

    @Override
    public final void onPageSelected(int page) {
        BaseActivity baseActivity = this.activity;
        // Modes 0, 1, 2 and 4 ignore page selection entirely.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                return;
            case 3:
                PrivateImageShowActivity privateImageShowActivity = (PrivateImageShowActivity) baseActivity;
                ArrayList arrayList = privateImageShowActivity.imageList;
                // The bounds check covers only the choice of tool bars. The title, icon and
                // recents steps after it still index imageList by page, so they need a valid page
                // and a non-null list.
                if (arrayList != null && !arrayList.isEmpty() && page >= 0 && page < privateImageShowActivity.imageList.size()) {
                    String str = ((MediaItem) privateImageShowActivity.imageList.get(page)).path.toLowerCase(Locale.ROOT);
                    // The extension check ignores case, so "clip.MP4" is treated as a video
                    // and hides the edit tools.
                    if (str.endsWith(".mp4") || str.endsWith(".wmv") || str.endsWith(".avi") || str.endsWith(".mkv") || str.endsWith(".mov") || str.endsWith(".3gp") || str.endsWith(".webm")) {
                        // 8 is View.GONE and 0 is View.VISIBLE. A video shows only its own option
                        // bar and hides the edit layout.
                        privateImageShowActivity.binding.imageOptionsLayout.setVisibility(8);
                        privateImageShowActivity.binding.videoOptionsLayout.setVisibility(0);
                        privateImageShowActivity.binding.editLayout.setVisibility(8);
                    } else {
                        privateImageShowActivity.binding.imageOptionsLayout.setVisibility(0);
                        privateImageShowActivity.binding.videoOptionsLayout.setVisibility(8);
                        privateImageShowActivity.binding.editLayout.setVisibility(0);
                    }
                } else {
                    Log.e("Error", "Invalid index or empty list.");
                }
                // The position is stored before the title, heart icon and recents steps.
                // addToRecent receives the item at this same index.
                privateImageShowActivity.currentPosition = page;
                ((TextView) privateImageShowActivity.binding.titleText).setText(((MediaItem) privateImageShowActivity.imageList.get(page)).name);
                privateImageShowActivity.updateHeartIcon();
                privateImageShowActivity.addToRecent((MediaItem) privateImageShowActivity.imageList.get(privateImageShowActivity.currentPosition));
                return;
            case 4:
                return;
            default:
                ShowImageActivity showImageActivity = (ShowImageActivity) baseActivity;
                // page is stored first, so the icon refresh and the layout choice follow the page
                // now shown.
                showImageActivity.currentPosition = page;
                showImageActivity.updateFavoriteIcon();
                ArrayList arrayList2 = showImageActivity.imageList;
                // currentPosition equals page here, so this check and the one in mode 3 test the
                // same index.
                if (arrayList2 != null && !arrayList2.isEmpty() && showImageActivity.currentPosition >= 0 && showImageActivity.currentPosition < showImageActivity.imageList.size()) {
                    String str2 = ((MediaItem) showImageActivity.imageList.get(showImageActivity.currentPosition)).path.toLowerCase(Locale.ROOT);
                    // This is the same extension list and case folding as mode 3, but the video
                    // branch also hides imageToolsLayout. binding is read as a static field of
                    // ShowImageActivity, not through the showImageActivity instance.
                    if (str2.endsWith(".mp4") || str2.endsWith(".wmv") || str2.endsWith(".avi") || str2.endsWith(".mkv") || str2.endsWith(".mov") || str2.endsWith(".3gp") || str2.endsWith(".webm")) {
                        ((LinearLayout) ShowImageActivity.binding.imageOptionsLayout).setVisibility(8);
                        ((LinearLayout) ShowImageActivity.binding.imageToolsLayout).setVisibility(8);
                        ((LinearLayout) ShowImageActivity.binding.videoOptionsLayout).setVisibility(0);
                        ((LinearLayout) ShowImageActivity.binding.editLayout).setVisibility(8);
                    } else {
                        ((LinearLayout) ShowImageActivity.binding.imageOptionsLayout).setVisibility(0);
                        ((LinearLayout) ShowImageActivity.binding.imageToolsLayout).setVisibility(0);
                        ((LinearLayout) ShowImageActivity.binding.videoOptionsLayout).setVisibility(8);
                        ((LinearLayout) ShowImageActivity.binding.editLayout).setVisibility(0);
                    }
                } else {
                    Log.e("Error", "Invalid index or empty list.");
                }
                ((TextView) ShowImageActivity.binding.titleView).setText(((MediaItem) showImageActivity.imageList.get(page)).name);
                // Both updateFavoriteIcon and updateHeartIcon run on every page selection in this
                // mode.
                showImageActivity.updateHeartIcon();
                showImageActivity.addToRecent((MediaItem) showImageActivity.imageList.get(showImageActivity.currentPosition));
                return;
        }
    }

    @Override
    public final void onPageScrolled(int page, float positionOffset) {
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0:
                HomeAlbumActivity homeAlbumActivity = (HomeAlbumActivity) baseActivity;
                // While the selection layout is visible (0), publishStartPage runs before
                // startPage is overwritten with the new page.
                if (((HomeFlatBinding) homeAlbumActivity.binding.content).layoutSelectRelativeLayout.getVisibility() == 0) {
                    homeAlbumActivity.publishStartPage();
                }
                // startPage is rewritten on every scroll callback, not only when a page settles.
                homeAlbumActivity.startPage = page;
                // The icon is updated after startPage changes, so the icon follows the page being
                // scrolled to.
                homeAlbumActivity.updateAddButtonIcon();
                ((HomeFlatBinding) homeAlbumActivity.binding.content).cameraFloatingButton.hide();
                ((HomeFlatBinding) homeAlbumActivity.binding.content).cameraFloatingButton.show();
                return;
            case 1:
                HomeAllVideosActivity homeAllVideosActivity = (HomeAllVideosActivity) baseActivity;
                if (((HomeImageTwoBinding) homeAllVideosActivity.binding.content).layoutSelectRelativeLayout.getVisibility() == 0) {
                    // When selection mode is not shown but the search bar is open, scrolling
                    // closes the search bar instead.
                    homeAllVideosActivity.refreshEmptyState();
                } else if (((HomeImageTwoBinding) homeAllVideosActivity.binding.content).searchLinearLayout.getVisibility() == 0) {
                    ((HomeImageTwoBinding) homeAllVideosActivity.binding.content).searchLinearLayout.setVisibility(8);
                }
                // The same start-page and camera-button steps as mode 0 are used, through the
                // video screen's own binding and method names.
                homeAllVideosActivity.startPage = page;
                homeAllVideosActivity.updateFabIcon();
                ((HomeImageTwoBinding) homeAllVideosActivity.binding.content).cameraFloatingButton.hide();
                ((HomeImageTwoBinding) homeAllVideosActivity.binding.content).cameraFloatingButton.show();
                return;
            case 2:
                HomeMediaActivity homeMediaActivity = (HomeMediaActivity) baseActivity;
                // Here the content binding is read from the binding's value field rather than
                // content.
                if (((HomeImageOneBinding) homeMediaActivity.binding.value).layoutSelectRelativeLayout.getVisibility() == 0) {
                    homeMediaActivity.showMainToolbar();
                }
                homeMediaActivity.startPage = page;
                homeMediaActivity.updateCameraButtonIcon();
                ((HomeImageOneBinding) homeMediaActivity.binding.value).cameraFloatingButton.hide();
                ((HomeImageOneBinding) homeMediaActivity.binding.value).cameraFloatingButton.show();
                return;
            case 3:
                // Mode 3 does nothing while scrolling; its work happens in onPageSelected.
                return;
            case 4:
                SelectionImageActivity selectionImageActivity = (SelectionImageActivity) baseActivity;
                ((ViewPager) selectionImageActivity.binding.viewpager).getCurrentItem();
                return;
            default:
                ShowImageActivity showImageActivity = (ShowImageActivity) baseActivity;
                // For the default activity, scrolling refreshes only the favorite icon; the other
                // page updates wait for onPageSelected.
                showImageActivity.updateFavoriteIcon();
                return;
        }
    }

}
