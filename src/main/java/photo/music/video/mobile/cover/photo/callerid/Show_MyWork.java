/*
 * Displays one image whose file path is read from the static MyWork.folderName, using the same
 * show layout as ShowActivity, with share, delete and ad controls. onCreate runs
 * decodeScaledBitmap on the file, which applies EXIF rotation, power-of-two downsampling and a
 * screen fit in scaleBitmap, recording rotation, scaledWidth and scaledHeight. Glide loads the
 * same file into the ImageView. Here the delete icon stays visible and is wired to
 * DeleteFileClickListener. Back only closes this screen.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class Show_MyWork extends Activity {
    private ImageView shareButton;
    private ImageView whatsAppButton;
    private ImageView facebookButton;
    private ImageView deleteButton;

    ImageView imageView;
    ImageView backButton;

    InterstitialAd interstitialAd;
    String imagePath;
    private int rotation;

    int scaledWidth;
    int scaledHeight;

    String shareText;

    int screenWidth;
    int screenHeight;

    
    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show);
        initAds();
        shareText = getResources().getString(R.string.app_name) + " Create By Photo, Music & Video Caller ID : " + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        imageView = (ImageView) findViewById(R.id.img);
        backButton = (ImageView) findViewById(R.id.img_back);
        
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        
        // MyWork.folderName is used as a full file path, so it has to be set before this activity
        // starts.
        imagePath = MyWork.folderName;
        
        try {
			// A missing file only prints a stack trace; Glide still tries the path and the screen
			// still opens.
			decodeScaledBitmap(imagePath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
        
        Glide.with(this)
        .load(Uri.fromFile(new File(imagePath)))
        .into(imageView);


        backButton.setOnClickListener(new ShowMyWorkBackListener(Show_MyWork.this));
        
        shareButton = (ImageView) findViewById(R.id.ic_share);
        deleteButton = (ImageView) findViewById(R.id.ic_delete);
        whatsAppButton = (ImageView) findViewById(R.id.ic_what);
        facebookButton = (ImageView) findViewById(R.id.ic_face);
        
        shareButton.setOnClickListener(new WorkShareClickListener(Show_MyWork.this));
        // Unlike ShowActivity, the delete icon is kept on this screen and given a listener.
        deleteButton.setOnClickListener(new DeleteFileClickListener(Show_MyWork.this));
        whatsAppButton.setOnClickListener(new WorkWhatsAppShareListener(Show_MyWork.this));
        facebookButton.setOnClickListener(new WorkFacebookShareListener(Show_MyWork.this));
        
        
    }

    private void initAds() {
    	AdView adView = (AdView) findViewById(R.id.google_ad_banner);

        adView.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.intrestialId));

        // Interstitial events go to ShowMyWorkAdListener, which receives this activity.
        interstitialAd.setAdListener(new ShowMyWorkAdListener(Show_MyWork.this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    
    @Override
    public void onBackPressed() {
    	// Back here neither shows the interstitial nor finishes other screens.
    	super.onBackPressed();
    	finish();
       
    }
    
    /**
     * Keeps the aspect ratio with integer arithmetic and stores the chosen size in scaledWidth and
     * scaledHeight. With a 1080x1920 screen, a 2000x1500 bitmap becomes 1080 by 1080*1500/2000 =
     * 810. A 1500x2000 bitmap first becomes 1920*1500/2000 = 1440 wide by 1920. Since 1440 is
     * wider than 1080, the height becomes 1920*1080/1440 = 1440 and the width becomes 1080.
     */
    public Bitmap scaleBitmap(Bitmap bm, int maxWidth, int maxHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        if (width >= height) {
            height = maxWidth * height / width;
            width = maxWidth;
            if (height > maxHeight) {
                width = maxHeight * maxWidth / height;
                height = maxHeight;
            }
        } else {
            width = maxHeight * width / height;
            height = maxHeight;
            if (width > maxWidth) {
                height = maxHeight * maxWidth / width;
                width = maxWidth;
            }
        }
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bm, width,
                height, true);
        scaledWidth = width;
        scaledHeight = height;
        return scaledBitmap;
    }
    private Bitmap decodeScaledBitmap(String filePath)
            throws FileNotFoundException {
    	Bitmap out = null;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int maxEdge = displayMetrics.widthPixels;
        int minEdge = displayMetrics.heightPixels;
        File f = new File(filePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This header-only decode fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the full decode.
        options.inJustDecodeBounds = true;
        FileInputStream boundsStream = new FileInputStream(f);
        BitmapFactory.decodeStream(boundsStream, null, options);
        try { boundsStream.close(); } catch (IOException e) { }
        rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(f.getAbsolutePath());
            int orientation = exif.getAttributeInt(
ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Flip orientations, unknown values and a failed EXIF read all leave rotation at 0.
            switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
            }
        } catch (IOException e) { 
        }
        // tmpsize is the shorter display edge; downsampling stops before either image side would
        // drop below it.
        int tmpsize = maxEdge < minEdge ? maxEdge : minEdge;
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        int inSampleSize = 1;
        // Example: 3264x2448 with tmpsize 1080 halves to 1632x1224 (sample 2). Next it would give
        // 816, which is below 1080, so inSampleSize stays 2.
        while (originalWidth / 2 >= tmpsize && originalHeight / 2 >= tmpsize) {
            originalWidth = originalWidth / 2;
            originalHeight = originalHeight / 2;
            inSampleSize = inSampleSize * 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        FileInputStream pixelStream = new FileInputStream(f);
        Bitmap bitmap = BitmapFactory.decodeStream(
                pixelStream, null, options);
        try { pixelStream.close(); } catch (IOException e) { }
        // The image is turned upright first so that scaleBitmap works on the displayed width and
        // height.
        if (rotation == 0) {
            out = scaleBitmap(bitmap, screenWidth, screenHeight);
        } else {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            out = scaleBitmap(rotated, screenWidth, screenHeight);
        }
        return out;
    }
}
