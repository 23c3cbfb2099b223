/*
 * A full-screen help screen whose two image buttons launch either the about screen or a new copy
 * of this help screen.
 */
package com.soltavex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class Help extends Activity implements OnClickListener
{
	ImageView imgAbout,imgHelp;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	
		setContentView(R.layout.activity_help);
		
		imgAbout=(ImageView)findViewById(R.id.imageView1);
		imgHelp=(ImageView)findViewById(R.id.imageView2);
		
		imgAbout.setOnClickListener(this);
		imgHelp.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) 
	{
		// Unlike the about screen, neither branch calls finish, so each tap stacks another screen
		// on top of this one.
		if(v==imgAbout)
		{
			Intent i=new Intent(Help.this,AboutUs.class);
			startActivity(i);
		}
		else if(v==imgHelp)
		{
			Intent i=new Intent(Help.this,Help.class);
			startActivity(i);
		}
	}
}
