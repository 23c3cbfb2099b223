/*
 * Lists the PDF files in the PDFFilesPaid folder of external storage and lets the user tick rows,
 * then email, delete or hand the ticked files to DropboxActivity. onCreate calls initEnviroment,
 * which has setListData build one RowItem per file and then binds them to a CustomAdapter. Each
 * row's checkbox adds or removes its file name in the shared result list. The share, delete and
 * Dropbox actions read result and rebuild full paths as path plus name. Deleting restarts the
 * activity so the list is read from disk again.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class ScannedHistory extends Activity implements View.OnClickListener {

	/**
	 * Assigned in initEnviroment; row listeners inside the adapter call notifyDataSetChanged on
	 * it.
	 */
	public CustomAdapter adapter;

	/**
	 * Holds this activity once initEnviroment runs; used as the Context for the adapter and the
	 * item-click toast.
	 */
	public ScannedHistory CustomListView = null;
	/**
	 * Bare file names of the ticked rows, in tick order. The actions prefix them with path, so
	 * they must not carry a directory.
	 */
	ArrayList<String> result;
	File file;

	public static ArrayList<Integer> checks = new ArrayList<Integer>();

	public ArrayList<RowItem> CustomListViewValuesArr = new ArrayList<RowItem>();

	public ArrayList<String> listItems = new ArrayList<String>();

	private static final String DEB_TAG = "ScannedHistory";

	List<InputStream> pdfs;

	View v;
	/**
	 * Set when a delete starts and cleared when a box is unticked; the adapter exposes it through
	 * setChecked and isChecked.
	 */
	boolean flag = false;

	/**
	 * Ends with a slash so that path plus a bare file name from result forms a full file path.
	 */
	String path = Environment.getExternalStorageDirectory() + "/PDFFilesPaid/";
	ListView list;

	private String[] pdflist;

	ArrayList<String> imagename;
	ArrayList<String> imageSize;
	ArrayList<String> createDate;

	ImageView emailNow;
	ImageView imgAbout, imgHelp, imgDelete;

	public File[] imagelist;

	int clickCounter = 0;

	/**
	 * Ad loading and the click listeners are set up before initEnviroment, which fills the list.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_pdflist);

		AdView adview = (AdView) findViewById(R.id.ad);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);

		imgAbout = (ImageView) findViewById(R.id.imageView1);
		imgHelp = (ImageView) findViewById(R.id.imageView2);
		imgDelete = (ImageView) findViewById(R.id.imageView4);
		imgAbout.setOnClickListener(this);
		imgHelp.setOnClickListener(this);
		imgDelete.setOnClickListener(this);

		// initEnviroment must run before anything reads result, because it allocates that list and
		// the adapter constructor clears it.
		initEnviroment();
		pdfs = new ArrayList<InputStream>();

	}

	/**
	 * Reached through the adapter's OnItemClickListener with the row position; it looks up that
	 * RowItem and shows a toast.
	 */
	public void onItemClick(int mPosition) {
		RowItem tempValues = CustomListViewValuesArr.get(mPosition);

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

	/**
	 * The three parallel lists are created empty here so that index i in each matches the i-th
	 * file that setListData adds.
	 */
	private void initEnviroment() {
		CustomListView = this;
		imagename = new ArrayList<String>();
		imageSize = new ArrayList<String>();
		createDate = new ArrayList<String>();

		result = new ArrayList<String>();
		setListData();

		list = (ListView) findViewById(R.id.list01);

		// Create custom adapter for listview
		Resources res = getResources();

		// The adapter is built even when no files exist. With an empty list the ListView gets no
		// adapter, so it shows no rows at all, including getCount's one-row placeholder.
		adapter = new CustomAdapter(CustomListView, CustomListViewValuesArr, res);
		if (CustomListViewValuesArr.size() == 0)
			list.setAdapter(null);
		else
			list.setAdapter(adapter);
		registerForContextMenu(list);

	}

	/**
	 * Uses the same folder as path, built with File(parent, child) instead of string
	 * concatenation.
	 */
	private void setListData() {

		File images = new File(Environment.getExternalStorageDirectory(),
				"/PDFFilesPaid");

		// The match is case sensitive: a name ending in ".PDF" is not listed.
		imagelist = images.listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.endsWith(".pdf");
			}
		});
		// listFiles returns null when the folder does not exist yet
		if (imagelist == null)
			imagelist = new File[0];

		// One entry per file: name, size and modification date joined by spaces.
		pdflist = new String[imagelist.length];

		for (int i = 0; i < imagelist.length; i++) {
			RowItem item = new RowItem();
			pdflist[i] = imagelist[i].getName() + "   "
					+ readableFileSize(imagelist[i].length()) + "  "
					+ findDate(imagelist[i]);

			imagename.add(imagelist[i].getName());

			imageSize.add(readableFileSize(imagelist[i].length()));

			createDate.add(findDate(imagelist[i]));

			// imagename.get(i) is the entry just added, because the list started empty in
			// initEnviroment.
			Log.d(DEB_TAG, "image names are" + imagename.get(i));

			item.setImageName(imagename.get(i));
			item.setSize(imageSize.get(i));
			item.setDate(createDate.get(i));

			CustomListViewValuesArr.add(item);

		}

	}

	/**
	 * Formats the file's last-modified time as month/day/year and a 24-hour clock, using the
	 * default locale and time zone.
	 */
	@SuppressLint("SimpleDateFormat")
	private String findDate(File file) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		String lastModDate = sdf.format(file.lastModified());
		return lastModDate;

	}

	// convert File size to readable format
	private String readableFileSize(long s) {
		// Zero or negative sizes return "0" with no unit.
		if (s <= 0)
			return "0";
		final String[] unit = new String[] { "B", "KB", "MB", "GB", "TB" };
		// The unit index is the base-1024 order of magnitude. For s = 1536,
		// log10(1536)/log10(1024) ≈ 1.06, which truncates to 1. Then 1536/1024 formats as "1.5
		// KB". For s = 500 the index is 0, giving "500 B".
		int digitgroup = (int) (Math.log10(s) / Math.log10(1024));
		return new DecimalFormat("#,##0.#").format(s
				/ Math.pow(1024, digitgroup)) + " " + unit[digitgroup];
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.splash_screen, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Sends every ticked file as a file Uri attachment through a chooser. Request code 12345
		// has no case in onActivityResult.
		case R.id.share:
			if (result.size() >= 1) {

				final Intent ei = new Intent(Intent.ACTION_SEND_MULTIPLE);

				ei.setType("plain/text");

				ei.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });

				// Subject for mail

				ei.putExtra(Intent.EXTRA_SUBJECT, "");

				final ArrayList<Uri> uris = new ArrayList<Uri>();

				for (int i = 0; i < result.size(); i++) {

					final File fileIn = new File(path + result.get(i));

					Uri u = Uri.fromFile(fileIn);

					uris.add(u);

				}

				ei.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

				startActivityForResult(Intent.createChooser(ei,
						"Sending multiple attachment"), 12345);

			} else {
				Toast.makeText(getBaseContext(), "Please Select file",
						Toast.LENGTH_SHORT).show();

			}
			return true;

		// Deletes each ticked file and ignores the result of delete. It then starts a fresh
		// ScannedHistory and finishes this one, so the new list is read from disk and starts with
		// nothing ticked.
		case R.id.delete:
			if (result.size() >= 1) {

				flag = true;

				File file1;

				Log.d(DEB_TAG, "result size is" + result.size());

				for (int i = 0; i < result.size(); i++) {

					file1 = new File(path + result.get(i));

					Log.d(DEB_TAG, "value of file" + file1);

					Log.d(DEB_TAG, "value of result" + result.get(i));

					Toast.makeText(getBaseContext(), result.get(i) + "",
							Toast.LENGTH_SHORT).show();
					file1.delete();

				}
				Toast.makeText(getApplicationContext(), "File is deleted",
						Toast.LENGTH_LONG).show();

				Intent intent = new Intent(this, ScannedHistory.class);
				startActivity(intent);
				finish();
			} else {
				Toast.makeText(getBaseContext(), "Please Select file",
						Toast.LENGTH_SHORT).show();
			}

			return true;

		case R.id.dropbox:
			if (result.size() >= 1) {

				Intent i = new Intent(this, DropboxActivity.class);
				// An ArrayList matches the Serializable overload of putExtra, so DropboxActivity
				// receives the names under key "mylist".
				i.putExtra("mylist", result);
				startActivity(i);

			} else {
				Toast.makeText(getBaseContext(), "Please Select file",
						Toast.LENGTH_SHORT).show();

			}
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Does nothing when the returned Intent is null.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent in) {
		super.onActivityResult(requestCode, resultCode, in);
		if (in != null) {
			switch (requestCode) {
			case 5:
				// The data string is used as a file name for the output PDF in the same folder.
				String requiredValue = in.getDataString();

				// At least two ticked files are needed. Each one is opened as a stream and
				// collected in pdfs.
				if (result.size() >= 2) {

					for (int i = 0; i < result.size(); i++) {
						try {
							pdfs.add(new FileInputStream(path + result.get(i)));
							FileOutputStream output = new FileOutputStream(path
									+ requiredValue + ".pdf");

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
			default:
				break;
			}

		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Empties the name list. getView fills rows only while that list is non-empty.
		imagename.clear();
		Log.d(DEB_TAG, "--------------------Inside onDestroy Method------------------------");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d(DEB_TAG,"--------------------Inside onStop Method------------------------");
	}

	@Override
	public void onClick(View v) {
		if (v == imgAbout) {
			Intent i = new Intent(this, AboutUs.class);
			startActivity(i);
		} else if (v == imgHelp) {
			Intent i = new Intent(this, Help.class);
			startActivity(i);
		} else if (v == emailNow) {
			if (result.size() >= 1) {
				final Intent ei = new Intent(Intent.ACTION_SEND_MULTIPLE);
				ei.setType("plain/text");
				ei.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
				ei.putExtra(Intent.EXTRA_SUBJECT, "");

				final ArrayList<Uri> uris = new ArrayList<Uri>();

				for (int i = 0; i < result.size(); i++) {

					final File fileIn = new File(path + result.get(i));
					Uri u = Uri.fromFile(fileIn);
					uris.add(u);
				}

				ei.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
				startActivityForResult(Intent.createChooser(ei,
						"Sending multiple attachment"), 12345);
			} else {
				Toast.makeText(getBaseContext(), "Please Select file",
						Toast.LENGTH_SHORT).show();
			}
		} else if (v == imgDelete) {
			if (result.size() >= 1) {
				flag = true;

				File file1;

				Log.d(DEB_TAG, "result size is" + result.size());

				for (int i = 0; i < result.size(); i++) {

					file1 = new File(path + result.get(i));

					Log.d(DEB_TAG, "value of file" + file1);

					Log.d(DEB_TAG, "value of result" + result.get(i));

					Toast.makeText(getBaseContext(), result.get(i) + "",
							Toast.LENGTH_SHORT).show();
					file1.delete();
				}
				Toast.makeText(getApplicationContext(), "File is deleted",
						Toast.LENGTH_LONG).show();
				Intent intent = new Intent(this, ScannedHistory.class);
				startActivity(intent);
				finish();
			} else {
				Toast.makeText(getBaseContext(), "Please Select file",
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Binds RowItem objects to rows of list_items. Ticking a row keeps the outer result list in
	 * step with the checkboxes, and tapping a name opens that file.
	 */
	public class CustomAdapter extends BaseAdapter implements View.OnClickListener {

		int i = 0;

		private ArrayList data;

		public Resources res;

		RowItem tempValues = null;

		private LayoutInflater inflater = null;

		public Activity activity;

		public CustomAdapter(Activity act, ArrayList CustomListViewValuesArr,
				Resources resLocal) {
			/***** Take passed values ****/
			activity = act;
			this.data = CustomListViewValuesArr;
			res = resLocal;
			/**********
			 * Layout inflator to call external xml layout ()
			 ***********/
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			notifyDataSetChanged();
			// Construction starts the selection empty. A rebuilt adapter never keeps ticks from
			// before.
			result.clear();
		}

		public int getCount() {

			// Reports one row when the data is empty. getView leaves that row unfilled because
			// imagename is then empty too.
			return data.size() <= 0 ? 1 : data.size();
		}

		/**
		 * Returns the position itself, not the RowItem. Callers must index data themselves.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/********* Create a holder Class to contain inflated xml file elements *********/
		class ViewHolder {

			public TextView size, date, imageName;
			public ImageView image;
			public CheckBox check1;
		}

		/****** Depends upon data size called for each row , Create each ListView row *****/
		@SuppressLint("NewApi")
		public View getView(int position, View convertView, ViewGroup parent) {

			View vi = convertView;
			ViewHolder holder;

			if (convertView == null) {

				/****** Inflate the row layout ******/
				vi = inflater.inflate(R.layout.list_items, null);

				/****** View Holder Object to contain list_items.xml file elements ******/

				holder = new ViewHolder();

				holder.size = (TextView) vi.findViewById(R.id.txt_size);
				holder.date = (TextView) vi.findViewById(R.id.txtdate);
				holder.imageName = (TextView) vi.findViewById(R.id.txtpdfname);

				holder.image = (ImageView) vi.findViewById(R.id.img_product_image);
				holder.check1 = (CheckBox) vi.findViewById(R.id.checkbox01);

				/************ Set holder with LayoutInflater ************/
				vi.setTag(holder);

			} else
				holder = (ViewHolder) vi.getTag();
			// Rows are filled only while file names exist. Otherwise the placeholder row keeps
			// whatever it was inflated or recycled with.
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
				holder.check1.setChecked(result.contains(tempValues.getImageName()));
				/******** Set Item Click Listner for LayoutInflater for each row *******/

				holder.check1
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							// The listener is replaced on every bind, so it always refers to the
							// file this row currently shows.
							public void onCheckedChanged(
									CompoundButton buttonView, boolean isChecked) {

								if (isChecked) {
									holder.check1.setChecked(true);

									adapter.notifyDataSetChanged();
									result.add((String) holder.imageName
											.getText());

								} else {
									flag = false;
									// Casting to String selects List.remove(Object), so the name
									// is removed by value and not by index.
									result.remove((String) holder.imageName
											.getText());
								}
							}
						});

				// The file to open comes from the row's displayed name, so it follows recycled
				// rows.
				holder.imageName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							Intent target = new Intent(Intent.ACTION_VIEW);
							File file = new File(path
									+ holder.imageName.getText());
							target.setDataAndType(Uri.fromFile(file),
									"application/pdf");
							startActivity(target);
						} catch (Exception e) {
							Toast.makeText(
									getBaseContext(),
									"Please install Adobe Reader to view your PDF file",
									Toast.LENGTH_LONG).show();
						}
					}
				});
				adapter.notifyDataSetChanged();
			}
			return vi;
		}

		/**
		 * Writes the outer activity's flag rather than state of its own.
		 */
		public void setChecked(boolean b) {
			flag = b;
		}

		public boolean isChecked() {
			return flag;
		}

		@Override
		public void onClick(View v) {

		}

		/**
		 * Remembers a row position and forwards it to ScannedHistory.onItemClick. The activity
		 * passed to the adapter must therefore be a ScannedHistory.
		 */
		private class OnItemClickListener implements View.OnClickListener {
			private int mPosition;

			OnItemClickListener(int position) {
				mPosition = position;
			}

			@Override
			public void onClick(View arg0) {

				ScannedHistory sct = (ScannedHistory) activity;

				/**** Call onItemClick Method inside ScannedHistory ****/

				sct.onItemClick(mPosition);
			}
		}
	}

}
