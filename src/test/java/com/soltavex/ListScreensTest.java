/*
 * Tests the PDF list screens through helpers that the other test classes also call. start builds
 * an activity through its full setup and drains the main looper, and row finds the laid-out list
 * child whose name text matches. tick clicks a row's checkbox, and sharedUris unwraps a chooser
 * around an ACTION_SEND_MULTIPLE intent. Every test begins with PDFFilesPaid holding a.pdf of 1536
 * bytes and b.pdf of 10. Results are read from toasts, files on disk and the intents a screen
 * started.
 */
package com.soltavex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The PDF list: ScannedHistory, and ScannedHistoryD and E where they differ from it. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    private File a, b;

    @Before
    public void setUp() throws Exception {
        Sdcard.reset(true);
        a = Sdcard.pdf("a.pdf", 1536);
        b = Sdcard.pdf("b.pdf", 10);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the list is
        // laid out and its rows exist as children before a test looks for them.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs anything posted to the main thread during setup, so the screen is settled when it
        // is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static View row(Activity activity, String name) {
        ListView list = activity.findViewById(R.id.list01);
        // getChildCount counts only laid-out rows, so a row scrolled out of view is reported as
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row, R.id.txtpdfname).equals(name)) {
                return row;
            }
        }
        // An AssertionError makes a missing row fail the test with that row's name.
        throw new AssertionError("no row " + name);
    }

    static void tick(Activity activity, String... names) {
        for (String name : names) {
            // Each click toggles the checkbox, so naming a file twice unticks it again.
            row(activity, name).findViewById(R.id.checkbox01).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<Uri> sharedUris(Intent started) {
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, and that intent's EXTRA_STREAM
        // list holds the file URIs.
        Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        return send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void launcherListsEveryPdfWithSizeDateAndIcon() throws Exception {
        // The zero-byte PDF is still listed and the .txt file is not, which gives three rows
        // together with a.pdf and b.pdf.
        Sdcard.pdf("empty.pdf", 0);
        Sdcard.pdf("notes.txt", 5);
        // Resolving the launcher intent through the package manager checks that the manifest makes
        // ScannedHistory the launcher activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.soltavex");
        assertEquals(ScannedHistory.class.getName(), launch.getComponent().getClassName());
        ScannedHistory screen = start(ScannedHistory.class, launch);

        assertEquals(3, ((ListView) screen.findViewById(R.id.list01)).getChildCount());
        View row = row(screen, "a.pdf");
        // 1536 bytes divided by 1024 gives 1.5, shown with one decimal and KB; b.pdf's 10 bytes
        // stay in B, and a zero length shows as a bare 0.
        assertEquals("1.5 KB", text(row, R.id.txt_size));
        // The expected date is formatted from the file's own modification time in the default time
        // zone, so the result does not depend on when the test runs.
        assertEquals(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(a.lastModified()),
                text(row, R.id.txtdate));
        ImageView icon = row.findViewById(R.id.img_product_image);
        // The icon is set as the view's background and is identified by the drawable resource it
        // was created from.
        assertEquals(R.drawable.pdf, shadowOf(icon.getBackground()).getCreatedFromResId());
        assertEquals("10 B", text(row(screen, "b.pdf"), R.id.txt_size));
        assertEquals("0", text(row(screen, "empty.pdf"), R.id.txt_size));
    }

    @Test
    public void emptyOrMissingFolderShowsNoRows() throws Exception {
        // reset(false) leaves PDFFilesPaid missing. Both a missing folder and one with no PDF are
        // expected to leave the list with no adapter at all, rather than an empty one.
        Sdcard.reset(false);
        assertNull(((ListView) start(ScannedHistory.class).findViewById(R.id.list01)).getAdapter());
        Sdcard.reset(true);
        Sdcard.pdf("notes.txt", 5);
        assertNull(((ListView) start(ScannedHistory.class).findViewById(R.id.list01)).getAdapter());
    }

    @Test
    public void shareSendsTheTickedFiles() {
        ScannedHistory screen = start(ScannedHistory.class);
        // b.pdf is ticked and then unticked, so only a.pdf remains selected and exactly one URI is
        // shared.
        tick(screen, "a.pdf", "b.pdf", "b.pdf");

        assertTrue(shadowOf(screen).clickMenuItem(R.id.share));
        List<Uri> uris = sharedUris(shadowOf(screen).getNextStartedActivity());
        assertEquals(1, uris.size());
        assertEquals(a.getPath(), uris.get(0).getPath());
    }

    @Test
    public void aRecycledRowShowsTheTickOfItsNewFile() {
        for (Class<? extends Activity> kind : List.of(ScannedHistory.class, ScannedHistoryD.class, ScannedHistoryE.class)) {
            Activity screen = start(kind);
            tick(screen, "a.pdf");
            ListView list = screen.findViewById(R.id.list01);
            View rowA = row(screen, "a.pdf");
            int positionA = list.getPositionForView(rowA);

            // With two rows, 1 - positionA is b.pdf's position. Passing a.pdf's ticked row as
            // convertView makes the adapter rebind it to an unticked file, so the tick must come
            // from state kept per file, not from the reused view.
            View reused = list.getAdapter().getView(1 - positionA, rowA, list);
            assertEquals("b.pdf", text(reused, R.id.txtpdfname));
            assertFalse(kind.getSimpleName(), ((CheckBox) reused.findViewById(R.id.checkbox01)).isChecked());
            reused = list.getAdapter().getView(positionA, reused, list);
            assertTrue(((CheckBox) reused.findViewById(R.id.checkbox01)).isChecked());
            // The Dropbox menu item then lists only a.pdf, showing that rebinding left the
            // selection unchanged.
            shadowOf(screen).clickMenuItem(R.id.dropbox);
            assertEquals(List.of("a.pdf"), shadowOf(screen).getNextStartedActivity().getSerializableExtra("mylist"));
        }
    }

    @Test
    public void openShareAndDeleteFindTheListedFileWhereverExternalStorageIs() throws Exception {
        // elsewhere moves external storage before any screen starts, so all three screens must
        // open, share and delete c.pdf at the new location. The file is rewritten on each pass
        // because the delete removes it.
        File c = new File(Sdcard.elsewhere(), "c.pdf");
        for (Class<? extends Activity> kind : List.of(ScannedHistory.class, ScannedHistoryD.class, ScannedHistoryE.class)) {
            Files.write(c.toPath(), new byte[] {1});
            Activity screen = start(kind);
            row(screen, "c.pdf").findViewById(R.id.txtpdfname).performClick();
            assertEquals(kind.getSimpleName(), c.getPath(), shadowOf(screen).getNextStartedActivity().getData().getPath());
            tick(screen, "c.pdf");
            shadowOf(screen).clickMenuItem(R.id.share);
            assertEquals(c.getPath(), sharedUris(shadowOf(screen).getNextStartedActivity()).get(0).getPath());
            shadowOf(screen).clickMenuItem(R.id.delete);
            assertFalse(c.exists());
        }
    }

    @Test
    public void nothingTickedAsksToSelectAFile() {
        ScannedHistory screen = start(ScannedHistory.class);
        // With nothing ticked, share, delete and Dropbox each toast the same prompt, and the
        // imageView4 delete button adds a fourth toast. Nothing is started and no file is removed.
        for (int item : new int[] {R.id.share, R.id.delete, R.id.dropbox}) {
            shadowOf(screen).clickMenuItem(item);
            assertEquals("Please Select file", ShadowToast.getTextOfLatestToast());
        }
        screen.findViewById(R.id.imageView4).performClick();
        assertEquals(4, ShadowToast.shownToastCount());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(a.exists() && b.exists());
    }

    @Test
    public void deleteRemovesTheTickedFilesAndStartsTheListAgain() {
        ScannedHistory screen = start(ScannedHistory.class);
        tick(screen, "a.pdf");
        // Delete is expected to remove only the ticked files, toast, finish the screen and start a
        // fresh ScannedHistory, so the list is rebuilt from disk.
        shadowOf(screen).clickMenuItem(R.id.delete);

        assertFalse(a.exists());
        assertTrue(b.exists());
        assertEquals("File is deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScannedHistory.class.getName(), again.getComponent().getClassName());

        // The restarted list shows the one remaining file, b.pdf, and the imageView4 button
        // deletes it just as the menu item did.
        ScannedHistory next = start(ScannedHistory.class, again);
        assertEquals(1, ((ListView) next.findViewById(R.id.list01)).getChildCount());
        tick(next, "b.pdf");
        next.findViewById(R.id.imageView4).performClick();
        assertFalse(b.exists());
        assertTrue(next.isFinishing());
    }

    @Test
    public void tapOnANameOpensThePdf() {
        ScannedHistory screen = start(ScannedHistory.class);
        row(screen, "a.pdf").findViewById(R.id.txtpdfname).performClick();

        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(a.getPath(), view.getData().getPath());
        // The view intent pairs the file path with the application/pdf type, so only PDF viewers
        // can answer it.
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void tapWithNoPdfViewerTellsToInstallOneOnlyOnTheLauncher() {
        // checkActivities(true) makes starting an intent that no activity resolves throw, as on a
        // device without a PDF viewer. The launcher list then toasts an install hint.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ScannedHistory screen = start(ScannedHistory.class);
        row(screen, "a.pdf").findViewById(R.id.txtpdfname).performClick();
        assertEquals("Please install Adobe Reader to view your PDF file", ShadowToast.getTextOfLatestToast());

        ScannedHistoryE e = start(ScannedHistoryE.class);
        row(e, "a.pdf").findViewById(R.id.txtpdfname).performClick();
        // The count stays at one, because ScannedHistoryE shows no toast of its own when no viewer
        // exists.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aboutAndHelpButtonsOpenTheirScreens() {
        ScannedHistory screen = start(ScannedHistory.class);
        screen.findViewById(R.id.imageView1).performClick();
        assertEquals(AboutUs.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.imageView2).performClick();
        assertEquals(Help.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void variantDButtonOpensDropboxWithTheTickedNames() {
        ScannedHistoryD screen = start(ScannedHistoryD.class);
        tick(screen, "b.pdf");
        // On ScannedHistoryD the imageView3 button opens DropboxActivity with the ticked names
        // under "mylist", the extra DropboxActivity reads.
        screen.findViewById(R.id.imageView3).performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(DropboxActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(List.of("b.pdf"), started.getSerializableExtra("mylist"));
    }

    @Test
    public void variantEButtonSharesAndItsDeleteStartsTheLauncher() {
        ScannedHistoryE screen = start(ScannedHistoryE.class);
        tick(screen, "b.pdf");
        // On ScannedHistoryE the same button shares instead, and its delete starts the launcher
        // ScannedHistory rather than this screen again.
        screen.findViewById(R.id.imageView3).performClick();
        assertEquals(b.getPath(), sharedUris(shadowOf(screen).getNextStartedActivity()).get(0).getPath());

        screen.findViewById(R.id.imageView4).performClick();
        assertFalse(b.exists());
        assertEquals(ScannedHistory.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
