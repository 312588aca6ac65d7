/*
 * Lists the images that ImageEditing saved in the app-named folder on external storage and shows
 * them in a grid. onCreate calls setupGrid, which scans the folder into the static imagePaths
 * list, reverses it, and puts it into a new WorkImageAdapter stored in the static imageAdapter. A
 * result with code 10 rebuilds the grid, and item clicks go to MyWorkItemClickListener. Banner and
 * interstitial ads load in onCreate as well.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyWork extends Activity {
	
	GridView imageGrid;
	public static  photo.music.video.mobile.cover.photo.callerid.adapter.WorkImageAdapter imageAdapter;
	public static  ArrayList<String> imagePaths = new ArrayList<String>();
	public static String folderName;

	/**
	 * Rebuilding in onActivityResult requires both the request code and the result code to equal
	 * 10.
	 */
	int requestCode = 10;
	public MyWork() {
		super();
	}
	
	ImageView titleView;
	InterstitialAd interstitialAd;
	
	
	private void initAds() 
	{
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		mAdView.loadAd(new AdRequest.Builder().build());
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.intrestialId));
		interstitialAd.setAdListener(new MyWorkAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
	
	final void reloadAd()
	{
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
	
	final void showAd()
	{
		if(interstitialAd.isLoaded())
			interstitialAd.show();
	}
	
	
	// Newest saved images first.
	public void setupGrid()
	{   
		// The list is reversed after scanning, so the order shown is the opposite of what
		// listFiles returns.
		scanWorkFiles();
		Collections.reverse(imagePaths);
		imageGrid=(GridView)findViewById(R.id.WorkImageGrid);
		imageAdapter = new photo.music.video.mobile.cover.photo.callerid.adapter.WorkImageAdapter(MyWork.this,imagePaths);
		imageGrid.setAdapter(imageAdapter);
    }
	
	public void scanWorkFiles()
	{		
		File imageFolder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
	
		
		 // Each scan assigns a new list to the static field instead of clearing the old one.
		 imagePaths = new ArrayList();
		// If the folder does not exist or can't be listed, imagePaths stays empty and the grid shows
		// nothing.
		if (imageFolder.isDirectory()) {
			File[] files = imageFolder.listFiles();
			// listFiles returns null on an I/O error, so an empty array is used in that case.
			for (File file : files != null ? files : new File[0]) {
				imagePaths.add(file.getAbsolutePath());
			}
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On a matching result, the old adapter is notified first, and then setupGrid rescans the
		// folder and attaches a new adapter.
		if(requestCode==this.requestCode && resultCode==this.requestCode)
		{
			
			imageAdapter.notifyDataSetChanged();
             setupGrid();
		}
		
	}
	
	
	
	
	

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	
	
	
	ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_my_work);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		initAds();
		backButton = (ImageView) findViewById(R.id.img_back);
		
		
		// setupGrid must run before the listener is set, because it is what assigns imageGrid.
		setupGrid();
		imageGrid.setOnItemClickListener(new MyWorkItemClickListener(this));

		backButton.setOnClickListener(new MyWorkBackClickListener(this));
	}
}
