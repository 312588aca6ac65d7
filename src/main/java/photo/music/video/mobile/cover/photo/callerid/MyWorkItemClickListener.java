package photo.music.video.mobile.cover.photo.callerid;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * List item click listener class, which opens the show my work screen when the user
 * clicks on an item.
 */
class MyWorkItemClickListener implements AdapterView.OnItemClickListener {

    final MyWork work;

    MyWorkItemClickListener(MyWork work) {
        this.work = work;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The chosen path is stored in a static field before Show_MyWork starts, not passed as an
        // intent extra.
        MyWork.folderName = MyWork.imagePaths.get(position);
        Intent intent = new Intent(work, Show_MyWork.class);
        // Started for a result with work.requestCode, so MyWork receives the return.
        work.startActivityForResult(intent, work.requestCode);
        // show ad
        work.showAd();
    }
}
