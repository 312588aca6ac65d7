package photo.music.video.mobile.cover.photo.callerid;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

import photo.music.video.mobile.cover.photo.callerid.util.AppItem;

/**
 * Frame counterpart of RandomPicksTask: loads frames and picks three distinct ones, reporting on
 * the activity's handler.
 */
class RandomFramesTask extends AsyncTask<Void, Integer, Void> {

    final Video_Caller_Back_Activity activity;

    RandomFramesTask(Video_Caller_Back_Activity att) {
        this.activity = att;
    }

    protected Void pickRandomItems(Void... voids) {
        try{
            activity.loadNewRelease();
        if(activity.newReleaseItems.size()>0){
            Random rand = new Random();
                activity.newReleaseList = new ArrayList<AppItem>(3);
                activity.spareList = new ArrayList<Integer>(3);
            // pick three distinct frames at random, or all of them when there are fewer
            for (int i = 0; i < 3 && i < activity.newReleaseItems.size(); i++) {
                int n = rand.nextInt(activity.newReleaseItems.size());
                // Redraws until the index is new, so spareList never holds the same
                // position twice.
                if (activity.spareList.contains(n)) {
                    while(true){
                        n = rand.nextInt(activity.newReleaseItems.size());
                        if(activity.spareList.contains(n)){

                        }else {
                            break;
                        }
                    }

                }
                activity.spareList.add(n);
                AppItem item = activity.newReleaseItems.get(n);
                activity.newReleaseList.add(item);
            }
        }

        // Message 0 reports the frame pick; it is sent even when frames is empty, leaving
        // newReleaseList unchanged.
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
        return pickRandomItems(voids);
    }

    protected void onPostExecute(Void v) {
        super.onPostExecute(v);
    }
}
