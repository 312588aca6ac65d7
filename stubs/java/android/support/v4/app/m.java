/*
 * Stand-in for the support library's permission requests under the name the app calls; it hands
 * on to the real ActivityCompat.
 */
package android.support.v4.app;

import android.app.Activity;

public class m {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean a(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
