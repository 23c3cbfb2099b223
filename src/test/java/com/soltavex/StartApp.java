/*
 * Starts whichever activity the manifest names as launcher, with external storage pointed at
 * Sdcard.ROOT so it reads the PDFs already there. It prints each laid-out row's name, size and
 * date, then renders the window to a PNG. Native graphics mode makes drawing produce real pixels,
 * and nothing is asserted.
 */
package com.soltavex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (not a test: surefire skips this name unless asked with -Dtest=StartApp). It
 * starts the launcher screen as the host does, over the PDFs in target/work/mnt/sdcard/PDFFilesPaid,
 * prints the rows it shows and saves a picture of the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Unlike Sdcard.reset, this leaves the folder's contents alone, so the listing shows
        // whatever files were placed there.
        ShadowEnvironment.setExternalStorageDirectory(Sdcard.ROOT.toPath());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent rather than a fixed type, so the run follows any
        // change of launcher activity.
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Screen: " + screen.getSimpleName() + ", folder " + Sdcard.PDFS);
        ListView list = activity.findViewById(R.id.list01);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  " + text(row, R.id.txtpdfname) + " | " + text(row, R.id.txt_size)
                    + " | " + text(row, R.id.txtdate));
        }

        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and drawing the decor view captures the
        // whole window's content.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is one level above the working folder, made canonical so the printed location
        // is absolute and exact.
        File png = new File("../screen.png").getCanonicalFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the encoder ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
