/*
 * Keeps one Dropbox client whose session the login button links. The upload button starts a
 * separate UploadFileToDropbox task for each file name in the launching intent's "mylist" extra.
 * Login has to come first, because putFile throws DropboxException while the session is unlinked.
 */
package com.soltavex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.Session;

import java.util.ArrayList;

/**
 * Links the Dropbox account, then uploads each PDF named in the "mylist" extra to the account's
 * root; UploadFileToDropbox toasts how each upload went.
 */
public class DropboxActivity extends Activity implements OnClickListener
{
	Button bLogin, bUpload;
	ArrayList<String> mylist;
	DropboxAPI<Session> dropbox;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_dropbox);

		mylist = getIntent().getStringArrayListExtra("mylist");
		dropbox = new DropboxAPI<Session>(new Session());

		bLogin = (Button) findViewById(R.id.dropbox_login);
		bUpload = (Button) findViewById(R.id.upload_file);
		bLogin.setOnClickListener(this);
		bUpload.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		if (v == bLogin)
		{
			dropbox.getSession().link();
		}
		else if (v == bUpload)
		{
			for (String name : mylist)
			{
				// Every task gets the same client, so all uploads share the one linked session,
				// and the "/" folder places each name at the account's root.
				new UploadFileToDropbox(this, dropbox, "/", name).execute();
			}
		}
	}
}
