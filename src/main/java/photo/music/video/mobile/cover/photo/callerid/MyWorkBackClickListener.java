/*
 * Routes a click on the attached view into MyWork's onBackPressed, the method the system back key
 * calls.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.view.View;

/**
 * Handles the back button click.
 */
class MyWorkBackClickListener implements View.OnClickListener {

    final MyWork work;

    MyWorkBackClickListener(MyWork work) {
        this.work = work;
    }

    @Override
    public void onClick(View v) {
        work.onBackPressed();
    }

}
