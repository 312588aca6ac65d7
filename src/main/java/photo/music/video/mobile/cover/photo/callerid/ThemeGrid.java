/*
 * Shows a full-screen grid of the images in the "theme" asset folder and holds an interstitial ad,
 * wrapped by reloadAd and showAd. onCreate stores this activity in the static instance field,
 * which ShowActivity uses to finish it. It then loads the banner and the interstitial, clears the
 * shared static lists and builds the grid in loadGrid. Grid taps go to ThemeFrameSelectListener
 * and the back icon to ThemeGridBackListener. The public static framePaths keeps the loaded asset
 * paths.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

import photo.music.video.mobile.cover.photo.callerid.adapters.ThemeImageAdapter;

public class ThemeGrid extends Activity {
    
    public static String frameFolder = "theme";
    public static String gridFolder = "theme";
    GridView gridView;
    ImageView backButton;
    public static int selectedIndex = 0;
    public static Bitmap originalBitmap;
    public static Bitmap frameBitmap;
    public static Uri imageUri;
    ThemeImageAdapter adapter;
    public static ThemeGrid instance;
    
    //for theme
    public static String[] frameFiles;
    SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	public static ArrayList framePaths;
	String [] backFiles;
	ArrayList backPaths;
	
	 InterstitialAd interstitialAd;
   

    private void initAds() {
    	AdView adView = (AdView) findViewById(R.id.google_ad_banner);

        adView.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.intrestialId));

        interstitialAd.setAdListener(new ThemeGridAdListener(ThemeGrid.this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    
    /**
     * Starts a new request on the same interstitial; initAds must have run first, otherwise
     * interstitialAd is still null.
     */
    final void reloadAd() {  
        interstitialAd.loadAd(new AdRequest.Builder().build());  
    }  
    
    /**
     * show() is called only while isLoaded() is true; otherwise nothing happens.
     */
    final void showAd() {  
        if (interstitialAd.isLoaded()) {  
        	interstitialAd.show();  
        }  
    }  
    
    public void loadGrid() {
        gridView = (GridView) findViewById(R.id.shimmerGridView);
        // When an asset listing throws, its array stays null from onCreate's reset. The for-each's
        // exception is swallowed, and that list stays empty, so the grid shows nothing.
        framePaths = new ArrayList();
        backPaths = new ArrayList();
        try {
			frameFiles = getApplicationContext().getAssets().list(frameFolder);
		} catch (IOException e) {
			e.printStackTrace();
		}
        try{
        	for (String paths:frameFiles) {
		    	// Paths are relative to the asset root: an asset a.png becomes "theme/a.png". Both
		    	// folder fields name the same folder, so both lists match.
		    	framePaths.add(frameFolder+"/"+paths);
		    }
        }catch(Exception e){}

        try {
			backFiles = getApplicationContext().getAssets().list(gridFolder);
		} catch (IOException e) {
			e.printStackTrace();
		}
        try{
        	for (String paths:backFiles) {
		    	backPaths.add(gridFolder+"/"+paths);
		    }
        }catch(Exception e){}
    	
        try{
        	if(backPaths!=null){
        		adapter=null;
        		// A new adapter replaces the old one on each call, so a repeated loadGrid fully
        		// rereads the folder.
        		adapter = new ThemeImageAdapter(ThemeGrid.this, backPaths);
        		gridView.setAdapter(adapter);
        	}
        }catch(Exception e){
        	e.printStackTrace();
        }
        
    }
    
    @Override
    public void onBackPressed() {
    		super.onBackPressed();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN); 
        setContentView(R.layout.theme_grid);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The static reference lets ShowActivity.onBackPressed finish this screen.
        instance=ThemeGrid.this;
        initAds();
        
        backButton=(ImageView)findViewById(R.id.img_back);
        
        // The static lists survive across instances, so they are cleared to keep a failed listing
        // from showing an earlier screen's names.
        frameFiles=null;
        backFiles=null;
        framePaths=null;
        backPaths=null;
        adapter=null;
        loadGrid();
        
        
        
        // gridView is assigned inside loadGrid, so this line has to come after that call.
        gridView.setOnItemClickListener(new ThemeFrameSelectListener(ThemeGrid.this));
        backButton.setOnClickListener(new ThemeGridBackListener(ThemeGrid.this));
    }
}
