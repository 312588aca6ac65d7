package photo.music.video.mobile.cover.photo.callerid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

/**
 * Start screen. The static instance is set in onCreate and points to the latest created activity.
 */
public class MainActivity extends Activity {

	
	ImageView homeView;

	com.google.android.gms.ads.i interstitialAd;
	public static MainActivity instance;
	
	
	private void initAds() {
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		mAdView.a(new com.google.android.gms.ads.f().a());

		interstitialAd = new com.google.android.gms.ads.i(this);
		interstitialAd.a(getString(R.string.intrestialId));
		interstitialAd.a(new MainAdListener(this));
		interstitialAd.a(new com.google.android.gms.ads.f().a());
	}

	final void reloadAd()
	{
		interstitialAd.a(new com.google.android.gms.ads.f().a());
	}
	
	private void showAd() {
		if (interstitialAd.d()) {
			interstitialAd.g();
		}
	}
	
	public void myWork(View v) {
		Intent i = new Intent(MainActivity.this, MyWork.class);
		startActivity(i);
		showAd();
	}

	@Override
	public void onBackPressed() {
		// Back does not return to the previous screen. It opens Video_Caller_Back_Activity and
		// closes this one.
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
