/*
 * A full-screen about screen with two image buttons that switch between this screen and the help
 * screen, closing itself each time. Its link text opens a web address in whatever app handles
 * viewing it.
 */
package com.soltavex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutUs extends Activity implements OnClickListener
{
	ImageView imgAbout,imgHelp;
	TextView tlink;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView, because they cannot be changed
		// once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.activity_about_us);
		
		tlink=(TextView)findViewById(R.id.txtLink);
		
		imgAbout=(ImageView)findViewById(R.id.imageView1);
		imgHelp=(ImageView)findViewById(R.id.imageView2);
		
		imgAbout.setOnClickListener(this);
		imgHelp.setOnClickListener(this);
		tlink.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) 
	{
		if(v==imgAbout)
		{
			// This starts a fresh copy of this same screen and finishes the current one, so the
			// result is a reload rather than a second stacked copy.
			Intent i=new Intent(AboutUs.this,AboutUs.class);
			startActivity(i);
			finish();
		}
		else if(v==imgHelp)
		{
			Intent i=new Intent(AboutUs.this,Help.class);
			startActivity(i);
			finish();
		}
		else if(v==tlink)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.developer.example"));
			startActivity(intent);
		}
	}
}
