/*
 * Shows a full-screen grid of the images in the "theme" asset folder, with a banner ad. onCreate
 * sets the window flags and layout, loads the banner, clears the shared static lists and then
 * calls loadGrid. loadGrid turns each asset name into a "theme/name" path and hands those paths to
 * ThemeImageAdapter. Grid taps and the back icon go to ThemeGridItemClickListener and
 * ThemeGridBackClickListener, which both receive this activity.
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

import java.io.IOException;
import java.util.ArrayList;

import photo.music.video.mobile.cover.photo.callerid.adapters.ThemeImageAdapter;

public class PickThemeGrid extends Activity {
    
    /**
     * Both folder fields name the same asset folder, so framePaths and backPaths end up holding
     * the same entries.
     */
    public static String frameFolder = "theme";
    public static String gridFolder = "theme";
    GridView gridView;
    ImageView backButton;
    public static int selectedIndex = 0;
    public static Bitmap originalBitmap;
    public static Bitmap frameBitmap;
    public static Uri imageUri;
    ThemeImageAdapter adapter;
    public static PickThemeGrid instance;
    
    //for theme
    public static String[] frameFiles;
    SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	public static ArrayList framePaths;
	String [] backFiles;
	ArrayList backPaths;
	
   

    private void initAds() {
    	AdView adView = (AdView) findViewById(R.id.google_ad_banner);

        adView.loadAd(new AdRequest.Builder().build());
    }
    
    public void loadGrid() {
        gridView = (GridView) findViewById(R.id.shimmerGridView);
        // If an asset listing below throws, its array stays null from onCreate's reset. The
        // for-each then throws, the empty catch swallows it, and that path list stays empty, which
        // leaves an empty grid.
        framePaths = new ArrayList();
        backPaths = new ArrayList();
        try {
			frameFiles = getApplicationContext().getAssets().list(frameFolder);
		} catch (IOException e) {
			e.printStackTrace();
		}
        try{
        	for (String paths:frameFiles) {
		    	// Paths are relative to the asset root: an asset a.png becomes "theme/a.png".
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
        		// A new adapter is built on every call, so calling loadGrid again rereads the
        		// folder and replaces the grid contents.
        		adapter = new ThemeImageAdapter(PickThemeGrid.this, backPaths);
        		gridView.setAdapter(adapter);
        	}
        }catch(Exception e){
        	e.printStackTrace();
        }
        
    }
    
    @Override
    public void onBackPressed() {
    		super.onBackPressed();
    		finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN); 
        setContentView(R.layout.theme_grid);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initAds();
        
        backButton=(ImageView)findViewById(R.id.img_back);
        
        // The static fields outlive this activity instance, so clearing them keeps a failed
        // listing from reusing the previous screen's names.
        frameFiles=null;
        backFiles=null;
        framePaths=null;
        backPaths=null;
        adapter=null;
        // loadGrid must run before the listeners are attached, because it is what assigns
        // gridView.
        loadGrid();

        gridView.setOnItemClickListener(new ThemeGridItemClickListener(PickThemeGrid.this));
        backButton.setOnClickListener(new ThemeGridBackClickListener(PickThemeGrid.this));
    }
}
