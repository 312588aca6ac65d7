/*
 * Start screen that obtains the storage and camera permissions, then prepares an interstitial ad
 * and hands over after a delay. Below Android 6.0 it goes straight to initAds. Otherwise
 * checkPermissions requests whichever of the three permissions are missing, and
 * onRequestPermissionsResult continues only when all three are granted. initAds starts the ad
 * request, attaches SplashAdListener and schedules SplashLaunchRunnable. A refusal ends in either
 * a dialog handled by SplashExitDialogListener or a toast pointing to settings.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends Activity {

    boolean adLoaded = false;
    boolean canLaunch = true;

    private static final int REQUEST_CODE_PERMISSIONS = 102;
    InterstitialAd interstitialAd;

    /**
     * Both buttons get the same listener, which receives the clicked button's identifier to tell
     * them apart.
     */
    private void showDialog(String msg, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(SplashActivity.this)
                .setMessage(msg)
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancel", onClickListener)
                .create()
                .show();
    }

    private void initAds() {


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.intrestialId));

        interstitialAd.loadAd(new AdRequest.Builder().build());
        // adLoaded becomes true right after the request is sent; loadAd does not wait for the ad
        // to arrive.
        adLoaded = true;

        interstitialAd.setAdListener(new SplashAdListener(SplashActivity.this));

        // The launch runnable is always posted to run 10000 ms (10 s) later, independent of the
        // ad's load state.
        new Handler().postDelayed(new SplashLaunchRunnable(SplashActivity.this), 10000);
    }

    /**
     * Collects each of the three permissions not yet granted. If any are missing, it requests them
     * in one call and returns false, leaving the outcome to onRequestPermissionsResult under
     * REQUEST_CODE_PERMISSIONS. It returns true only when all three are already granted.
     */
    public boolean checkPermissions() {
        int permissionWrite = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionRead = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCamera = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionRead != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_CODE_PERMISSIONS);
            return false;
        }

        return true;
    }

    /**
     * Asks again for the permissions still missing, going on to ads when all are granted.
     */
    void proceed() {
        if (checkPermissions()) {
            initAds();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);

        // Before Android 6.0 these permissions are granted at install time, so no runtime request
        // is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            initAds();
        } else {
            if (checkPermissions()) {
                initAds();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSIONS:
                // Other request codes are ignored. The map starts with all three marked granted,
                // so a permission absent from this result counts as granted, and the loop
                // overwrites the ones actually asked.
                Map<String, Integer> perms = new HashMap<>();
                // Initial
                perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);

                // An empty result array skips every branch, so initAds is not called and nothing
                // is scheduled.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }

                    if (perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                        initAds();

                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {

                        showDialog("Storage Permission required for this app",new SplashExitDialogListener(SplashActivity.this));
                    } else {

                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }
}
