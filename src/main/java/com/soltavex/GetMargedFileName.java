/*
 * The same name prompt as the plain file-name screen, but without the full-screen setup. It hands
 * back the intent it was launched with, so any extras the caller sent return alongside the added
 * "filename" entry, again with result code 7.
 */
package com.soltavex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

public class GetMargedFileName extends Activity
{
	EditText edtFileName;
	Button bSave;
	String fileName;
	@SuppressLint("SdCardPath")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_get_marged_file_name);
		
		edtFileName=(EditText)findViewById(R.id.edtMargeMargeFileName);
		bSave=(Button)findViewById(R.id.btnSaveMargeFile);
		
		bSave.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				fileName=edtFileName.getText().toString().trim();				
				
				if(fileName.length()!=0)
				{			
					File f = new File(Environment.getExternalStorageDirectory() + "/PDFFilesPaid/"+fileName+".pdf");		
					if(f.exists())
					{
						Toast.makeText(getBaseContext(), "file name Already exits. Please enter another name", Toast.LENGTH_LONG).show();
					}
					else
					{
						// Shows the full target path, for example PDFFilesPaid/merged.pdf under
						// external storage, before returning. The file itself is not created here.
						Toast.makeText(getBaseContext(), ""+f, Toast.LENGTH_LONG).show();
						Intent i=getIntent();
						i.putExtra("filename", fileName);
						// A blank or already used name leaves the screen open; only this branch
						// ends it.
						setResult(7,i);
						finish();
	
					}
				}
				else
				{
					Toast.makeText(getBaseContext(), "Please provide file name", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}
