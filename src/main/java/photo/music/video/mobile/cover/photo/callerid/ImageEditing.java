/*
 * Lets the user take or pick a photo, shows it under a decorative frame decoded from an asset, and
 * saves the combined layout as a PNG. onCreate decodes the frame chosen earlier through ThemeGrid
 * into frameView and sends every button to onClick. Camera and gallery results come back through
 * onActivityResult to loadImage, which sets imageSelected and opens a loading dialog that runs a
 * PixelScanner task 1200 ms later. The frames button opens PickThemeGrid with request code 12, and
 * its result swaps in a new frame. Static fields such as instance, savedFile, fontNames and view
 * hold state that other classes can read.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;

import photo.music.video.mobile.cover.photo.callerid.util.ImageTouchListener;

public class ImageEditing extends Activity implements View.OnClickListener
{
	ImageView backButton;
	
	AssetManager assetManager;
	/**
	 * Shared by onCreate and the frame-picker branch of onActivityResult; each of them closes the
	 * stream once the bitmap is decoded.
	 */
	InputStream frameStream=null;
	int count=10;
	Bitmap frameBitmap,OriginalImage;
	private ImageView cameraButton, galleryButton, brightnessButton, saveButton;
	private ImageView frameView,framesButton;
	Uri imageUri;
	/**
	 * Request codes 1 and 2 tell gallery and camera results apart in onActivityResult; the frame
	 * picker uses the literal 12 for both request and result code.
	 */
	private int pickRequest=1;
	private int captureRequest=2;
	
	boolean isReady=true;

	private String[] labels;

	private Context appContext;
	public static int frameIndex;
	
	/**
	 * Set by saveImage to the PNG just written. It is static, so it can be read without the
	 * activity instance.
	 */
	public static File savedFile;

	private String pathText;
	
	RelativeLayout mainFrame;

	private ArrayList items;

	private int backgroundColor = Color.BLACK;

	private ImageView placeholderView;

	private SeekBar seekBar;
	
	public static String fontNames[];
	
	InterstitialAd interstitialAd;
	
	JSONArray jsonArray;
	
	public static int defaultState=0;
	public static int fillColor=Color.BLUE;
	/**
	 * Assigned in onCreate, so it is null until the first instance is created.
	 */
	public static ImageEditing instance;
	
	/**
	 * Creates the interstitial with the unit id from resources, attaches ImageEditingAdListener,
	 * and starts the first load; reloadAd loads again on the same object.
	 */
	private void initAd() 
    {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.intrestialId));
		interstitialAd.setAdListener(new ImageEditingAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
    }
	
	final void reloadAd()
	{
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * When no ad has finished loading this does nothing, so the navigation that calls it goes
	 * ahead without an ad.
	 */
	private void showAd()
	{
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	LinearLayout seekLayout;
	public static View view;
	public static int viewId;

	/**
	 * Overwrites both static fields on each call, so only the most recently passed view and its id
	 * are kept.
	 */
	public static void get_view(View view) {
		ImageEditing.view = view;
		ImageEditing.viewId = view.getId();
	}
	EditText editText;
	int index;

	Dialog dialog;
	int themePosition=0;
	
	
	/**
	 * Reads appContext, so it only works after onCreate has set that field.
	 */
	@SuppressLint("NewApi") private Point getScreenSize() {
	    WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
	    Display display = wm.getDefaultDisplay();
	    Point size = new Point();
	    display.getSize(size);
	    return size;
	 }

	private void openGallery()
	{
		
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);

		startActivityForResult(Intent.createChooser(intent, "Select Picture"), pickRequest);
		
	}

	private void openCamera()
	{
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Each capture writes to the same MyPhoto.jpg in the external storage root. The URI is
		// kept in a field because the capture branch of onActivityResult loads this stored URI and
		// ignores the returned intent.
		imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "MyPhoto.jpg"));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(intent, captureRequest);
	}

	/**
	 * The method retrieves the height of the status bar
	 * 
	 * @return the height of the status bar
	 */
	public int getStatusBarHeight()
	{
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

		// getIdentifier returns 0 when the platform has no such dimen, and in that case the height
		// stays 0.
		if (resourceId > 0)
		{
			result = getResources().getDimensionPixelSize(resourceId);
		}

		return result;
	}
	@SuppressLint("ClickableViewAccessibility") void loadImage(Uri imageuri)
	{
		// Glide loads the image asynchronously, so the flag and the loading dialog below are set
		// before the picture actually appears.
		Glide.with(this)
		.load(imageuri).into(imageView);
		imageView.setOnTouchListener(new ImageTouchListener());
		imageSelected =true;
		showLoading();
	}
	
	public void showFontDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = this.getLayoutInflater();
		View convertView = inflater.inflate(R.layout.neev_list, null);
		builder.setView(convertView);
		final AlertDialog dialog = builder.create();
		
		ListView lv = (ListView) convertView.findViewById(R.id.listView1);
		// fontNames comes from the assets/fonts listing made in onCreate. The click listener gets
		// this dialog, together with the activity, once the dialog has been shown.
		lv.setAdapter(new LargeTextAdapter(this, this, android.R.layout.simple_list_item_1, fontNames));
		dialog.show();
		
		lv.setOnItemClickListener(new FontPickListener(this, dialog));
		
	}
	ImageView imageView;

	public void placeholder() {
		
		
	}
	boolean brightnessShown =true;
	boolean imageSelected = false;
	boolean enabled = true;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	// Renders the edited layout at 480x800 into a PNG in the app's folder and opens it.
	public void saveImage() 
	{
		// The slider row is hidden before the drawing cache is built.
		seekLayout.setVisibility(View.INVISIBLE);
		mainFrame.setDrawingCacheEnabled(true);
		mainFrame.buildDrawingCache();
		Bitmap b = mainFrame.getDrawingCache();
		// Scales to a fixed 480x800 whatever the layout's shape; a 1080x1920 frame, for example,
		// shrinks by 480/1080 ≈ 0.444 in width and 800/1920 ≈ 0.417 in height.
		Bitmap finalResizeBitmap = Bitmap.createScaledBitmap(b,480,800, true);
		
	  	String appName  = getResources().getString(R.string.app_name);
	  	
		try {
		    File file = new File(Environment.getExternalStorageDirectory().toString()
		    		                        + "/" + appName);
		    // Output goes to a folder named after the app in external storage, the same folder
		    // that MyWork lists. mkdirs makes no change if the folder already exists.
		    file.mkdirs();
		    
		    // Names range from Image-0 to Image-9999. A name that already exists is drawn again, so
		    // an earlier creation is never overwritten.
		    int randomInt =  new Random().nextInt(10000);
		    savedFile = new File(file,"Image-" +randomInt   + ".png");

		    while (savedFile.exists())
		    {
		    	savedFile = new File(file,"Image-" + new Random().nextInt(10000) + ".png");
		    }
		    try {
		       FileOutputStream out = new FileOutputStream(savedFile);
		       finalResizeBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		       out.flush();
		       out.close();
		       // Only after the PNG has been written and closed does ShowActivity open, with the
		       // path in the "Path" extra; the interstitial, if loaded, then shows over it.
		       Intent imageIntent = new Intent(ImageEditing.this, ShowActivity.class);
		       imageIntent.putExtra("Path", savedFile.toString());
		  	   startActivity(imageIntent);
		  	  showAd();
		    } catch (Exception e) {
		       // If the write fails, the error is logged and ShowActivity is not started.
		       e.printStackTrace();
		    }


		} catch (Exception e) 
		{

		}
	}

	public void showLoading()
	{
		// Each call replaces the dialog field with a new, untitled, non-cancellable dialog on a
		// transparent background.
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_alert);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		
		// Rotates 0 to 350 degrees about the point (20, 20) in pixels, once per 1200 ms, repeating
		// without end.
		RotateAnimation animation = new RotateAnimation(0.0f, 350.0f,
				20.0f, 20.0f);

		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE);
		animation.setDuration(1200);
		ImageView imd = (ImageView) dialog.findViewById(R.id.imd_ld);
		imd.startAnimation(animation);
		dialog.show();
		// The PixelScanner task is handed this activity and runs on the main thread 1200 ms after
		// the dialog opens, one full turn of the animation.
		new Handler(Looper.getMainLooper()).postDelayed(new PixelScanner(this), 1200);
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
		super.onActivityResult(requestCode, resultCode, data);
        // A gallery result must carry a content URI. A camera result, by contrast, is loaded from
        // the imageUri stored in openCamera.
        if(requestCode==pickRequest && resultCode==RESULT_OK && data != null && data.getData() != null )
        {
        	imageUri= data.getData();
        	loadImage(imageUri);
        }
        
        else if(requestCode==captureRequest && resultCode==RESULT_OK)
        {
        	loadImage(imageUri);
        }
        
        
        else if(requestCode==12 && resultCode==12){
			 // The returned position indexes PickThemeGrid.framePaths and falls back to 0 when the
			 // extra is missing. If the asset cannot be opened, frameBitmap keeps the previous
			 // frame and is set on frameView again.
			 themePosition=data.getIntExtra("position", 0);
			assetManager = getAssets();
			try {
				frameStream = assetManager.open((String) PickThemeGrid.framePaths.get(themePosition));
				frameBitmap = BitmapFactory.decodeStream(frameStream);
				frameStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			frameView.setImageBitmap(frameBitmap);
			// The loading step runs again only if a photo has already been chosen.
			if(imageView != null && imageSelected)
				showLoading();
		 }
		 
        
    }





	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// finish follows the default back handling.
		finish();
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId()){
		case R.id.iv_camera:
			openCamera();
			break;
		case R.id.iv_gallery:
			openGallery();
			break;
		case R.id.btnFont:
			showFontDialog();
			break;
		
		case R.id.iv_frames:
			startActivityForResult(new Intent(ImageEditing.this, PickThemeGrid.class), 12);
			showAd();
			break;
		case R.id.ivSave:			
			// loadImage marks a photo from the gallery or a taken camera shot; a cancelled
			// camera sets imageUri but loads nothing, so it does not enable saving.
			if(imageSelected){
				saveImage();
			}
			else{
				Toast.makeText(getApplicationContext(), "Please Select Image", 100).show();
			}
			
			break;
		case R.id.iv_brightness:
			
			// brightnessShown true means the slider row is currently hidden, so each tap flips the
			// row between visible and invisible.
			if(brightnessShown)
			{
				seekLayout.setVisibility(View.VISIBLE);
				brightnessShown=false;
			}
			else
			{
				seekLayout.setVisibility(View.INVISIBLE);
				brightnessShown=true;
			}
			if(!isReady)
				isReady=true;
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window flags are set before setContentView.
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_image_editing);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		instance = ImageEditing.this;
		initAd();
		backButton = (ImageView)findViewById(R.id.img_back);
		mainFrame  = (RelativeLayout)findViewById(R.id.main_frm);
		// The starting frame comes from ThemeGrid's selection and ThemeGrid.framePaths, whereas
		// later changes read PickThemeGrid.framePaths.
		themePosition= ThemeGrid.selectedIndex;
		items = new ArrayList<File>();
		appContext = getApplicationContext();

		assetManager = getAssets();
		try {
			frameStream =  assetManager.open((String) ThemeGrid.framePaths.get(themePosition));
			frameBitmap = BitmapFactory.decodeStream(frameStream);
			frameStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		frameView = (ImageView)findViewById(R.id.iv_frm);
		frameView.setImageBitmap(frameBitmap);
		
		prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		imageView = (ImageView)findViewById(R.id.iv_img);
		cameraButton = (ImageView) findViewById(R.id.iv_camera);
		cameraButton.setOnClickListener(this);
		galleryButton = (ImageView) findViewById(R.id.iv_gallery);
		galleryButton.setOnClickListener(this);
		brightnessButton = (ImageView) findViewById(R.id.iv_brightness);
		brightnessButton.setOnClickListener(this);
		saveButton = (ImageView) findViewById(R.id.ivSave);
		saveButton.setOnClickListener(this);
		
		framesButton = (ImageView) findViewById(R.id.iv_frames);
		framesButton.setOnClickListener(this);
		findViewById(R.id.btnFont).setOnClickListener(this);
		editText = (EditText) findViewById(R.id.editText);
		
		// fontNames stays null if the fonts folder cannot be listed.
		fontNames = null;
		try {
			fontNames = getApplicationContext().getAssets().list("fonts");
		} catch (IOException e) {
			e.printStackTrace();
		}
		seekLayout = (LinearLayout) findViewById(R.id.seekLay);
		
		seekBar = (SeekBar) findViewById(R.id.seekBike);
		seekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
	}

	

	  int currentBackgroundColor=0;
}
