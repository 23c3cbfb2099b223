/*
 * Drives uploads from the ticked list rows through DropboxActivity's login and upload buttons,
 * then compares the bytes that land in the folder dropbox-account with the source PDFs. That
 * folder is where DropboxAPI.putFile writes when the dropbox.account.dir property is unset. setUp
 * deletes the three names the tests use from that folder and makes AsyncTasks run inline, so each
 * upload is done when click returns.
 */
package com.soltavex;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Upload of the ticked PDFs to Dropbox, from the list through DropboxActivity. */
@RunWith(RobolectricTestRunner.class)
public class DropboxTest {
    private final File account = new File("dropbox-account");
    private File a, b;

    @Before
    public void setUp() throws Exception {
        Sdcard.reset(true);
        a = Sdcard.pdf("a.pdf", 1536);
        b = Sdcard.pdf("b.pdf", 10);
        new File(account, "a.pdf").delete();
        new File(account, "b.pdf").delete();
        new File(account, "c.pdf").delete();
        // Running AsyncTask work on the calling thread makes uploads synchronous; otherwise the
        // files and toasts might not exist yet when the assertions run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void click(DropboxActivity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs whatever the click and the upload tasks posted back to the
        // main thread, such as the toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void linkedAccountGetsTheTickedPdfs() throws Exception {
        ScannedHistory list = ListScreensTest.start(ScannedHistory.class);
        ListScreensTest.tick(list, "a.pdf", "b.pdf");
        shadowOf(list).clickMenuItem(R.id.dropbox);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(List.of("a.pdf", "b.pdf"), started.getSerializableExtra("mylist"));

        DropboxActivity screen = ListScreensTest.start(DropboxActivity.class, started);
        click(screen, R.id.dropbox_login);
        click(screen, R.id.upload_file);

        assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(new File(account, "a.pdf").toPath()));
        assertArrayEquals(Files.readAllBytes(b.toPath()), Files.readAllBytes(new File(account, "b.pdf").toPath()));
        // One toast per uploaded file, and both files arrive whole: a.pdf with 1536 bytes and
        // b.pdf with 10.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("File Uploaded Sucesfully!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadReadsTheListedFolderWhereverExternalStorageIs() throws Exception {
        // Sdcard.elsewhere moves external storage, so this passes only if the upload finds the
        // listed name under the current external storage folder.
        File c = new File(Sdcard.elsewhere(), "c.pdf");
        Files.write(c.toPath(), new byte[] {1, 2, 3});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DropboxActivity.class)
                .putExtra("mylist", new ArrayList<>(List.of("c.pdf")));
        DropboxActivity screen = ListScreensTest.start(DropboxActivity.class, intent);
        click(screen, R.id.dropbox_login);
        click(screen, R.id.upload_file);

        assertEquals("File Uploaded Sucesfully!", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(account, "c.pdf").toPath()));
    }

    @Test
    public void uploadBeforeLinkingFails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DropboxActivity.class)
                .putExtra("mylist", new ArrayList<>(List.of("a.pdf")));
        // Without the login click the session stays unlinked, so putFile throws, the failure toast
        // is expected and no file is written.
        click(ListScreensTest.start(DropboxActivity.class, intent), R.id.upload_file);

        assertEquals("Failed to upload file", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(account, "a.pdf").exists());
    }
}
