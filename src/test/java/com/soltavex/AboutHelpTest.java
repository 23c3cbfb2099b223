/*
 * Checks where the About and Help screens' image buttons and link lead: the click helper presses a
 * view, then reads the intent that the screen started. About is expected to finish itself when it
 * opens About or Help, so the new screen takes its place. It stays open when it hands its link to
 * a browser with ACTION_VIEW. Help opens both screens without finishing.
 */
package com.soltavex;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The About and Help screens. */
@RunWith(RobolectricTestRunner.class)
public class AboutHelpTest {
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent has to be
        // read before the next click.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aboutOpensAboutOrHelpInItsPlaceAndTheSiteOnTop() {
        AboutUs about = ListScreensTest.start(AboutUs.class);
        Intent again = click(about, R.id.imageView1);
        assertEquals(AboutUs.class.getName(), again.getComponent().getClassName());
        assertTrue(about.isFinishing());

        // Starting About from the intent it just launched checks that this second instance's Help
        // button works too.
        about = ListScreensTest.start(AboutUs.class, again);
        assertEquals(Help.class.getName(), click(about, R.id.imageView2).getComponent().getClassName());
        assertTrue(about.isFinishing());

        about = ListScreensTest.start(AboutUs.class);
        Intent site = click(about, R.id.txtLink);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.developer.example", site.getDataString());
        assertFalse(about.isFinishing());
    }

    @Test
    public void helpOpensAboutAndAnotherHelp() {
        Help help = ListScreensTest.start(Help.class);
        assertEquals(AboutUs.class.getName(), click(help, R.id.imageView1).getComponent().getClassName());
        assertEquals(Help.class.getName(), click(help, R.id.imageView2).getComponent().getClassName());
        assertFalse(help.isFinishing());
    }
}
