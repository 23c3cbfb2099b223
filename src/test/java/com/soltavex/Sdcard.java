package com.soltavex;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The app's sdcard under the working folder, made one folder with Robolectric's external storage. */
final class Sdcard {
    static final File ROOT = new File("mnt/sdcard").getAbsoluteFile();
    static final File PDFS = new File(ROOT, "PDFFilesPaid");

    private Sdcard() {
    }

    /** Points external storage at ROOT and leaves PDFFilesPaid empty, or missing when made is false. */
    static void reset(boolean made) {
        ShadowEnvironment.setExternalStorageDirectory(ROOT.toPath());
        empty(PDFS);
        PDFS.delete();
        new File(ROOT, "tmp.jpg").delete();
        if (made) {
            PDFS.mkdirs();
        }
    }

    /** Points external storage at a folder other than ROOT and returns its PDFFilesPaid, made and empty. */
    static File elsewhere() {
        File root = new File("storage/emulated/0").getAbsoluteFile();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        File pdfs = new File(root, "PDFFilesPaid");
        empty(pdfs);
        pdfs.mkdirs();
        return pdfs;
    }

    private static void empty(File folder) {
        File[] old = folder.listFiles();
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
    }

    static File pdf(String name, int size) throws IOException {
        File f = new File(PDFS, name);
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            data[i] = (byte) (i * 7 + name.length());
        }
        Files.write(f.toPath(), data);
        return f;
    }
}
