/*
 * Routes a click on the attached view into the theme grid's onBackPressed, so the button acts like
 * the back key.
 */
package photo.music.video.mobile.cover.photo.callerid;

import android.view.View;

/**
 * Handles the back button click.
 */
class ThemeGridBackClickListener implements View.OnClickListener {

    final PickThemeGrid grid;

    ThemeGridBackClickListener(PickThemeGrid grid) {
        this.grid = grid;
    }

    @Override
    public void onClick(View v) {
        grid.onBackPressed();
    }

}
