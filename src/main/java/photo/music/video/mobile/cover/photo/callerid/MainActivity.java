/*
 * Home screen: onCreate loads a banner ad and an interstitial. The start and myWork handlers open
 * ThemeGrid and MyWork and show the interstitial over them if it has loaded. Pressing back opens
 * Video_Caller_Back_Activity and closes this screen.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	
	ImageView homeView;

	InterstitialAd interstitialAd;
	/**
	 * Assigned in onCreate, so it is null until the first instance is created.
	 */
	public static MainActivity instance;
	
	
	/**
	 * initAds must run after setContentView, because the banner view is looked up in that layout.
	 */
	private void initAds() {
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		mAdView.loadAd(new AdRequest.Builder().build());

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.intrestialId));
		interstitialAd.setAdListener(new MainAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	final void reloadAd()
	{
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
	
	private void showAd() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
	
	public void myWork(View v) {
		Intent i = new Intent(MainActivity.this, MyWork.class);
		startActivity(i);
		showAd();
	}

	@Override
	public void onBackPressed() {
		// Back does not return to the previous screen; instead it starts
		// Video_Caller_Back_Activity and then finishes this activity.
		startActivity(new Intent(MainActivity.this,
				Video_Caller_Back_Activity.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		instance= MainActivity.this;
		
		initAds();
	}

	public void start(View v) {
		Intent i = new Intent(MainActivity.this, ThemeGrid.class);
		startActivity(i);
		showAd();
	}

}
