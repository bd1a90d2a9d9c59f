/*
 * Edits one profile field chosen by the "flag" extra: 1 is the nickname, 2 the gender (icons
 * instead of the text field), 3 the area with a lettered city list, and any other value the
 * signature. Starting values come from the launching intent's extras, and listener classes receive
 * this activity and read its package-visible fields. In area mode, a city database under
 * storageDir is read on a background thread, or is first produced by a copy task on another
 * thread. copyAssetToStorage reports to an UpdateUserInfoHandler with message 10 on success and 11
 * on failure.
 */
package me.jalnotec;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.jalnotec.base.BaseActivity;
import me.jalnotec.database.SafeDatabaseOpener;
import me.jalnotec.view.BladeView;
import me.jalnotec.view.LetterIndexer;
import me.jalnotec.view.PinnedHeaderListView;

public class UpdateUserInfoActivity extends BaseActivity {
	private View backButton;
	private TextView titleView;
	private View clearButton;
	private String title;
	EditText inputEditText;
	String signature;
	String area;
	String nickname;
	String gender;
	protected static final String emptyText = null;
	public static final String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/weidou/";

	private LinearLayout genderLayout;
	ImageView maleIcon;
	ImageView femaleIcon;
	int editMode;
	private View cityLayout;
	PinnedHeaderListView cityListView;
	me.jalnotec.adapter.PinnedSectionAdapter listAdapter;
	LetterIndexer letterIndexer;
	List cities = new ArrayList();
	int[] sectionPositions;
	Handler handler = new UpdateUserInfoHandler(this);
	SafeDatabaseOpener cityDbOpener;
	/**
	 * 27 section labels: one leading non-alphabet section, followed by A to Z.
	 */
	String sectionLetters[] = { "热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
			"Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private void initViews() {
		cityLayout = findViewById(R.id.cityList_layout);
		backButton = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		inputEditText = (EditText) findViewById(R.id.input_edit_text);
		clearButton = findViewById(R.id.clear);
		// getExtras must be non-null. Mode 1 needs the nick extra and the signature mode needs the
		// sign extra, because their lengths place the cursor at the end.
		Bundle bundle = getIntent().getExtras();
		title = bundle.getString("tittle");
		signature = bundle.getString("sign");
		area = bundle.getString("area");
		nickname = bundle.getString("nick");
		gender = bundle.getString("sex");
		titleView.setText(title);
		editMode = bundle.getInt("flag");
		if (editMode == 1) {
			// 设置昵称
			inputEditText.setText(nickname);
			inputEditText.setSelection(nickname.length()); // 将光标追踪到内容的最后
		} else if (editMode == 2) {
			inputEditText.setText(gender);
		} else if (editMode == 3) {
			cityLayout.setVisibility(View.VISIBLE);
			inputEditText.setText(area);
			findViewById(R.id.clear).setVisibility(View.GONE);
			cityDbOpener = new me.jalnotec.database.SafeDatabaseOpener();
			loadCityData();
			initCityList();
		} else {
			// 编辑签名
			inputEditText.setText(signature);
			inputEditText.setSelection(signature.length());
		}
		genderLayout = (LinearLayout) findViewById(R.id.gender_layout);
		maleIcon = (ImageView) findViewById(R.id.male_icon);
		femaleIcon = (ImageView) findViewById(R.id.female_icon);
		// Mode 3 leaves the gender layout and the edit text as the layout defines them. Gender "1"
		// marks male, and any other value marks female.
		if (editMode == 2) {
			genderLayout.setVisibility(View.VISIBLE);
			if (gender.equals("1")) {
				maleIcon.setImageResource(R.drawable.male_pressed);
			} else {
				femaleIcon.setImageResource(R.drawable.female_pressed);
			}
			inputEditText.setVisibility(View.GONE);
		} else if (editMode != 3) {
			genderLayout.setVisibility(View.GONE);
			inputEditText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Replaces storageDir + fileName with the asset of the same name, copying in 1024-byte chunks
	 * until read returns -1. Posts 10 after a full copy and 11 on any exception, including a
	 * missing asset.
	 */
	void copyAssetToStorage(final String fileName) {
		final File outputDirectory = new File(storageDir);
		if (!outputDirectory.exists()) {
			outputDirectory.mkdirs();
		}
		File outFile = new File(storageDir + fileName);
		if (outFile.exists()) {
			outFile.delete();
		}
		try {
			InputStream in = getAssets().open(fileName);
			FileOutputStream out = new FileOutputStream(outFile);

			byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
			out.flush();
			out.close();
			handler.sendEmptyMessage(10);

		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(11);
		}
	}

	private void loadCityData() {
		// storageDir already ends in a slash, and java.io.File collapses the doubled separator.
		// Only existence is checked, so a file left by an earlier copy is reused.
		File cityDbFile = new File(storageDir + "/city.db");
		if (cityDbFile.exists()) {
			this.readCityDatabase();
		} else {
			CityDbCopyTask cityDbCopyTask = new CityDbCopyTask(this);
			Thread thread = new Thread(cityDbCopyTask);
			thread.start();
		}
	}

	final void readCityDatabase() {
		CityListLoader cityListLoader = new CityListLoader(this);
		Thread thread = new Thread(cityListLoader);
		thread.start();
	}

	/**
	 * Called right after loadCityData starts its thread, so the listeners are wired while city
	 * data may still be loading.
	 */
	private void initCityList() {
		cityListView = (PinnedHeaderListView) findViewById(R.id.pin_listview);
		View headerView = LayoutInflater.from(this).inflate(R.layout.common_search_infomenu_layout, null);
		TextView headerBtn = (TextView) headerView.findViewById(R.id.search_button);
		headerBtn.setText(area);
		ImageView dragImage = new ImageView(this);
		dragImage.setBackgroundResource(R.drawable.img);
		BladeView letterView = (BladeView) findViewById(R.id.letter_item);
		letterView.setOnItemClickListener(new LetterSelectListener(this));
		headerBtn.setOnClickListener(new UpdateUserInfoBackClickListener(this));
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
	}

	private void bindListeners() {
		backButton.setOnClickListener(new UpdateUserInfoBackClickListener2(this));
		// clearButton is wired to SaveInfoClickListener.
		clearButton.setOnClickListener(new SaveInfoClickListener(this));
		maleIcon.setOnClickListener(new SelectMaleClickListener(this));
		femaleIcon.setOnClickListener(new SelectFemaleClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_userinfo_layout);
		initViews();
		bindListeners();
	}

}
