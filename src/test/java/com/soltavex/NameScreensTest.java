/*
 * Tests the two screens that ask for a new PDF's name by typing into each screen's field and
 * pressing its save button. Both are expected to trim the name and refuse a blank one with their
 * own toast. They must also refuse a name whose PDF already exists in PDFFilesPaid under the
 * current external storage. Otherwise they return result code 7 with the name in the "filename"
 * extra. GetFileName answers with a new intent, while GetMargedFileName puts the name on its
 * launching intent and returns that same object.
 */
package com.soltavex;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** GetFileName and GetMargedFileName, which ask for a new PDF's name. */
@RunWith(RobolectricTestRunner.class)
public class NameScreensTest {
    @Before
    public void setUp() throws Exception {
        Sdcard.reset(true);
        Sdcard.pdf("taken.pdf", 10);
    }

    private static void save(Activity screen, int edit, int button, String name) {
        ((EditText) screen.findViewById(edit)).setText(name);
        screen.findViewById(button).performClick();
    }

    @Test
    public void getFileNameReturnsTheNameWithCode7() {
        GetFileName screen = ListScreensTest.start(GetFileName.class);
        // The spaces around "report" are expected to be trimmed before the name is checked and
        // returned.
        save(screen, R.id.edtGetFileName, R.id.btnSaveGetFileName, " report ");

        assertEquals(7, shadowOf(screen).getResultCode());
        assertEquals("report", shadowOf(screen).getResultIntent().getStringExtra("filename"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void getMargedFileNameReturnsTheLaunchingIntentWithTheName() {
        Intent launching = new Intent(RuntimeEnvironment.getApplication(), GetMargedFileName.class);
        GetMargedFileName screen = ListScreensTest.start(GetMargedFileName.class, launching);
        save(screen, R.id.edtMargeMargeFileName, R.id.btnSaveMargeFile, "merged");

        // The toast shows the full path the merged PDF will take, merged.pdf inside PDFFilesPaid
        // under external storage.
        assertEquals(new File(Sdcard.PDFS, "merged.pdf").getPath(), ShadowToast.getTextOfLatestToast());
        assertEquals(7, shadowOf(screen).getResultCode());
        // assertSame proves the result is the launching intent itself, so the caller finds the
        // name on the very intent it sent.
        assertSame(screen.getIntent(), shadowOf(screen).getResultIntent());
        assertEquals("merged", screen.getIntent().getStringExtra("filename"));
        assertTrue(screen.isFinishing());
    }

    private static void assertRefusesAnEmptyOrTakenName(Activity screen, int edit, int button, String empty) {
        save(screen, edit, button, "   ");
        assertEquals(empty, ShadowToast.getTextOfLatestToast());
        // The name "taken" clashes with taken.pdf from setUp, so the .pdf suffix is expected to be
        // added before the existence check.
        save(screen, edit, button, "taken");
        assertEquals("file name Already exits. Please enter another name", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void bothScreensRefuseAnEmptyOrTakenName() {
        assertRefusesAnEmptyOrTakenName(ListScreensTest.start(GetFileName.class),
                R.id.edtGetFileName, R.id.btnSaveGetFileName, "Please enter file name");
        assertRefusesAnEmptyOrTakenName(ListScreensTest.start(GetMargedFileName.class),
                R.id.edtMargeMargeFileName, R.id.btnSaveMargeFile, "Please provide file name");
    }

    @Test
    public void bothScreensRefuseANameTakenInExternalStorageWhereverItIs() throws Exception {
        // With storage moved elsewhere, other.pdf exists only there, so each screen must look
        // under the current external storage. A total of two toasts shows that neither screen went
        // on to save.
        Files.write(new File(Sdcard.elsewhere(), "other.pdf").toPath(), new byte[] {1});
        save(ListScreensTest.start(GetFileName.class), R.id.edtGetFileName, R.id.btnSaveGetFileName, "other");
        assertEquals("file name Already exits. Please enter another name", ShadowToast.getTextOfLatestToast());
        save(ListScreensTest.start(GetMargedFileName.class), R.id.edtMargeMargeFileName, R.id.btnSaveMargeFile, "other");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("file name Already exits. Please enter another name", ShadowToast.getTextOfLatestToast());
    }
}
