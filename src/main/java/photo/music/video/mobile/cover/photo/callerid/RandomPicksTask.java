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
            activity.loadTopChart();
        if(activity.topChartItems.size()>0){
            Random rand = new Random();
            activity.topChartList = new ArrayList<AppItem>(3);
            activity.topChartIndices = new ArrayList<Integer>(3);
            // pick three distinct items at random, or all of them when there are fewer
            for (int i = 0; i < 3 && i < activity.topChartItems.size(); i++) {
                int n = rand.nextInt(activity.topChartItems.size());
                // Draws again until the index is not already taken, so topChartIndices holds only
                // distinct positions in topChartItems.
                if (activity.topChartIndices.contains(n)) {
                    while(true) {
                        n = rand.nextInt(activity.topChartItems.size());
                        if(activity.topChartIndices.contains(n)){

                        }else {
                            break;
                        }
                    }
                }
                activity.topChartIndices.add(n);
                AppItem item = activity.topChartItems.get(n);
                activity.topChartList.add(item);
            }
        }

        // Message 1 is sent even when topChartItems is empty; in that case topChartList keeps whatever it
        // held before.
        activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(1));

        }catch (Exception e){
            // Any exception, including one from loadTopChart, is reported as message 99 instead of
            // ending the task.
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
