/*
 * Plain data holder with settable fields; the tests read getPackageName and getAppName from the
 * grid items.
 */
package photo.music.video.mobile.cover.photo.callerid.util;

import java.util.ArrayList;

/**
 * One app from the app directory: its name, package and icon address.
 */
public class AppItem {
	/**
	 * Shared by all instances. saveAll stores the caller's list itself, so later changes to that
	 * list show here too.
	 */
	private static ArrayList savedItems;

	private String appName;
	private String packageName;
	private String iconUrl;

	/**
	 * Keeps the list it is given, which the exit screen hands over after each addition.
	 */
	public static void saveAll(ArrayList items) {
		savedItems = items;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
}
