/*
 * Asks the user for a PDF name and returns it to the caller with result code 7 and a "filename"
 * extra. It returns only when the name is non-blank and no file of that name already exists under
 * PDFFilesPaid on external storage.
 */
package com.soltavex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

public class GetFileName extends Activity
{
	EditText txtGetFileName;
	Button bSaveFileName;
	
	String filename;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	
		setContentView(R.layout.activity_get_file_name);
		
		txtGetFileName=(EditText)findViewById(R.id.edtGetFileName);
		bSaveFileName=(Button)findViewById(R.id.btnSaveGetFileName);
		
		bSaveFileName.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// Trimming makes input of only spaces count as empty, and turns " report " into
				// report.
				filename=txtGetFileName.getText().toString().trim();
				
				if(filename.length()!=0)
				{
			
					// This path is built the same way as in the PDF writer screen, so report maps
					// to PDFFilesPaid/report.pdf. If that file exists, the screen stays open for
					// another try.
					File f = new File(Environment.getExternalStorageDirectory() + "/PDFFilesPaid/"+filename+".pdf");
		
					if(f.exists())
					{
						Toast.makeText(getBaseContext(), "file name Already exits. Please enter another name", Toast.LENGTH_LONG).show();
					}
					else
					{
						Intent returnIntent = new Intent();
						returnIntent.putExtra("filename",filename);
						setResult(7,returnIntent);
						finish();
					}
				}
				else
				{
					Toast.makeText(getBaseContext(), "Please enter file name", Toast.LENGTH_LONG).show();
				}
			}
		});
	
	}
}
