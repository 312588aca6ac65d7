/*
 * Holds one public compile-time boolean flag, fixed at true.
 */
package photo.music.video.mobile.cover.photo.callerid;

public final class AppFlags {
	public static final boolean enabled = true;
}
