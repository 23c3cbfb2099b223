/*
 * A plain holder pairing a label and an icon with an intent to launch.
 */
package com.soltavex;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropOption 
{
	public CharSequence title;
	public Drawable icon;
	public Intent appIntent;
}
