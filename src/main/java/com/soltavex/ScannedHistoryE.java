/*
 * Lists the PDF files found in the PDFFilesPaid folder of external storage, each row showing name,
 * readable size and last-modified time, and lets the user tick rows and then email, delete or send
 * the ticked files to a Dropbox screen. onCreate builds the window and the top icons, then
 * initEnviroment fills parallel lists from the folder and sets a CustomAdapter over them. The
 * adapter's checkbox listeners keep the shared result list of ticked file names. The menu handlers
 * and the icon click handler read that list, so result is the only link between the rows and the
 * actions.
 */
package com.soltavex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ScannedHistoryE extends Activity implements OnClickListener {
	private static final String DEB_TAG = "ScannedHistory";

	public static ArrayList<Integer> checks = new ArrayList<Integer>();
	int clickCounter = 0;
	ImageView imgAbout, imgHelp, emailNow, imgDelete;
	public ArrayList<String> listItems = new ArrayList<String>();
	ListView list;
	/**
	 * Set to this activity in initEnviroment and then passed to the adapter as its Activity and
	 * used as the Toast context.
	 */
	public ScannedHistoryE CustomListView = null;
	public ArrayList<RowItem> CustomListViewValuesArr = new ArrayList<RowItem>();
	View v;
	public CustomAdapter adapter;
	/**
	 * Holds the folder listing from setListData; an empty array stands for a missing folder.
	 */
	public File[] imagelist;
	ArrayList<String> imagename;
	ArrayList<String> imageSize;
	ArrayList<String> createDate;
	/**
	 * Names of the currently ticked files, kept by the checkbox listeners in getView; share,
	 * delete and Dropbox each act on every name in it.
	 */
	ArrayList<String> result;
	List<InputStream> pdfs;

	File file;
	boolean flag = false;
	String path = "mnt/sdcard/PDFFiles/";
	/**
	 * One display string per file, built in the same order as imagelist.
	 */
	private String pdflist[];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this call and
		// the fullscreen flags come first.
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_scanned_history_e);
		AdView adview = (AdView) findViewById(R.id.ad);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
		imgAbout = (ImageView) findViewById(R.id.imageView1);
		imgHelp = (ImageView) findViewById(R.id.imageView2);
		emailNow = (ImageView) findViewById(R.id.imageView3);
		imgDelete = (ImageView) findViewById(R.id.imageView4);
		imgAbout.setOnClickListener(this);
		imgHelp.setOnClickListener(this);
		emailNow.setOnClickListener(this);
		imgDelete.setOnClickListener(this);
		// Fills the list and sets its adapter; pdfs is only used later by onActivityResult, so
		// creating it here is early enough.
		initEnviroment();
		pdfs = new ArrayList<InputStream>();

	}

	/**************** Called when Item click in ListView ************************/
	@SuppressWarnings("static-access")
	public void onItemClick(int mPosition) {

		// Fetches the row for the given position and shows a short notice using this activity as
		// context.
		RowItem tempValues = CustomListViewValuesArr.get(mPosition);
		// SHOW ALERT
		Toast.makeText(CustomListView, "clicked", Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.e(DEB_TAG, "-------------OnRestart-------------");
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.i(DEB_TAG, "-------------On Start-----------------");
	}

	private void initEnviroment() {

		// The name, size and date lists must exist before setListData adds to them, and result
		// must exist before the CustomAdapter constructor clears it.
		CustomListView = this;
		imagename = new ArrayList<String>();
		imageSize = new ArrayList<String>();
		createDate = new ArrayList<String>();
		result = new ArrayList<String>();
		setListData();
		list = (ListView) findViewById(R.id.list01);

		/**************** Create Custom Adapter *********/
		Resources res = getResources();
		adapter = new CustomAdapter(CustomListView, CustomListViewValuesArr,
				res);
		// With no files the list gets no adapter, so the adapter's one-row fallback for empty data
		// is never shown here.
		if (CustomListViewValuesArr.size() == 0) {
			list.setAdapter(null);
		} else
			list.setAdapter(adapter);
		this.registerForContextMenu(list);

	}

	private void setListData() {
		// Only this folder is scanned; share, delete, view and upload all rebuild paths under the
		// same folder from the bare file name.
		File base = new File(Environment.getExternalStorageDirectory(),
				"/PDFFilesPaid");
		// Keeps only names ending in lower-case ".pdf", so a file named "X.PDF" is not listed.
		imagelist = base.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File file, String name) {
				return name.endsWith(".pdf");
			}
		});
		// listFiles returns null when the folder does not exist yet
		if (imagelist == null)
			imagelist = new File[0];

		pdflist = new String[imagelist.length];
		for (int i = 0; i < imagelist.length; i++) {
			final RowItem rowItem = new RowItem();
			// Name, size and date joined with spaces, e.g. a 1536-byte file gives its name, then
			// "1.5 KB", then the formatted time.
			pdflist[i] = imagelist[i].getName() + "   "
					+ readableFileSize(imagelist[i].length()) + "  "
					+ findDate(imagelist[i]);
			imagename.add(imagelist[i].getName());
			imageSize.add(readableFileSize(imagelist[i].length()));
			createDate.add(findDate(imagelist[i]));
			Log.d(DEB_TAG, "image names are" + imagename.get(i));
			rowItem.setImageName(imagename.get(i));
			rowItem.setSize(imageSize.get(i));
			rowItem.setDate(createDate.get(i));
			// Each RowItem copies the i-th entry of the three parallel lists, so the lists and
			// CustomListViewValuesArr stay index-aligned.
			CustomListViewValuesArr.add(rowItem);
		}

	}

	@SuppressLint("SimpleDateFormat")
	private String findDate(File file) {
		// Formats the file's lastModified time in local time as month/day/year with 24-hour clock.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		String lastModDate = sdf.format(file.lastModified());
		return lastModDate;
	}

	/**
	 * Get readable file size.
	 * 
	 * @param size
	 *            the file size
	 * @return readable file size.
	 */
	private String readableFileSize(long size) {
		// Zero-length files, and any negative length, show as "0" without a unit, which also keeps
		// log10 away from zero.
		if (size <= 0)
			return "0";
		final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
		// Picks the 1024-power below the size, e.g. 1536 gives log10 3.19 / 3.01 = 1.06, truncated
		// to 1, so 1536/1024 = 1.5 is shown as "1.5 KB"; 500 gives 0 and "500 B".
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		return new DecimalFormat("#,##0.#").format(size
				/ Math.pow(1024, digitGroups))
				+ " " + units[digitGroups];
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.splash_screen, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.share:
			// Puts one file URI per ticked name into a multi-attachment send intent and opens a
			// chooser; with nothing ticked it only shows a prompt.
			if (result.size() >= 1) {
				Intent ei = new Intent(Intent.ACTION_SEND_MULTIPLE);
				ei.setType("plain/text");
				ei.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
				ei.putExtra(Intent.EXTRA_SUBJECT, "");

				ArrayList<Uri> uris = new ArrayList<Uri>();
				for (int i = 0; i < result.size(); i++) {
					File fileIn = new File(Environment.getExternalStorageDirectory() + "/PDFFilesPaid/"
							+ result.get(i));

					Uri u = Uri.fromFile(fileIn);
					uris.add(u);
				}
				ei.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
				// onActivityResult has no case for 12345, so nothing is done when the chooser
				// returns.
				startActivityForResult(
						Intent.createChooser(ei, "Sending multiple attachment"),
						12345);
			} else
				Toast.makeText(getBaseContext(), "Please Select file",
						Toast.LENGTH_SHORT).show();
			return true;

		case R.id.delete:
			// Deletes each ticked file, showing its name as it goes; the return value of delete is
			// not checked.
			if (result.size() >= 1) {
				flag = true;
				Log.d(DEB_TAG, "result size is" + result.size());
				for (int i = 0; i < result.size(); i++) {
					File file = new File(Environment.getExternalStorageDirectory() + "/PDFFilesPaid/"
							+ result.get(i));
					Log.d(DEB_TAG, "value of file" + file);
					Log.d(DEB_TAG, "value of result" + result.get(i));
					Toast.makeText(getBaseContext(), "" + result.get(i),
							Toast.LENGTH_SHORT).show();
					file.delete();
				}
				Toast.makeText(getApplicationContext(), "File is deleted",
						Toast.LENGTH_LONG).show();
				// Starts this activity again and finishes the current one, so the new instance
				// rescans the folder and result starts empty.
				Intent i = new Intent(this, ScannedHistoryE.class);
				startActivity(i);
				finish();
			} else
				Toast.makeText(getBaseContext(), "Please Select file",
						Toast.LENGTH_SHORT).show();
			return true;

		case R.id.dropbox:
			if (result.size() >= 1) {
				Intent i = new Intent(this,DropboxActivity.class);
				// Hands the whole list of ticked names to DropboxActivity under the "mylist"
				// extra.
				i.putExtra("mylist", result);
				startActivity(i);
			} else
				Toast.makeText(getBaseContext(), "Please Select file",
						Toast.LENGTH_SHORT).show();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent intent) {
		super.onActivityResult(reqCode, resultCode, intent);
		// Only request code 5 is handled, and only when data came back; the returned data string
		// is used as the base name of an output file ending in ".pdf".
		if (intent != null) {
			switch (reqCode) {
			case 5:
				String requiredValue = intent.getDataString();
				// Needs at least two ticked files; each one is opened as an input stream and kept
				// in pdfs, and a missing file is only logged.
				if (result.size() >= 2) {
					for (int i = 0; i < result.size(); i++) {
						try {
							pdfs.add(new FileInputStream(Environment.getExternalStorageDirectory() + "/PDFFilesPaid/" + result.get(i)));
							FileOutputStream output = new FileOutputStream(
									Environment.getExternalStorageDirectory() + "/PDFFilesPaid/" + requiredValue + ".pdf");
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
					}
				} else {
					Toast.makeText(getBaseContext(),
							"Please Select Two or more files",
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Empties the name list that getView checks before filling a row.
		imagename.clear();
		Log.d(DEB_TAG,
				"--------------------Inside onDestroy Method------------------------");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d(DEB_TAG,
				"--------------------Inside onStop Method------------------------");
	}

	/****************************************************************/
	/********* Adapter Class extends with BaseAdapter and implements with OnClickListener ************/
	public class CustomAdapter extends BaseAdapter implements OnClickListener {
		/*********** Declare Used Variables *********/
		private LayoutInflater inflater = null;
		public Activity activity;
		private ArrayList data;
		public Resources res;
		RowItem tempValues = null;
		int i = 0;

		/************* CustomAdapter Constructor *****************/
		public CustomAdapter(Activity a, ArrayList d, Resources resLocal) {

			/********** Take passed values **********/
			activity = a;
			data = d;
			res = resLocal;

			/*********** Layout inflator to call external xml layout () ***********/
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Clears the shared selection so a new adapter starts with no files ticked.
			notifyDataSetChanged();
			result.clear();
		}

		/******** What is the size of Passed Arraylist Size ************/
		public int getCount() {

			// Returns 1 for empty data so the list still has one row, which getView leaves
			// unfilled because imagename is empty.
			if (data.size() <= 0)
				return 1;
			return data.size();
		}

		public Object getItem(int position) {
			// Returns the position itself rather than the RowItem; getView reads the RowItem
			// straight from data.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/********* Create a holder Class to contain inflated xml file elements *********/
		class ViewHolder {
			public CheckBox check1;
			public TextView date;
			public TextView size;
			public TextView imageName;
			public ImageView image;

		}

		/****** Depends upon data size called for each row , Create each ListView row *****/
		@SuppressLint("NewApi")
		public View getView(int position, View convertView, ViewGroup parent) {

			View vi = convertView;
			final ViewHolder holder;

			// A new row inflates the layout and caches its child views in a ViewHolder tag; a
			// recycled row reuses that holder.
			if (convertView == null) {

				/****** Inflate list_items.xml file for each row *******/
				vi = inflater.inflate(R.layout.list_items, null);

				/****** View Holder Object to contain list_items.xml file elements ******/

				holder = new ViewHolder();
				holder.size = (TextView) vi.findViewById(R.id.txt_size);
				holder.date = (TextView) vi.findViewById(R.id.txtdate);
				holder.imageName = (TextView) vi.findViewById(R.id.txtpdfname);
				holder.image = (ImageView) vi
						.findViewById(R.id.img_product_image);
				holder.check1 = (CheckBox) vi.findViewById(R.id.checkbox01);

				/************ Set holder with LayoutInflater ************/
				vi.setTag(holder);

			} else
				holder = (ViewHolder) vi.getTag();

			// Rows are only filled when files were found, so the single fallback row never reads
			// data.
			if (imagename.size() > 0) {

				/***** Get each Model object from Arraylist ********/
				tempValues = (RowItem) data.get(position);

				/************ Set Model values in Holder elements ***********/

				holder.size.setText(tempValues.getSize());
				holder.date.setText(tempValues.getDate());
				holder.imageName.setText(tempValues.getImageName());
				holder.image.setBackgroundResource(R.drawable.pdf);
				// A reused row shows the tick of its new file; the old listener is dropped first so
				// that this does not change the selection.
				holder.check1.setOnCheckedChangeListener(null);
				// Because the tick comes from result, a file's selection survives its row being
				// scrolled away and reused.
				holder.check1.setChecked(result.contains(tempValues.getImageName()));

				/****** Set CheckBox checked to true while Click on Checkbox **********/
				holder.check1.setOnCheckedChangeListener(new OnCheckedChangeListener()
						{

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Ticking adds the row's shown file name to result; unticking clears flag
						// and removes that name from result.
						if (isChecked) {
							holder.check1.setChecked(true);
							adapter.notifyDataSetChanged();
							result.add((String) holder.imageName.getText());
						} else {
							flag = false;
							result.remove((String) holder.imageName.getText());
						}
					}
				});

				holder.imageName.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// Tapping the name asks another app to open the file as
							// "application/pdf"; any exception, such as no app to handle the
							// intent, is ignored.
							Intent intent = new Intent(Intent.ACTION_VIEW);
							File file = new File(Environment.getExternalStorageDirectory() + "/PDFFilesPaid/"
									+ holder.imageName.getText());
							intent.setDataAndType(Uri.fromFile(file),
									"application/pdf");
							startActivity(intent);
						} catch (Exception e) {
						}
					}
				});
				adapter.notifyDataSetChanged();
			}
			return vi;
		}

		@SuppressWarnings("unchecked")
		public void setChecked(boolean checked) {
			// flag is the activity's field: delete sets it true and unticking a row sets it false.
			flag = checked;
		}

		public boolean isChecked() {
			return flag;
		}

		@Override
		public void onClick(View v) {
		}

		/********* Called when Item click in ListView ************/
		private class OnItemClickListener implements OnClickListener {
			private int mPosition;

			OnItemClickListener(int position) {
				mPosition = position;
			}

			@Override
			public void onClick(View arg0) {

				// Forwards the stored position to onItemClick of the hosting activity, cast to
				// ScannedHistory.
				ScannedHistory sct = (ScannedHistory) activity;

				/****** Call onItemClick Method inside ScannedHistory Class *********/
				sct.onItemClick(mPosition);
			}
		}
	}

	/* End Of Class CustomAdapter */

	@Override
	public void onClick(View v) {
		// One listener serves all four top icons, told apart by comparing the clicked view with
		// each field.
		if (v == imgAbout) {
			Intent i = new Intent(this, AboutUs.class);
			startActivity(i);
		} else if (v == imgHelp) {
			Intent i = new Intent(this, Help.class);
			startActivity(i);
		} else if (v == emailNow) {
			// Same steps as the share menu item: one file URI per ticked name in a
			// multi-attachment chooser.
			if (result.size() >= 1) {
				Intent ei = new Intent(Intent.ACTION_SEND_MULTIPLE);
				ei.setType("plain/text");
				ei.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
				ei.putExtra(Intent.EXTRA_SUBJECT, "");

				ArrayList<Uri> uris = new ArrayList<Uri>();
				for (int i = 0; i < result.size(); i++) {
					File fileIn = new File(Environment.getExternalStorageDirectory() + "/PDFFilesPaid/"
							+ result.get(i));

					Uri u = Uri.fromFile(fileIn);
					uris.add(u);
				}
				ei.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
				startActivityForResult(
						Intent.createChooser(ei, "Sending multiple attachment"),
						12345);
			} else
				Toast.makeText(getBaseContext(), "Please Select file",
						Toast.LENGTH_SHORT).show();
		} else if (v == imgDelete) {
			// Same deletion loop as the delete menu item, then opens ScannedHistory and finishes
			// this activity.
			if (result.size() >= 1) {
				flag = true;
				Log.d(DEB_TAG, "result size is" + result.size());
				for (int i = 0; i < result.size(); i++) {
					File file = new File(Environment.getExternalStorageDirectory() + "/PDFFilesPaid/"
							+ result.get(i));
					Log.d(DEB_TAG, "value of file" + file);
					Log.d(DEB_TAG, "value of result" + result.get(i));
					Toast.makeText(getBaseContext(), "" + result.get(i),
							Toast.LENGTH_SHORT).show();
					file.delete();
				}
				Toast.makeText(getApplicationContext(), "File is deleted",
						Toast.LENGTH_LONG).show();
				Intent i = new Intent(this, ScannedHistory.class);
				startActivity(i);
				finish();
			} else {
				Toast.makeText(getBaseContext(), "Please Select file",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
