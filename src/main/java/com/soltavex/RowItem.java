package com.soltavex;

/**
 * One row of the PDF list: the file's name, its readable size and its date.
 */
public class RowItem
{
	private String imageName;
	private String size;
	private String date;

	public String getImageName()
	{
		return imageName;
	}

	public void setImageName(String imageName)
	{
		this.imageName = imageName;
	}

	public String getSize()
	{
		return size;
	}

	public void setSize(String size)
	{
		this.size = size;
	}

	public String getDate()
	{
		return date;
	}

	public void setDate(String date)
	{
		this.date = date;
	}
}
