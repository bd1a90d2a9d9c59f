/*
 * Multi-selection screen that shows the images passed in the "imagelist" intent extra as a grid.
 * onCreate initialises the ImageManager singleton with the application context, reads the list and
 * builds a GridAdapter that shares this activity's Handler. The back, item-click, selection-count
 * and done listeners each receive this activity.
 */
package me.jalnotec;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;

import java.util.List;

import me.jalnotec.adapter.GridAdapter;
import me.jalnotec.base.BaseActivity;
import me.jalnotec.util.ImageManager;

/**
 * 多图选择界面
 * 
 */
public class ImageGridActivity extends BaseActivity {
	List images;
	GridView gridView;
	GridAdapter adapter;
	ImageManager helper;
	Button doneButton;
	/**
	 * Created when the field is initialised, so it already exists when initViews hands it to the
	 * adapter.
	 */
	Handler handler = new ImageGridHandler(this);

	private void initViews() {
		setTitleText(R.string.image_grid_title);
		findViewById(R.id.ll_back).setOnClickListener(
				new ImageGridCloseListener(this));

		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new GridAdapter(this, images, handler);
		gridView.setAdapter(adapter);
		adapter.setSelectionListener(new ImageGridCountListener(this));
		gridView.setOnItemClickListener(new ImageGridItemClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_images_main);
		helper = ImageManager.getInstance();
		helper.init(getApplicationContext());
		// Must be read before initViews, which builds the adapter from it. A missing extra gives
		// the adapter null.
		images = (List) getIntent().getSerializableExtra("imagelist");
		initViews();
		doneButton = (Button) findViewById(R.id.bt_done);
		doneButton.setOnClickListener(new ImageGridDoneListener(this));
	}

}
