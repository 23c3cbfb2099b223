// Stand-in for the Dropbox SDK's error type, part of the local replacement in stubs/ (see README).
package com.dropbox.client2.exception;

/** A call to the Dropbox service failed. */
public class DropboxException extends Exception {
    public DropboxException(String message) {
        super(message);
    }

    public DropboxException(String message, Throwable cause) {
        super(message, cause);
    }
}
