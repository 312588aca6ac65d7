package photo.music.video.mobile.cover.photo.callerid;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

import photo.music.video.mobile.cover.photo.callerid.util.AppItem;

/**
 * Loads the activity's items off the UI thread and picks three of them at random, reporting back
 * through the activity's handler.
 */
class RandomPicksTask extends AsyncTask<Void, Integer, Void> {

    final Video_Caller_Back_Activity activity;

    RandomPicksTask(Video_Caller_Back_Activity att) {
        this.activity = att;
    }

    protected Void pickRandomItems(Void... voids) {
        try{
            activity.loadItems();
        if(activity.items.size()>0){
            Random rand = new Random();
            activity.randomItems = new ArrayList<AppItem>(3);
            activity.randomIndices = new ArrayList<Integer>(3);
            // pick three distinct items at random
            for (int i = 0; i < 3; i++) {
                int n = rand.nextInt(activity.items.size());
                // Draws again until the index is not already taken, so randomIndices holds three
                // distinct positions in items.
                if (activity.randomIndices.contains(n)) {
                    while(true) {
                        n = rand.nextInt(activity.items.size());
                        if(activity.randomIndices.contains(n)){

                        }else {
                            break;
                        }
                    }
                }
                activity.randomIndices.add(n);
                AppItem item = activity.items.get(n);
                activity.randomItems.add(item);
            }
        }

        // Message 1 is sent even when items is empty; in that case randomItems keeps whatever it
        // held before.
        activity.handler.sendMessage(activity.handler.obtainMessage(1));

        }catch (Exception e){
            // Any exception, including one from loadItems, is reported as message 99 instead of
            // ending the task.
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
