/*
 * Exercises the private vault under Robolectric: setting, checking and resetting the passcode with
 * its security question, then listing, selecting, deleting and unhiding hidden files, and hiding
 * files from the selection screen, an album menu and the viewer. State lives in the "Gallery"
 * preferences, the .PictureLock folder and StoriesDatabase's private entries, which map each
 * hidden path to the folder the file came from. Screens are chained by reading each started intent
 * and building the next activity from it. Background loading and moving are awaited by polling the
 * main looper with until, and the vault activity's controller is kept so a test can pause and
 * resume the same instance.
 */
package com.lanbetec.photoeditor.picturelock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbetec.photoeditor.picturelock.Fragments.GalleryFragment;
import com.lanbetec.photoeditor.picturelock.ImageActivity.*;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.database.StoriesDatabase;
import media.MediaStoreProvider;
import model.AlbumItem;
import model.MediaItem;

/** The vault: passcode, security question, forgotten passcode, vault list and actions, hiding. */
@RunWith(RobolectricTestRunner.class)
public class VaultTest {
    /**
     * Indexed by digit value, so type maps '7' - '0' = 7 to R.id.key7.
     */
    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5,
            R.id.key6, R.id.key7, R.id.key8, R.id.key9};
    /**
     * Fixed epoch milliseconds for file times; tests add 86_400_000 per day and 60_000 per minute
     * to control the order and the day grouping.
     */
    private static final long T0 = 1_600_000_000_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the passcode, the set flags and the security question and answer that the passcode
     * screens read and write.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("Gallery", 0);
    /**
     * Folder hidden files are moved into and the vault lists.
     */
    private final File hide = new File(Environment.getExternalStorageDirectory(), ".PictureLock");
    /**
     * A normal picture folder, used as a file's recorded home and as the source for hiding.
     */
    private final File trip = new File(Environment.getExternalStorageDirectory(), "Pictures/Trip");
    /**
     * Set by passcodeScreen or by a test itself, so assertHidden can check the home grid.
     */
    private HomeMediaActivity home;
    private ActivityController<VaultImageActivity> vaultController;

    /** A fresh process: the preference holder binds to this test's application. */
    @Before
    public void freshProcess() throws Exception {
        AppPreferences.instance = null;
        HostSetup.registerMedia(null);
        HostSetup.grantPermissions();
    }

    /** A passcode with question 2 answered "rex", as the first-time screens leave them. */
    private void passcodeSet() {
        // Stores the answer in lower case; tests type "Rex" and it is accepted, and the first-time
        // flow also stores "rex".
        prefs.edit().putString("passcode", "1234").putBoolean("passcode_set", true).putBoolean("security_set", true)
                .putString("security_question", "2").putString("security_ans", "rex").commit();
    }

    private void assertToast(int id) {
        assertEquals(app.getString(id), ShadowToast.getTextOfLatestToast());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the app's background work has brought about what is asked. */
    private static void until(String what, BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 20 s, idling the main looper each pass so results posted
        // from background threads are run before the check.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle(0);
            if (done.getAsBoolean()) {
                return;
            }
        }
        fail("timed out waiting for " + what);
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Intent next(Class<?> cls) {
        // Idles 300 ms of looper time first so starts delayed by a handler have happened before
        // the next started activity is read.
        idle(300);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs the activity through create, start and resume before the looper is idled.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(0);
        return activity;
    }

    private <T extends Activity> T openNext(Class<T> cls) {
        return open(cls, next(cls));
    }

    /** Home's Private button opens the passcode screen in front of the vault. */
    private PasswordImageActivity passcodeScreen() {
        home = open(HomeMediaActivity.class, new Intent(app, HomeMediaActivity.class));
        tap(home, R.id.PrivateImg);
        return openNext(PasswordImageActivity.class);
    }

    private static void type(Activity screen, String code) {
        for (char digit : code.toCharArray()) {
            tap(screen, KEYS[digit - '0']);
        }
        // The pause lets any delayed check of the full code run after the last digit.
        idle(300);
    }

    /** Picks a question (or keeps the shown one: -1), types the answer and taps Save. */
    private static void answer(Activity screen, int question, String answer) {
        // Passing -1 keeps whatever question the spinner already shows.
        if (question >= 0) {
            ((Spinner) screen.findViewById(R.id.questionSpinner)).setSelection(question);
        }
        ((EditText) screen.findViewById(R.id.securityAnswerEditText)).setText(answer);
        tap(screen, R.id.saveQuestionTextView);
    }

    private VaultImageActivity vault() throws InterruptedException {
        passcodeSet();
        type(passcodeScreen(), "1234");
        // The controller is kept in a field so tests can pause and resume this same vault
        // instance.
        vaultController = Robolectric.buildActivity(VaultImageActivity.class, next(VaultImageActivity.class)).setup();
        return loaded(vaultController.get());
    }

    private static VaultImageActivity loaded(VaultImageActivity vault) throws InterruptedException {
        // The list is loaded once the refresh spinner stops, then 100 ms more lets the adapter lay
        // out its rows.
        until("the vault list", () -> !((SwipeRefreshLayout) vault.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        idle(100);
        return vault;
    }

    private static MediaItem item(VaultImageActivity vault, int position) {
        // Positions count header rows, so a position must point at a MediaItem, not an AlbumItem,
        // for this cast.
        return (MediaItem) vault.mediaItems.get(position);
    }

    private static View cell(VaultImageActivity vault, int position) {
        idle(100);
        // Uses the holder at the adapter position after a short idle for layout.
        return ((RecyclerView) vault.findViewById(R.id.mediaVaultRecyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static File file(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        // Each file's content is its own name, so files are non-empty and tell apart.
        File file = Files.write(new File(dir, name).toPath(), name.getBytes()).toFile();
        // The modified time set here decides each file's order and day group in the vault.
        file.setLastModified(modified);
        return file;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    @Test
    public void rightPasscodeOpensTheVaultAndAWrongOneStays() {
        passcodeSet();
        PasswordImageActivity screen = passcodeScreen();
        assertTrue(screen.getIntent().getBooleanExtra("isOpenPrivate", false));
        type(screen, "9999");
        assertToast(R.string.text_wrong_passcode_string);
        // A wrong code clears the input and the screen stays open.
        assertEquals("", text(screen, R.id.passwordInput));
        assertFalse(screen.isFinishing());
        type(screen, "1234");
        next(VaultImageActivity.class);
        // The right code starts the vault and finishes the passcode screen.
        assertTrue(screen.isFinishing());
        // The Albums tab and Tools open the same passcode screen.
        tap(open(HomeAlbumActivity.class, new Intent(app, HomeAlbumActivity.class)), R.id.PrivateImg);
        assertTrue(next(PasswordImageActivity.class).getBooleanExtra("isOpenPrivate", false));
        tap(open(ToolsActivity.class, new Intent(app, ToolsActivity.class)), R.id.ll_private);
        assertTrue(next(PasswordImageActivity.class).getBooleanExtra("isOpenPrivate", false));
    }

    @Test
    public void firstPasscodeIsConfirmedThenTheSecurityQuestionOpensTheVault() {
        PasswordImageActivity screen = passcodeScreen();
        type(screen, "1234");
        // The first code is held while the title asks to confirm it.
        assertEquals(app.getString(R.string.text_enter_confirm_passcode_string), text(screen, R.id.passcodeTitle));
        type(screen, "1234");
        Intent toQuestion = next(SecurityQuestionsActivity.class);
        SecurityQuestionsActivity question = open(SecurityQuestionsActivity.class, toQuestion);
        answer(question, 2, "Rex");
        next(VaultImageActivity.class);
        assertEquals("1234", prefs.getString("passcode", ""));
        assertTrue(prefs.getBoolean("passcode_set", false));
        assertEquals("2", prefs.getString("security_question", ""));
        // Typed as "Rex", stored as "rex".
        assertEquals("rex", prefs.getString("security_ans", ""));
        assertTrue(question.isFinishing());
        // The passcode screen finishes only once the question screen's RESULT_OK is fed back to
        // it.
        shadowOf(screen).receiveResult(toQuestion, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void forgotPasscodeAsksTheQuestionThenTakesANewPasscode() {
        passcodeSet();
        tap(passcodeScreen(), R.id.keyForgot);
        Intent toQuestion = next(SecurityQuestionsActivity.class);
        // Type 1 marks the question screen as the forgotten-passcode check.
        assertEquals(1, toQuestion.getIntExtra("type", 0));
        SecurityQuestionsActivity question = open(SecurityQuestionsActivity.class, toQuestion);
        // The spinner starts on the stored question, index 2.
        assertEquals(2, ((Spinner) question.findViewById(R.id.questionSpinner)).getSelectedItemPosition());
        answer(question, -1, "Rex");
        Intent toReset = next(PasswordImageActivity.class);
        // A right answer starts a passcode screen in reset mode, where the new code is typed and
        // then confirmed.
        assertTrue(toReset.getBooleanExtra("resetPass", false));
        PasswordImageActivity reset = open(PasswordImageActivity.class, toReset);
        type(reset, "5678");
        type(reset, "5678");
        assertTrue(reset.isFinishing());
        assertEquals("5678", prefs.getString("passcode", ""));
        assertTrue(prefs.getBoolean("passcode_set", false));
    }

    @Test
    public void passcodeSetWhileHidingOpensNoVaultAndTheQuestionRules() {
        // As the album menu sends it when hiding without a passcode; a differing confirmation starts over.
        PasswordImageActivity screen = open(PasswordImageActivity.class, new Intent(app, PasswordImageActivity.class)
                .putExtra("isOpenPrivate", false).putExtra("Imagereturn", false));
        type(screen, "1234");
        // A different confirmation shows the mismatch toast and returns to asking for a new code.
        type(screen, "4321");
        assertToast(R.string.text_passcode_not_match_string);
        assertEquals(app.getString(R.string.text_enter_new_Passcode_string), text(screen, R.id.passcodeTitle));
        type(screen, "2222");
        type(screen, "2222");
        Intent toQuestion = next(SecurityQuestionsActivity.class);
        SecurityQuestionsActivity question = open(SecurityQuestionsActivity.class, toQuestion);
        answer(question, -1, "Paris");
        // The spinner's starting entry counts as no question chosen, so saving is refused.
        assertToast(R.string.text_please_select_question_string);
        answer(question, 3, "Paris");
        idle(300);
        // With isOpenPrivate false, finishing the setup starts no vault.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(screen).receiveResult(toQuestion, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        assertEquals("2222", prefs.getString("passcode", ""));
        // Forgotten passcode: a wrong question or a wrong answer is refused.
        question = open(SecurityQuestionsActivity.class, new Intent(app, SecurityQuestionsActivity.class).putExtra("type", 1));
        // The forgotten check preselects the question saved above, index 3.
        assertEquals(3, ((Spinner) question.findViewById(R.id.questionSpinner)).getSelectedItemPosition());
        answer(question, 1, "paris");
        // A wrong question is refused before the answer is looked at; a right question with a
        // wrong answer gets its own message.
        assertToast(R.string.text_msg_security_que_string);
        answer(question, 3, "Rome");
        assertToast(R.string.text_msg_security_answer_string);
        assertFalse(question.isFinishing());
        assertEquals("2222", prefs.getString("passcode", ""));
    }

    @Test
    public void vaultListsHiddenFilesNewestFirstByDayAndPullToRefreshReloads() throws Exception {
        VaultImageActivity vault = vault();
        // Before any hidden file exists, the empty-state view is visible.
        assertEquals(View.VISIBLE, vault.findViewById(R.id.loutNoDataLinearLayout).getVisibility());
        file(hide, "old.jpg", T0);
        file(hide, "new.jpg", T0 + 3 * 86_400_000L);
        file(hide, "newer.mp4", T0 + 3 * 86_400_000L + 60_000);
        // The pull gesture: the layout shows its spinner and calls its listener.
        SwipeRefreshLayout swipe = vault.findViewById(R.id.swipeRefreshLayout);
        // SwipeRefreshLayout keeps its listener in the private field mListener, read here by
        // reflection so the test can call it as the pull gesture would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        loaded(vault);
        assertEquals(View.GONE, vault.findViewById(R.id.loutNoDataLinearLayout).getVisibility());
        // Five rows: a header for the later day, newer.mp4 and new.jpg (a minute apart, newest
        // first), then a header for T0's day and old.jpg.
        assertEquals(5, ((RecyclerView) vault.findViewById(R.id.mediaVaultRecyclerView)).getAdapter().getItemCount());
        assertTrue(vault.mediaItems.get(0) instanceof AlbumItem);
        assertEquals("newer.mp4", item(vault, 1).name);
        // The .mp4 name is flagged as video.
        assertTrue(item(vault, 1).isVideo);
        assertEquals("new.jpg", item(vault, 2).name);
        assertTrue(vault.mediaItems.get(3) instanceof AlbumItem);
        assertEquals("old.jpg", item(vault, 4).name);
        // Back on the screen it reloads; the shown list changes only when the UI thread takes the new one.
        file(hide, "newest.jpg", T0 + 4 * 86_400_000L);
        vaultController.pause().resume();
        // Waits up to 20 s, while the main looper stays idle, for the reload's background work to
        // post back.
        for (long end = System.currentTimeMillis() + 20_000; shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // Until the UI thread runs the posted update, mediaItems still holds the old five rows.
        assertEquals(5, vault.mediaItems.size());
        loaded(vault);
        // After the update the new file, a day later, is first under a new header.
        assertEquals("newest.jpg", item(vault, 1).name);
    }

    @Test
    public void cameraShotGoesIntoTheVaultAndAddOpensTheSelectionScreen() throws Exception {
        VaultImageActivity vault = vault();
        tap(vault, R.id.iv_camera);
        idle(300);
        Intent capture = shadowOf(app).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // Writes 3 bytes through the output Uri the capture intent carries, as a camera would.
        try (OutputStream out = app.getContentResolver().openOutputStream(capture.getParcelableExtra("output"))) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(vault).receiveResult(capture, Activity.RESULT_OK, null);
        vaultController.pause().resume();
        // The shot is the newest file, so it is the first item after the header.
        File shot = new File(item(loaded(vault), 1).path);
        assertEquals(hide, shot.getParentFile());
        assertEquals(3, shot.length());
        // The shot stays out of the gallery's photo grid.
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.photoRecyclerView)).getAdapter().getItemCount());
        tap(vault, R.id.addData);
        next(SelectionImageActivity.class);
    }

    @Test
    public void selectThenDeleteOneAndUnhideTheRestToTheirFolderOrTheUnhideFolder() throws Exception {
        File gone = file(hide, "a.jpg", T0);
        File kept = file(hide, "b.jpg", T0 + 60_000);
        File loose = file(hide, "c.jpg", T0 + 120_000);
        VaultImageActivity vault = vault();
        // Records b.jpg as coming from the trip folder; c.jpg gets no record.
        vault.storiesDatabase.savePrivateEntry(kept.getPath(), trip.getPath());
        String selected = " " + app.getString(R.string.text_selected_string);
        // All three are on one day: header at 0, then c.jpg, b.jpg, a.jpg at positions 1 to 3.
        cell(vault, 1).performLongClick();
        assertEquals("1" + selected, text(vault, R.id.selectCountTextView));
        assertEquals(View.VISIBLE, vault.findViewById(R.id.lltools).getVisibility());
        cell(vault, 2).performClick();
        assertEquals("2" + selected, text(vault, R.id.selectCountTextView));
        // A second tap on the same cell unselects it, leaving one selected before select all makes
        // it three.
        cell(vault, 2).performClick();
        tap(vault, R.id.galleryNavSelect);
        assertEquals("3" + selected, text(vault, R.id.selectCountTextView));
        tap(vault, R.id.closeImageView);
        // Close clears every item's selected flag and hides the tool bar.
        assertFalse(item(vault, 1).selected);
        assertEquals(View.GONE, vault.findViewById(R.id.lltools).getVisibility());
        // A new selection starts again from "select all".
        cell(vault, 1).performLongClick();
        tap(vault, R.id.galleryNavSelect);
        assertTrue(item(vault, 2).selected);
        tap(vault, R.id.closeImageView);
        // Delete the oldest.
        cell(vault, 3).performLongClick();
        tap(vault, R.id.galleryDelete);
        // The delete button sits in the dialog shown by galleryDelete; the dialog shown after it
        // is awaited until it closes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        Dialog deleting = ShadowDialog.getLatestDialog();
        until("the delete", () -> !deleting.isShowing());
        assertFalse(gone.exists());
        assertToast(R.string.text_delete_successfully_string);
        // Unhide the rest: back to the recorded folder, else to the unhide folder.
        cell(vault, 1).performLongClick();
        // galleryNavSelect selects all, the two remaining files.
        tap(vault, R.id.galleryNavSelect);
        tap(vault, R.id.galleryPrivate);
        confirm();
        Dialog unhiding = ShadowDialog.getLatestDialog();
        until("the unhide", () -> !unhiding.isShowing());
        assertTrue(new File(trip, "b.jpg").exists());
        // A file with no record goes to PictureLock under the public Pictures folder.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory("Pictures"), "PictureLock/c.jpg").exists());
        assertFalse(kept.exists() || loose.exists());
        // Unhiding removes the database entries, and the empty vault shows its empty-state view
        // again.
        assertTrue(vault.storiesDatabase.getPrivateEntries().isEmpty());
        assertEquals(View.VISIBLE, vault.findViewById(R.id.loutNoDataLinearLayout).getVisibility());
    }

    /** Back during a selection ends it as the close button does; a second Back leaves the vault. */
    @Test
    public void backEndsTheSelectionThenLeavesTheVault() throws Exception {
        file(hide, "a.jpg", T0);
        file(hide, "b.jpg", T0 + 60_000);
        file(hide, "c.jpg", T0 + 120_000);
        VaultImageActivity vault = vault();
        cell(vault, 1).performLongClick();
        // The add button hides during a selection and returns after Back.
        assertEquals(View.GONE, vault.findViewById(R.id.addData).getVisibility());
        vault.onBackPressed();
        assertFalse(item(vault, 1).selected || vault.isFinishing());
        assertEquals(View.VISIBLE, ((View) vault.binding.toolbarLayout).getVisibility());
        assertEquals(View.GONE, ((View) vault.binding.selectToolbar).getVisibility());
        assertEquals(View.GONE, vault.findViewById(R.id.lltools).getVisibility());
        assertEquals(View.VISIBLE, vault.findViewById(R.id.addData).getVisibility());
        vault.onBackPressed();
        idle(300);
        // With no selection, Back leaves the vault.
        assertTrue(vault.isFinishing());
    }

    @Test
    public void tappingAnItemOpensThePrivateViewerAtIt() throws Exception {
        file(hide, "a.jpg", T0);
        file(hide, "b.jpg", T0 + 60_000);
        // Position 2 is a.jpg, the older file after the header and b.jpg.
        cell(vault(), 2).performClick();
        Intent viewer = next(PrivateImageShowActivity.class);
        // The position extra counts only files: adapter position 2 minus one header gives 1.
        assertEquals(1, viewer.getIntExtra(PrivateImageShowActivity.EXTRA_POSITION, -1));
        assertEquals(2, viewer.getStringArrayListExtra(PrivateImageShowActivity.EXTRA_PATHS).size());
    }

    /** Long-presses the first picture of a grid showing items (headers and MediaItems). */
    private static void longPressFirstPicture(RecyclerView grid, List<?> items) throws InterruptedException {
        // Waits until at least one MediaItem is in the list, then skips the header rows before it.
        until("the grid", () -> items.stream().anyMatch(item -> item instanceof MediaItem));
        idle(100);
        int position = 0;
        while (!(items.get(position) instanceof MediaItem)) {
            position++;
        }
        grid.findViewHolderForAdapterPosition(position).itemView.performLongClick();
    }

    /** Hidden with its folder recorded, and gone from the home grid. */
    private void assertHidden(File original, Activity activity) throws InterruptedException {
        // A hidden file keeps its name inside the vault folder.
        String hidden = new File(hide, original.getName()).getPath();
        // The database is opened through the test's activity to read the private entries.
        StoriesDatabase database = new StoriesDatabase((androidx.fragment.app.FragmentActivity) activity);
        until("the vault record", () -> database.getPrivateEntries().containsKey(hidden));
        // The entry's value is the folder the file came from.
        assertEquals(original.getParent(), database.getPrivateEntries().get(hidden));
        assertTrue(new File(hidden).exists());
        assertFalse(original.exists());
        RecyclerView grid = home.findViewById(R.id.photoRecyclerView);
        until("the home grid", () -> grid.getAdapter().getItemCount() == 0);
    }

    @Test
    public void hidingFromTheSelectionScreenMovesTheFileIntoTheVault() throws Exception {
        File original = file(trip, "a.jpg", T0);
        tap(vault(), R.id.addData);
        SelectionImageActivity selection = openNext(SelectionImageActivity.class);
        GalleryFragment grid = selection.mediaFragment;
        longPressFirstPicture(grid.getView().findViewById(R.id.photoRecyclerView), grid.displayItems);
        tap(selection, R.id.navMovePrivate);
        until("the delete request", () -> shadowOf(selection).getLastIntentSenderRequest() != null);
        // The system's request to delete the originals, allowed by the user.
        ShadowActivity.IntentSenderRequest request = shadowOf(selection).getLastIntentSenderRequest();
        // Sending the request starts the confirmation; MediaStoreProvider.confirm is given that
        // started intent, and RESULT_OK is then delivered under the request's own code.
        request.send();
        MediaStoreProvider.confirm(app, shadowOf(app).getNextStartedActivity());
        shadowOf(selection).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        assertHidden(original, selection);
    }

    @Test
    public void hidingFromAnAlbumMenuMovesTheSelectionIntoTheVault() throws Exception {
        File original = file(trip, "a.jpg", T0);
        passcodeSet();
        home = open(HomeMediaActivity.class, new Intent(app, HomeMediaActivity.class));
        tap(home, R.id.btn_albums);
        RecyclerView rows = openNext(HomeAlbumActivity.class).findViewById(R.id.albumRecycler);
        // Waits for the album rows to load before clicking the first one.
        until("the album list", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        AlbumImageActivity album = openNext(AlbumImageActivity.class);
        longPressFirstPicture(album.findViewById(R.id.galleryAlbumRecyclerView), album.items);
        tap(album, R.id.galleryMenuSelectImageView);
        // The menu opens as a popup, and its content view is a ListView of MenuItems.
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        // The move-to-vault entry is found by its id, not by a fixed position in the menu.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.galleryNavMovePrivate) {
                menu.performItemClick(null, i, 0);
            }
        }
        confirm();
        assertHidden(original, album);
        // The moved picture also leaves the album's own list.
        assertTrue(album.items.isEmpty());
    }

    @Test
    public void hidingFromTheViewerMovesTheShownFileIntoTheVault() throws Exception {
        File original = file(trip, "a.jpg", T0);
        passcodeSet();
        home = open(HomeMediaActivity.class, new Intent(app, HomeMediaActivity.class));
        RecyclerView grid = home.findViewById(R.id.photoRecyclerView);
        until("the photo grid", () -> grid.getChildCount() > 1);
        grid.getChildAt(1).performClick();
        ShowImageActivity viewer = openNext(ShowImageActivity.class);
        // The viewer's tools button hides the shown picture after the confirmation dialog.
        tap(viewer, R.id.imageToolsLayout);
        confirm();
        assertHidden(original, viewer);
    }
}
