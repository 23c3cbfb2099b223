/*
 * Fills ImageToPdf's name and heading fields, presses save and inspects the result with iText's
 * PdfReader. Page 1 must hold the heading as text in a Helvetica-Bold font, plus one image XObject
 * made from tmp.jpg at the sdcard root. setUp clears PDFFilesPaid and deletes tmp.jpg, so each
 * test writes the picture it needs. Without that picture the screen is expected to toast an error
 * starting "err " and still finish.
 */
package com.soltavex;

import android.widget.EditText;

import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** ImageToPdf, which writes a heading and mnt/sdcard/tmp.jpg into a new PDF. */
@RunWith(RobolectricTestRunner.class)
public class ImageToPdfTest {
    @Before
    public void setUp() {
        Sdcard.reset(true);
    }

    private static ImageToPdf save(String name, String heading) {
        ImageToPdf screen = ListScreensTest.start(ImageToPdf.class);
        ((EditText) screen.findViewById(R.id.edtPdfName)).setText(name);
        ((EditText) screen.findViewById(R.id.edtPDFText)).setText(heading);
        screen.findViewById(R.id.btnConvertPdfSave).performClick();
        return screen;
    }

    @Test
    public void writesThePdfWithTheHeadingAndTheImage() throws Exception {
        // A blank 40 by 30 RGB picture is enough, since the test checks only that an image object
        // exists, not its pixels.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(Sdcard.ROOT, "tmp.jpg"));
        ImageToPdf screen = save("scan", "My heading");

        assertEquals(" File Saved Successfully in /sdcard/PDFFilesPaid ", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        PdfReader pdf = new PdfReader(new File(Sdcard.PDFS, "scan.pdf").getPath());
        assertEquals("My heading", PdfTextExtractor.getTextFromPage(pdf, 1).trim());
        PdfDictionary resources = pdf.getPageResources(1);
        PdfDictionary font = resources.getAsDict(PdfName.FONT);
        // Takes the first font the page's resources list and reads its BaseFont, which PDF writes
        // as a name with a leading slash.
        assertEquals("/Helvetica-Bold", font.getAsDict(font.getKeys().iterator().next()).get(PdfName.BASEFONT).toString());
        PdfDictionary images = resources.getAsDict(PdfName.XOBJECT);
        assertNotNull(images);
        assertEquals(PdfName.IMAGE, images.getAsStream(images.getKeys().iterator().next()).get(PdfName.SUBTYPE));
    }

    @Test
    public void writesThePdfWhereTheListReadsWhereverExternalStorageIs() throws Exception {
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(Sdcard.ROOT, "tmp.jpg"));
        // Once elsewhere has moved external storage, the PDF must appear in that new folder, even
        // though the toast still names /sdcard/PDFFilesPaid.
        File pdfs = Sdcard.elsewhere();
        save("scan", "My heading");
        assertEquals(" File Saved Successfully in /sdcard/PDFFilesPaid ", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(pdfs, "scan.pdf").exists());
    }

    @Test
    public void refusesAnEmptyNameAndReportsAMissingImage() {
        // A name of one space counts as empty, so the screen toasts and stays open, and no PDF is
        // attempted.
        ImageToPdf screen = save(" ", "heading");
        assertEquals(" Please Enter File Name", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        screen = save("scan", "heading");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("err "));
        assertTrue(screen.isFinishing());
    }
}
