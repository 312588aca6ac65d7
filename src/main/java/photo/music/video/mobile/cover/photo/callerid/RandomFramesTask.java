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
            activity.loadFrames();
        if(activity.frames.size()>0){
            Random rand = new Random();
                activity.randomFrames = new ArrayList<AppItem>(3);
                activity.randomFrameIndices = new ArrayList<Integer>(3);
            // pick three distinct frames at random
            for (int i = 0; i < 3; i++) {
                int n = rand.nextInt(activity.frames.size());
                // Redraws until the index is new, so randomFrameIndices never holds the same
                // position twice.
                if (activity.randomFrameIndices.contains(n)) {
                    while(true){
                        n = rand.nextInt(activity.frames.size());
                        if(activity.randomFrameIndices.contains(n)){

                        }else {
                            break;
                        }
                    }

                }
                activity.randomFrameIndices.add(n);
                AppItem item = activity.frames.get(n);
                activity.randomFrames.add(item);
            }
        }

        // Message 0 reports the frame pick; it is sent even when frames is empty, leaving
        // randomFrames unchanged.
        activity.handler.sendMessage(activity.handler.obtainMessage(0));

        }catch (Exception e){
            // Failures use message 99, the same code RandomPicksTask sends.
            activity.handler.sendMessage(activity.handler.obtainMessage(99));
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
