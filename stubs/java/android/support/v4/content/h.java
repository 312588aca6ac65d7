/*
 * Stand-in for the support library's permission check under the name the app calls; it hands on
 * to the real ContextCompat.
 */
package android.support.v4.content;

import android.content.Context;

public class h {
    public static int b(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
