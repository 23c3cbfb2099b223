/*
 * Uploads one named file from the PDFFilesPaid folder of external storage to a Dropbox path on a
 * background thread, then shows a success or failure Toast.
 */
package com.soltavex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.exception.DropboxException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class UploadFileToDropbox extends AsyncTask<Void, Void, Boolean> {

    private DropboxAPI<?> dropbox;
    private String path;
    private String filename;
    private Context context;

    public UploadFileToDropbox(Context context, DropboxAPI<?> dropbox,
            String path,String myfile) {
        // Keeps the application context, so the Toast in onPostExecute does not depend on the
        // calling activity still existing.
        this.context = context.getApplicationContext();
        this.dropbox = dropbox;
        this.path = path;
        this.filename = myfile;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        FileInputStream fis = null;
       try {
            File tempFile = new File(Environment.getExternalStorageDirectory() + "/PDFFilesPaid/"+filename);
            fis = new FileInputStream(tempFile);
            // The remote name is path and filename joined directly, so path must end with its own
            // separator.
            String path2 = path + filename;
            dropbox.putFile(path2, fis, tempFile.length(), null, null);
            return true;
        } catch (IOException e) {
        e.printStackTrace();
        } catch (DropboxException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the stream on success and on both failure paths.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException or DropboxException, so any failure reports false.
        return false;
    }

    protected void onPostExecute(Boolean result) {
        if(result)
        {
        	Toast.makeText(context, "File Uploaded Sucesfully!",Toast.LENGTH_LONG).show();
        }
        else
        	Toast.makeText(context, "Failed to upload file",Toast.LENGTH_LONG).show();
    }

}
