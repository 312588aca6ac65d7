package photo.music.video.mobile.cover.photo.callerid;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the clicked theme frame and returns its position as the result.
 */
class ThemeGridItemClickListener implements AdapterView.OnItemClickListener {

    final PickThemeGrid grid;

    ThemeGridItemClickListener(PickThemeGrid grid) {
        this.grid = grid;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // frame names are numbered from 1, positions from 0

        PickThemeGrid.selectedIndex = position;

        // For example, position 0 is stored as "frame1" and position 4 as "frame5".
        String selectedFrame = "frame" + Integer.toString(position + 1);

        // "MyPref" is the preference file name.
        grid.prefs = grid.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        grid.prefsEditor = grid.prefs.edit();
        grid.prefsEditor.putInt("frame_pos", PickThemeGrid.selectedIndex);
        grid.prefsEditor.putString("frame", selectedFrame);

        // store the selection in the shared preferences
        grid.prefsEditor.commit();

        Intent intent = new Intent();
        intent.putExtra("position", position);
        // The caller receives result code 12 with the same position in the "position" extra.
        grid.setResult(12, intent);

        // Finishing returns straight to the caller once the choice is committed.
        grid.finish();
    }
}
