/*
 * Refreshes the activity's new-release apps in the background and chooses up to three distinct
 * ones. doInBackground only delegates to pickRandomItems, which the tests also call directly on
 * their own thread. It writes newReleaseList and newReleaseIndices on the activity, then posts a
 * message to uiHandler, whose handling runs on the main thread. The posted message is the task's
 * only result; the method always returns null.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

import photo.music.video.mobile.cover.photo.callerid.util.AppItem;

/**
 * New-release counterpart of RandomPicksTask: loads the first list of apps and picks three
 * distinct ones, reporting on the activity's handler.
 */
class RandomNewReleaseTask extends AsyncTask<Void, Integer, Void> {

    final Video_Caller_Back_Activity activity;

    RandomNewReleaseTask(Video_Caller_Back_Activity att) {
        this.activity = att;
    }

    protected Void pickRandomItems(Void... voids) {
        try{
            // Loading runs first, so the size check below sees the freshly loaded items; an
            // exception here skips straight to message 99.
            activity.loadNewRelease();
        if(activity.newReleaseItems.size()>0){
            // Both lists are replaced rather than cleared, so each run starts with no picks.
            Random rand = new Random();
                activity.newReleaseList = new ArrayList<AppItem>(3);
                activity.newReleaseIndices = new ArrayList<Integer>(3);
            // pick three distinct apps at random, or all of them when there are fewer
            for (int i = 0; i < 3 && i < activity.newReleaseItems.size(); i++) {
                // The loop bound keeps the redraw loop finite: at most size - 1 positions are
                // taken when a draw happens, so a free one always remains. For two items i runs 0
                // and 1, and both are picked in random order.
                int n = rand.nextInt(activity.newReleaseItems.size());
                // Redraws until the index is new, so newReleaseIndices never holds the same
                // position twice.
                if (activity.newReleaseIndices.contains(n)) {
                    while(true){
                        n = rand.nextInt(activity.newReleaseItems.size());
                        if(activity.newReleaseIndices.contains(n)){

                        }else {
                            break;
                        }
                    }

                }
                activity.newReleaseIndices.add(n);
                AppItem item = activity.newReleaseItems.get(n);
                activity.newReleaseList.add(item);
            }
        }

        // Message 0 reports the new-release pick; it is sent even when newReleaseItems is empty,
        // leaving newReleaseList unchanged.
        activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(0));

        }catch (Exception e){
            // Failures use message 99, the same code RandomPicksTask sends.
            activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(99));
        }
        return null;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Runs on the task's worker thread when the task is executed.
        return pickRandomItems(voids);
    }

    protected void onPostExecute(Void v) {
        super.onPostExecute(v);
    }
}
