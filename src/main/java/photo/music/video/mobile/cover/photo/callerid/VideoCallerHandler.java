/*
 * Handles messages on the thread that created it and fills the exit screen's grids: what 0 shows
 * newReleaseList and what 1 shows topChartList.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.os.Handler;
import android.os.Message;

class VideoCallerHandler extends Handler {
	final Video_Caller_Back_Activity activity;

	VideoCallerHandler(Video_Caller_Back_Activity video_Caller_Back_Activity) {
		this.activity = video_Caller_Back_Activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other code is ignored, and an empty list leaves its grid untouched.
		switch (msg.what) {
		case 0:
			if (this.activity.newReleaseList.size() > 0) {
				activity.showNewRelease(this.activity.newReleaseList);
			}
			break;
		case 1:
			if (activity.topChartList.size() > 0) {
				activity.showTopChart(activity.topChartList);
			}
			break;
		}

	}
}
