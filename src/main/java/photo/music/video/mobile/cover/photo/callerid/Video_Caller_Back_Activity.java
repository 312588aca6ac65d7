/*
 * Runs a full-screen exit screen with a banner ad, Yes, No and Rate buttons, and two grids of
 * other apps. onCreate wires the buttons and starts two background tasks when a network is
 * present; otherwise it shows an alert. loadNewRelease and loadTopChart POST this app's package
 * name and turn the JSON reply into AppItem lists that leave this app out. The uiHandler calls
 * showNewRelease or showTopChart for message 0 or 1, and each binds a GridItemAdapter to its grid.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.music.video.mobile.cover.photo.callerid.util.AppItem;

@SuppressLint("NewApi")
public class Video_Caller_Back_Activity extends Activity {
	/**
	 * Endpoint for the first grid's list; it receives a form POST, and its reply is parsed as JSON
	 * holding a data array.
	 */
	String newReleaseUrl = "http://www.appdirectory.example/PhotoMusicVideoCallerID/MusicExit/videocallerexit.php";
	String topChartUrl = "http://www.appdirectory.example/PhotoMusicVideoCallerID/MusicPopular/videocallerpopular.php";
	String newReleaseResponse;
	String topChartResponse;
	GridView newReleaseGrid;
	GridView topChartGrid;
	TextView yesButton;
	TextView noButton;
	TextView rateButton;
	/**
	 * Filled by loadNewRelease; entries build up across calls, since nothing here clears the list
	 * before adding.
	 */
	ArrayList<AppItem> newReleaseItems = new ArrayList<AppItem>();
	ArrayList newReleaseIndices;
	ArrayList<AppItem> topChartItems = new ArrayList<AppItem>();
	ArrayList topChartIndices;
	String ownPackageName;
	String topChartOwnPackage;
	GridItemHolder viewHolder;
	/**
	 * Set to this activity in onCreate; the load methods and PlayStorePositiveListener read it, so
	 * they depend on onCreate having run.
	 */
	Context context;

	public Video_Caller_Back_Activity() {
		this.newReleaseList = new ArrayList();
		this.topChartList = new ArrayList();
		// The no-argument Handler binds to the looper of the constructing thread, normally the
		// main thread, so its messages can update views.
		this.uiHandler = new VideoCallerHandler(this);
	}

	Handler uiHandler;
	ArrayList topChartList;
	ArrayList newReleaseList;
	void showNewRelease(ArrayList apps) {
		// The body runs once and returns: 0 <= size holds even for an empty list, so the grid gets
		// an adapter over apps in every case.
		for (int i = 0; i <= apps.size(); i++) {
			this.newReleaseGrid = ((GridView) findViewById(R.id.new_release_gridlist));
			GridItemAdapter adapter = new GridItemAdapter(this, this,
					R.layout.music_caller_exit_list_item, apps);
			this.newReleaseGrid.setAdapter(adapter);
			return;
		}
	}

	/**
	 * Blocking network call; Android rejects network I/O on the main thread, so this has to run in
	 * the background.
	 */
	final void loadNewRelease() {

		DefaultHttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(newReleaseUrl);

		try {
			// One form field, packagename, carries this app's package name; 3 is only the list's
			// initial capacity.
			List nameValuePairs = new ArrayList(3);
			nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			try {
				HttpResponse response_get = httpclient.execute(httppost);
				HttpEntity resEntity_get = response_get.getEntity();
				newReleaseResponse = EntityUtils.toString(resEntity_get);
			} catch (Exception e) {
				// With the exception text kept as the reply, the JSON parse below throws
				// JSONException, so a failed request adds nothing.
				newReleaseResponse = e.toString();
			}

			Log.i("Response : ", this.newReleaseResponse);

			JSONObject jObject_get = new JSONObject(this.newReleaseResponse);
			JSONArray jsonArr = jObject_get.getJSONArray("data");

			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);

				String appName = jsonObj.getString("AppName").toString();
				String appPkg = jsonObj.getString("PkgName").toString();
				String iconUrl = jsonObj.getString("AppIcon").toString();

				this.ownPackageName = getApplicationContext().getPackageName().trim();

				// Example: an entry whose PkgName equals this app's package is skipped, while any
				// other entry becomes an AppItem added to newReleaseItems.
				if (!appPkg.equals(this.ownPackageName.toString())) {
					AppItem appItem = new AppItem();
					appItem.setAppName(appName);
					appItem.setPackageName(appPkg);
					appItem.setIconUrl(iconUrl);
					this.newReleaseItems.add(appItem);
					// saveAll receives the whole list so far after every added item, not once at
					// the end.
					AppItem.saveAll(this.newReleaseItems);
				}
			}
		} catch (JSONException e) {
			// A malformed reply or a missing key stops parsing, and items already added stay in
			// the list.
			return;
		} catch (IOException e1) {
		}

	}

	final void showTopChart(ArrayList apps) {
		// The condition tests 0 < size rather than i, so the body runs once for a non-empty list
		// and not at all for an empty one.
		for (int i = 0; 0 < apps.size(); i++) {
			this.topChartGrid = ((GridView) findViewById(R.id.top_chart_gridlist));
			GridItemAdapter adapter = new GridItemAdapter(this, this,
					R.layout.music_caller_exit_list_item, apps);
			this.topChartGrid.setAdapter(adapter);
			return;
		}
	}

	final void loadTopChart() {
		DefaultHttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(this.topChartUrl);

		try {
			List nameValuePairs = new ArrayList(3);
			nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			try {
				HttpResponse response_get = httpclient.execute(httppost);
				HttpEntity resEntity_get = response_get.getEntity();
				this.topChartResponse = EntityUtils.toString(resEntity_get);
			} catch (Exception e) {
				this.topChartResponse = e.toString();
			}

			Log.i("Response : ", this.topChartResponse);

			// Parsing matches loadNewRelease: each data entry needs AppName, PkgName and AppIcon,
			// or a JSONException ends the loop early.
			JSONObject jObject_get = new JSONObject(this.topChartResponse);
			JSONArray jsonArr = jObject_get.getJSONArray("data");

			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);

				String appName = jsonObj.getString("AppName").toString();
				String appPkg = jsonObj.getString("PkgName").toString();
				String iconUrl = jsonObj.getString("AppIcon").toString();

				this.topChartOwnPackage = getApplicationContext().getPackageName().trim();

				if (!appPkg.equals(this.topChartOwnPackage.toString())) {
					AppItem storeItem = new AppItem();
					storeItem.setAppName(appName);
					storeItem.setPackageName(appPkg);
					storeItem.setIconUrl(iconUrl);
					this.topChartItems.add(storeItem);
					AppItem.saveAll(this.topChartItems);
				}
			}
		} catch (JSONException e) {
			return;
		} catch (IOException e1) {
		}
		return;
	}

	private void loadBannerAd() {
		AdView googleAds = (AdView) findViewById(R.id.google_ad_banner);
		AdRequest.Builder builder = new AdRequest.Builder();
		googleAds.loadAd(builder.build());
	}

	public void showAlert(String message) {

		AlertDialog alertDialog = new AlertDialog.Builder(this).create();

		alertDialog.setTitle("Alert !");
		alertDialog.setMessage(message);
		alertDialog.setCancelable(false);
		// The dialog cannot be cancelled, so this OK button is the only way to close it.
		alertDialog.setButton("OK", new AlertDismissListener(this, alertDialog));

		alertDialog.show();

	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

		// True only when an active network exists and reports itself as connecting or connected,
		// available and connected.
		return activeNetworkInfo != null
			&& activeNetworkInfo.isConnectedOrConnecting()
			&& connectivityManager.getActiveNetworkInfo().isAvailable()
			&& connectivityManager.getActiveNetworkInfo().isConnected();
	}
	@Override
	public void onBackPressed() {
		// Exits the whole app rather than only this screen: after the default Back handling, the
		// task moves to the background and the process is killed.
		super.onBackPressed();

		moveTaskToBack(true);
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.music_caller_activity_exit);

		loadBannerAd();

		this.context = this;

		yesButton = ((TextView) findViewById(R.id.btnYes));
		noButton = ((TextView) findViewById(R.id.btnNo));
		rateButton = ((TextView) findViewById(R.id.btnRate));

		yesButton.setOnClickListener(new ExitConfirmListener(this));

		noButton.setOnClickListener(new VideoMainNavListener(this));

		rateButton.setOnClickListener(new RateAppListener(this));

		// Without a network no list is requested, and only the alert appears.
		if (isNetworkAvailable()) {
			new RandomNewReleaseTask(this).execute(new Void[0]);

			new RandomPicksTask(this).execute(new Void[0]);

		} else {
			showAlert("Please Connect Internet !!!!");
		}
	}

}
