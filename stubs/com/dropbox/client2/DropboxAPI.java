// Small working replacement of the Dropbox client and service (see README): the account is a
// local folder, named by the system property "dropbox.account.dir" (default "dropbox-account"
// under the working folder), and an upload stores the stream's bytes there.
package com.dropbox.client2;

import com.dropbox.client2.exception.DropboxException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/** Calls to a Dropbox account through a session that must be linked first. */
public class DropboxAPI<S extends Session> {
    public static final String ACCOUNT_DIR_PROPERTY = "dropbox.account.dir";

    private final S session;

    public DropboxAPI(S session) {
        this.session = session;
    }

    public S getSession() {
        return session;
    }

    /**
     * Stores length bytes of the stream at path in the account, replacing what stood there.
     * parentRev and listener are accepted and not used.
     */
    public void putFile(String path, InputStream stream, long length, String parentRev,
            Object listener) throws DropboxException {
        if (!session.isLinked()) {
            throw new DropboxException("Account is not linked");
        }
        File target = new File(System.getProperty(ACCOUNT_DIR_PROPERTY, "dropbox-account"), path);
        try {
            byte[] data = stream.readNBytes((int) length);
            target.getParentFile().mkdirs();
            Files.write(target.toPath(), data);
        } catch (IOException e) {
            throw new DropboxException("Upload of " + path + " failed", e);
        }
    }
}
