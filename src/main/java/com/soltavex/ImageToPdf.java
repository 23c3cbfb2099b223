/*
 * Builds a PDF named by the user and saves it under PDFFilesPaid on external storage. The PDF
 * holds the typed text in bold 25-point Helvetica, followed by an image read from a fixed path.
 * The iText document must be bound to a writer, then opened, filled and closed, in that order. If
 * a step fails, the partial file is closed and deleted.
 */
package com.soltavex;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageToPdf extends Activity
{
	private Button btnSave;
	private EditText edtName;
	String filename;
	private EditText PDFText;
	/**
	 * Defaults to a single space and is overwritten from the text box on each save.
	 */
	String txtpdf=" ";
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
      
        setContentView(R.layout.activity_image_to_pdf);
        
    	btnSave=(Button)findViewById(R.id.btnConvertPdfSave);
    	edtName=(EditText) findViewById(R.id.edtPdfName);
    	PDFText=(EditText)findViewById(R.id.edtPDFText);
    	
    	btnSave.setOnClickListener(new OnClickListener()
    	{
			@Override
			public void onClick(View v) 
			{
				filename=edtName.getText().toString().trim();
				txtpdf=PDFText.getText().toString().trim();

				if(filename.length()!=0)
				{
					// There is no existence check here, so opening the stream replaces any file of
					// the same name.
					File pdf = new File(Environment.getExternalStorageDirectory() + "/PDFFilesPaid/"+filename+".pdf");
					FileOutputStream out = null;
					try 
					{
			        	Document document = new Document();
			        	// The writer must be bound before open(); the output file is created here,
			        	// and the catch below closes and removes it if a later step fails.
			        	out = new FileOutputStream(pdf);
			        	PdfWriter.getInstance(document, out);
		
			            Font font1 = new Font(Font.FontFamily.HELVETICA, 25, Font.BOLD);

			            document.open();
			            Image image = Image.getInstance("mnt/sdcard/tmp.jpg");
	
			            document.add(new Paragraph(txtpdf, font1));
			            document.add(image);
	
			            document.close();
	
			        	Toast.makeText(getApplicationContext()," File Saved Successfully in /sdcard/PDFFilesPaid ",Toast.LENGTH_LONG).show();
					} 
					catch(Exception e) 
					{
						// This is null when opening the stream itself failed, and in that case
						// there is no partial file to remove.
						if(out!=null)
						{
							try { out.close(); } catch(IOException ignored) { }
							pdf.delete();
						}
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								Toast.makeText(ImageToPdf.this, "err "+e.getMessage(), Toast.LENGTH_LONG).show();
							}
						});
					}
					finally
					{
			    		// This runs after both success and failure, but not for a blank name, so
			    		// an empty name leaves the screen open.
			    		finish();
		        	}
				}
				else
				{
					Toast.makeText(getApplicationContext()," Please Enter File Name",Toast.LENGTH_LONG).show();
				}
			}
 		});
    }
}
