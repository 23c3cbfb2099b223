// Stand-in for the Dropbox sign-in, part of the local replacement in stubs/ (see README):
// no server is asked, linking succeeds at once.
package com.dropbox.client2;

/** The user's link to a Dropbox account. */
public class Session {
    private boolean linked;

    /** Signs the user in; here this always succeeds. */
    public void link() {
        linked = true;
    }

    public boolean isLinked() {
        return linked;
    }
}
