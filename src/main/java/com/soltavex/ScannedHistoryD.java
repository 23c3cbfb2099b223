/*
 * Lists the PDF files in the PDFFilesPaid folder on external storage, one row per file with its
 * name, size, modified date and a checkbox. Ticking a row adds its file name to the shared
 * `result` list, and every action reads that list. The actions are sharing the files, deleting
 * them, and handing the names to DropboxActivity. The options menu and the header images both
 * reach these actions, and delete and Dropbox work the same way from either. onCreate fills the
 * row data with setListData before it builds the adapter, and the adapter's constructor empties
 * `result`, so each new list starts with nothing selected.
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
import android.view.Window;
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

/**
 * The activity is the click listener for the four header images, and onClick tells them apart by
 * comparing view references.
 */
public  class  ScannedHistoryD  extends Activity implements OnClickListener  {
	
	private static final String DEB_TAG = "ScannedHistory";
	int clickCounter=0;
	/**
	 * imagename, imageSize and createDate are filled together by setListData, so index i of each
	 * list describes the same file.
	 */
	ArrayList<String> imagename;
	ArrayList<String> imageSize;
	ArrayList<String> createDate;
	/**
	 * Holds bare file names, not paths, for the ticked rows; every action joins each name onto the
	 * PDFFilesPaid folder before using it.
	 */
	ArrayList<String> result;
	 public  CustomAdapter adapter;  
	 /**
	  * Set to this in initEnviroment and then used as the Context for the adapter and for the
	  * toast in onItemClick.
	  */
	 public ScannedHistoryD CustomListView = null;
	 public  ArrayList<String> listItems=new ArrayList<String>();
	 public static ArrayList<Integer> checks=new ArrayList<Integer>();
	 ImageView imgDelete;
	 ImageView imgAbout;
	 ImageView imgHelp;
	
	 ImageView imgDropbox;
	 /**
	  * One RowItem per PDF, in the order listFiles returned them; the adapter reads these by list
	  * position.
	  */
	 public ArrayList<RowItem> CustomListViewValuesArr = new ArrayList<RowItem>(); 
	 ListView list ;
	 public File[] imagelist;
	 File file;
	 private String[] pdflist;
	 
	 List<InputStream> pdfs;
	 
	  /**
	   * Set to true when a delete starts and to false when any box is unticked; setChecked and
	   * isChecked in the adapter also read and write it.
	   */
	  boolean flag=false;
	  String path="mnt/sdcard/PDFFiles/";
	 protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
					    WindowManager.LayoutParams.FLAG_FULLSCREEN);
			 // The layout must be set first, because every findViewById call below, including the
			 // one inside initEnviroment, looks up views in it.
			 setContentView(R.layout.activity_scanned_history_d);
				AdView adview = (AdView)findViewById(R.id.ad); 
				 AdRequest adRequest = new AdRequest.Builder().build();
				 adview.loadAd(adRequest);

	imgAbout=(ImageView)findViewById(R.id.imageView1);	
	imgHelp=(ImageView)findViewById(R.id.imageView2);	
	imgDropbox=(ImageView)findViewById(R.id.imageView3);
	imgDelete = (ImageView)findViewById(R.id.imageView4);
	imgAbout.setOnClickListener(this);
	imgHelp.setOnClickListener(this);
	imgDropbox.setOnClickListener(this);
	imgDelete.setOnClickListener(this);
			 // Reads the folder and attaches the list; it runs after the listeners are set but
			 // before pdfs exists, so nothing it calls can touch pdfs.
			 this.initEnviroment();
			
			 pdfs = new ArrayList<InputStream>();
			
			}
	 public void onItemClick(int mPosition)
		{
			// A position outside CustomListViewValuesArr throws IndexOutOfBoundsException here,
			// before any toast is shown.
			RowItem tempValues = CustomListViewValuesArr.get(mPosition);
								
			
			// SHOW ALERT 

			Toast.makeText(CustomListView,
			"clicked",
			Toast.LENGTH_LONG)
			.show();
		  
		}
		@Override
			protected void onRestart() {
				super.onRestart();
				Log.e(DEB_TAG, "-------------OnRestart-------------");
			}
			@Override
			protected void onStart()
			{
				super.onStart();
				Log.i(DEB_TAG, "-------------On Start-----------------");
			}
			/**
			 * Loads the PDF list data and sets up the list view and its adapter.
			 */
			
			private void initEnviroment()
			{
				// The adapter below receives this reference as its activity, so it must be
				// assigned before the adapter is constructed.
				CustomListView=this;
				imagename = new ArrayList<String>();
				imageSize=new ArrayList<String>();
				createDate=new ArrayList<String>();
				result=new ArrayList<String>();
				
				// This must run before the adapter is built, because the adapter keeps a reference
				// to CustomListViewValuesArr and reads its size.
				this.setListData();
				this.list =(ListView)findViewById(R.id.list01);
				
				Resources res = getResources();
				adapter = new CustomAdapter(CustomListView, CustomListViewValuesArr, res); 
				// getCount reports 1 for an empty list, so when there are no files the adapter is
				// left off and the list shows no rows at all.
				if(CustomListViewValuesArr.size()==0)
				{
					list.setAdapter(null);
				}
				else
				{
				list.setAdapter(adapter);
				}
				registerForContextMenu(list);
			}
			private void setListData(){
				File images = new File(Environment  
		                .getExternalStorageDirectory(), "/PDFFilesPaid");
					// The filter is case-sensitive, so a file named "a.PDF" is not listed.
					imagelist = images.listFiles(  
			                new FilenameFilter() {  
			                    @Override  
			                    public boolean accept(File dir, String name) {  
			                        return name.endsWith(".pdf");  
			                    }  
			                });
					// listFiles returns null when the folder does not exist yet
					if (imagelist == null) {
						imagelist = new File[0];
					}
					pdflist = new String[imagelist.length];  
					for (int i = 0; i < imagelist.length; i++) {  
						RowItem rowItem = new RowItem(); 
						// Each entry joins name, size and date; for example, "a.pdf   1.5 KB
						// 01/02/2024 10:00:00".
						pdflist[i] = imagelist[i].getName() + "   "  
		                        + readableFileSize(imagelist[i].length()) + "  "  
		                        + findDate(imagelist[i]);  
		               this.imagename.add(imagelist[i].getName());
		               this.imageSize.add(readableFileSize(imagelist[i].length()));
		               this.createDate.add(findDate(imagelist[i]));
		               // get(i) returns the name that was just added only because initEnviroment
		               // creates these lists empty right before this loop runs.
		               Log.d(DEB_TAG, "image names are" + this.imagename.get(i));
		               rowItem.setImageName(this.imagename.get(i));
			       		rowItem.setSize(this.imageSize.get(i));
			       		rowItem.setDate(this.createDate.get(i));
							
							
							CustomListViewValuesArr.add(rowItem);
					}
			}
					@SuppressLint("SimpleDateFormat")
					private String findDate(File file) {  
		        SimpleDateFormat sdf = new SimpleDateFormat(  
		                "MM/dd/yyyy HH:mm:ss");  
		        String lastModDate = sdf.format(file.lastModified());  
		        return lastModDate;  
		    }
					/**
					 * Picks the unit from the base-1024 logarithm. For example, 1536 gives 1.058,
					 * which truncates to 1, so the result is 1536/1024 = "1.5 KB"; 1023 gives
					 * group 0 and "1,023 B".
					 */
					private String readableFileSize(long size) {  
				        // This also keeps Math.log10 from being called with 0, which would return
				        // negative infinity.
				        if (size <= 0)  
				            return "0";  
				        final String[] units = new String[] { "B", "KB", "MB", "GB",  
				                "TB" };  
				        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));  
				        return new DecimalFormat("#,##0.#").format(size  
				                / Math.pow(1024, digitGroups))  
				                + " " + units[digitGroups];  
				    }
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
						// Handle action bar item clicks here.
						int id = item.getItemId();
						// All three actions need at least one ticked file and show "Please Select
						// file" otherwise; each returns true to mark the item as handled.
						switch(id){
				        case R.id.share:
				        	
				        	if(result.size()>=1){
				        		// Sends every selected file as a separate stream Uri in a single
				        		// multi-attachment intent.
				        		Intent ei = new Intent(Intent.ACTION_SEND_MULTIPLE );
				        		ei.setType("plain/text");
								ei.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
								ei.putExtra(Intent.EXTRA_SUBJECT, "");
								ArrayList<Uri> uris = new ArrayList<Uri>();
							 
								for (int i = 0; i < result.size(); i++) {
									//convert from paths to Android friendly Parcelable Uri's
									File fileIn = new File(Environment.getExternalStorageDirectory() + "/PDFFilesPaid/"+result.get(i));
									Uri u = Uri.fromFile(fileIn);
									uris.add(u);
								}
								ei.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
								// The request code is 12345, and onActivityResult acts only on
								// code 5, so nothing runs when the chooser returns.
								startActivityForResult(Intent.createChooser(ei, "Sending multiple attachment"), 12345);
				        		
				        	}
				        	else
				        	{
				        		Toast.makeText(getBaseContext(), "Please Select file", Toast.LENGTH_SHORT).show();
				        	}
					          return true;
				        case R.id.delete:
				        	  
				        	
				        		
				        	if(result.size()>=1){
				        	flag=true;
			        		File file1=null;
			        		Log.d(DEB_TAG, "result size is" + result.size());
			        		for (int i = 0; i < result.size(); i++)
			        		{
				        		

				        		
			        			 // File.delete returns false rather than throwing, so the loop
			        			 // goes on through every selected name whatever happens to one
			        			 // file.
			        			 file1= new File(Environment.getExternalStorageDirectory() + "/PDFFilesPaid/"+result.get(i));
			        			 Log.d(DEB_TAG, "value of file"+file1);
			        			 Log.d(DEB_TAG, "value of result"+result.get(i));
			        			 Toast.makeText(getBaseContext(),""+result.get(i),Toast.LENGTH_SHORT).show();
			        			 file1.delete();
			        			
			        			 		        
			        			
			        		}
			        		Toast.makeText(getApplicationContext(),
			        				"File is deleted", Toast.LENGTH_LONG).show();
			        		
			        		// Starting a fresh copy of this activity and finishing the current one
			        		// rebuilds the list from the folder, and the new adapter starts with
			        		// an empty `result`.
			        		Intent intent= new Intent(this,ScannedHistoryD.class);
			        		startActivity(intent);
			        		finish();
				        		
				        	}
				        	else
				        	{
				        		Toast.makeText(getBaseContext(), "Please Select file", Toast.LENGTH_SHORT).show();
				        	}
					          return true;
				        case R.id.dropbox:
				        	
				        	
				        	
				        	if(result.size()>=1){
				        		
				        
				        		
				        	
								
								Intent i = new Intent(ScannedHistoryD.this, DropboxActivity.class);  
								// The selected names go over as the "mylist" extra. The same extra
								// is sent from the imgDropbox button.
								i.putExtra("mylist", this.result); 
								startActivity(i);
				        	}
				        	else
				        	{
				        		Toast.makeText(getBaseContext(), "Please Select file", Toast.LENGTH_SHORT).show();
				        	}
					          return true;
				        default:
				          return super.onOptionsItemSelected(item);
				        }
					}
					@Override
		            protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		                super.onActivityResult(requestCode, resultCode, data);
		               
		               
		                // Runs only for request code 5 with returned data; the data string becomes
		                // the output file name inside PDFFilesPaid.
		                if(data!=null && requestCode==5)
		                {
		                	String requiredValue = data.getDataString();
		                
		                // Needs at least two selected files; with fewer, only the toast appears.
		                if(result.size()>=2){
		        		
		        		FileOutputStream fos=null;
		                for(int i=0;i<result.size();i++){
		                	try {
		        			
		        				
		                		// Opens one input stream per selected file and stores it in pdfs,
		                		// in the order of `result`.
		                		pdfs.add(new FileInputStream(Environment.getExternalStorageDirectory() + "/PDFFilesPaid/"+result.get(i)));

								// Runs once per selected file, and a FileOutputStream truncates
								// its target, so each pass reopens the same output file empty.
								fos = new FileOutputStream(Environment.getExternalStorageDirectory() + "/PDFFilesPaid/"+requiredValue+".pdf");
		        			 
		        		} catch (FileNotFoundException e) {
		        			// A file that cannot be opened is printed to the log and skipped, and
		        			// the loop continues with the next name.
		        			e.printStackTrace();
		        		}
		                	
		                } 
		        		
		                }
		        		else
		        		{
		        			Toast.makeText(getBaseContext(), "Please Select Two or more files", Toast.LENGTH_SHORT).show();
		        			
		        		}
		                }
		           }
					  @Override
				        public void onDestroy()
				        {
						  super.onDestroy();
						  
						  imagename.clear();
				            
				            Log.d(DEB_TAG, "--------------------Inside onDestroy Method------------------------");
				        }
				        @Override
				        public void onStop()
				        {
				            super.onStop();

				            
				            Log.d(DEB_TAG, "--------------------Inside onStop Method------------------------");
				        }
					 
				        
				       
				/**
				 * An inner class, so it reads and writes the activity's result, imagename, flag
				 * and adapter fields directly.
				 */
				public class CustomAdapter extends BaseAdapter implements OnClickListener {  
 
				/**
				 * Caches the row's child views in the row's tag, so a reused row skips the
				 * findViewById lookups.
				 */
				class ViewHolder {  
								 public TextView size;  
								 public TextView date;  
					                public TextView imageName; 
					                public ImageView image;

					                public CheckBox check1;  
					        } 
					
					
					 private ArrayList data;
					 
					 public  Resources res;
					 RowItem tempValues=null;
					 int i=0;
					 private LayoutInflater inflater=null;
					 /**
					  * Stores the activity before asking it for the inflater, then clears
					  * `result`, so building an adapter throws away any earlier selection.
					  */
					 public CustomAdapter(Activity a, ArrayList d, Resources resLocal) {
						 
						        /********** Take passed values **********/
								activity = a;
								data=d;
								res = resLocal;
								
								inflater = ( LayoutInflater )activity.
				            		getSystemService(Context.LAYOUT_INFLATER_SERVICE);
								
								notifyDataSetChanged();
								result.clear();
					        }  
					        @Override  
					        public int getCount() {  
					            // Returns 1 when there is no data, so the list shows a single row
					            // even when it is empty.
					            return data.size() <= 0 ? 1 : data.size();  
					        }  
					 
					        @Override  
					        public Object getItem(int position) {  
					            // Returns the position boxed as an Integer, not the RowItem at
					            // that position.
					            return position;  
					        }  
					 
					        @Override  
					        public long getItemId(int position) {  
					            return position;  
					        }  
					 
					        
					        
					        
					        public Activity activity; 
					        @Override
					        @SuppressLint("NewApi")
							public  View getView(int position, View convertView, ViewGroup parent){
										 View vi = convertView;
										 ViewHolder holder;
										 // Inflates and tags a new row only when none is offered
										 // for reuse; otherwise it takes the holder from the
										 // recycled row's tag.
										 if(convertView==null){
								    		  
								    		  
								    		  vi = inflater.inflate(R.layout.list_items, null);
								     
								    	
								               
								             /********** Set Item Layout **********/
								                holder = new ViewHolder();
								                holder.size = (TextView)vi.findViewById(R.id.txt_size);
												holder.date = (TextView)vi.findViewById(R.id.txtdate);
												holder.imageName = (TextView)vi.findViewById(R.id.txtpdfname); 
										
												holder.image=(ImageView)vi.findViewById(R.id.img_product_image);
										     
											   holder.check1=(CheckBox)vi.findViewById(R.id.checkbox01);
											  
											   vi.setTag( holder );
											   
											 
										 	}
								 
								            else
								     
								                holder=(ViewHolder)vi.getTag();

											// Fills the row only when files exist; with none, the
											// placeholder row keeps its inflated contents.
											if(imagename.size()>0){
											 tempValues = (RowItem) data.get( position );
											  holder.size.setText(tempValues.getSize());
											holder.date.setText(tempValues.getDate());
											holder.imageName.setText(tempValues.getImageName());
											holder.image.setBackgroundResource(R.drawable.pdf);
											// A reused row shows the tick of its new file; the old
											// listener is dropped first so that this does not change
											// the selection.
											holder.check1.setOnCheckedChangeListener(null);
											holder.check1.setChecked(result.contains(tempValues.getImageName()));
											
											final ViewHolder holder1=holder;
											// Replaced on every bind, so the listener always
											// refers to the file this row currently shows.
											holder.check1.setOnCheckedChangeListener( new OnCheckedChangeListener() {
												
												@Override
												public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
												    if(isChecked)
													{
												    	// The box is already checked at this point, and
												    	// CompoundButton notifies only when its state
												    	// changes, so this call does not fire the listener
												    	// again.
												    	holder1.check1.setChecked(true);
												       adapter.notifyDataSetChanged();
												    	// Adds the name shown in the row; unticking removes
												    	// the first entry equal to that name.
												    	result.add((String)holder1.imageName.getText());
													
											}
										else
											{
												flag=false;
												result.remove((String)holder1.imageName.getText());
											}
												}
												
											});
											
											// Tapping the file name opens the file in an outside
											// viewer as application/pdf.
											holder.imageName.setOnClickListener(new OnClickListener()  
											   {
												@Override
												public void onClick(View v) {
												
												
												try {
													Intent intent = new Intent(Intent.ACTION_VIEW);
													 
													
													File file = new File((Environment.getExternalStorageDirectory() + "/PDFFilesPaid/") + holder1.imageName.getText());
													intent.setDataAndType(Uri.fromFile(file), "application/pdf");
													startActivity(intent);	
													
												} catch (Exception e) {
													
												}
												
											
												
												  
												
												}

												
												  
											
											   });
											
										
											adapter.notifyDataSetChanged();
											}
										return vi;  
								    }  
								
 
					/**
					 * Keeps a row position and passes it to onItemClick on the activity, cast to
					 * ScannedHistory.
					 */
					private class OnItemClickListener  implements OnClickListener {           
								private int mPosition;
								 
								OnItemClickListener(int position){
									 
									mPosition = position;
								}
								 
								@Override
								public void onClick(View arg0) {
									  
								
								         ScannedHistory sct = (ScannedHistory)activity;
								         sct.onItemClick(mPosition);
								}               
								     }

					   /**
					    * Writes the activity-wide flag, not a value stored per row.
					    */
					   public void setChecked(boolean checked)  
					   
					    {  
					        flag = checked;  
					       
					    }  
					   public boolean isChecked()  
					    { 
						   
					        return flag;
					    }  
					        
					        public void onClick(View v) {  
					        	  
					            
					        	    		  
					        	      
					        	   
					        	    
					 
					          }
					       
					} 
					 
					
@Override
public void onClick(View v) {
	// Each branch compares the clicked view with a stored header image by reference.
	if(v==imgAbout){
		Intent i = new Intent(this, AboutUs.class);
		startActivity(i);
	}
	else if(v==imgHelp){
		Intent i = new Intent(this, Help.class);
		startActivity(i);
	}
	else if(v==imgDropbox){
		// Does the same as the menu's Dropbox item and passes the same "mylist" extra.
		if(result.size()>=1){
    		
    
    		
    	
				
				Intent i = new Intent(ScannedHistoryD.this, DropboxActivity.class);  
				i.putExtra("mylist", this.result); 
				startActivity(i);
    	}
    	else
    	{
    		Toast.makeText(getBaseContext(), "Please Select file", Toast.LENGTH_SHORT).show();
    	}
		
	}
	
	else if(v==imgDelete){
    	// Repeats the menu's delete: it removes each selected file, then restarts this activity so
    	// the list is rebuilt.
    	if(result.size()>=1){
    	flag=true;
		File file1=null;
		Log.d(DEB_TAG, "result size is" + result.size());
		for (int i = 0; i < result.size(); i++)
		{
    		

    		
			 file1= new File(Environment.getExternalStorageDirectory() + "/PDFFilesPaid/"+result.get(i));
			 Log.d(DEB_TAG, "value of file"+file1);
			 Log.d(DEB_TAG, "value of result"+result.get(i));
			 Toast.makeText(getBaseContext(),""+result.get(i),Toast.LENGTH_SHORT).show();
			 file1.delete();
			
			 		        
			
		}
		Toast.makeText(getApplicationContext(),
				"File is deleted", Toast.LENGTH_LONG).show();
		
		Intent intent= new Intent(this,ScannedHistoryD.class);
		startActivity(intent);
		finish();
    		
    	}
    	else
    	{
    		Toast.makeText(getBaseContext(), "Please Select file", Toast.LENGTH_SHORT).show();
    	}
	
	}
}


}
