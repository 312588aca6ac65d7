/*
 * Declares an empty public final class that holds no state or behavior.
 */
package photo.music.video.mobile.cover.photo.callerid;

public final class UnusedPlaceholder {
}
