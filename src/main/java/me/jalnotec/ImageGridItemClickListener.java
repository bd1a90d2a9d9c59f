package me.jalnotec;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import me.jalnotec.app.AppApplication;
import me.jalnotec.item.ImageInfo;

class ImageGridItemClickListener implements AdapterView.OnItemClickListener {
    final ImageGridActivity activity;

    ImageGridItemClickListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Shows the album's photos in BrowsePicActivity, at the tapped one. A tap on the photo
        // view itself is taken by GridItemClickListener, which selects it.
        AppApplication app = (AppApplication) activity.getApplication();
        app.itemList.clear();
        for (Object image : activity.images) {
            app.itemList.add("file://" + ((ImageInfo) image).imagePath);
        }
        Intent intent = new Intent(activity, BrowsePicActivity.class);
        intent.putExtra("pagerPosition", String.valueOf(position));
        activity.startActivity(intent);
    }
}
