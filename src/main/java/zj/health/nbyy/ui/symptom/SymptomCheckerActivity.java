/*
 * Lets the user tap front and rear body images, or browse a list of body parts, to reach symptoms
 * once an age and gender are known. Age and gender live in the public static fields age and
 * isMale. They are loaded from and saved to the "settings" preferences under sAge and sIsMale, and
 * SymptomSettingsActivity reads and writes them too. onCreate loads them and then either opens the
 * settings dialog (no saved age) or calls updateBodyImages, which picks and caches the bitmaps for
 * that gender. The first tab switches between the images and a body-part list, which
 * refreshBodyView fetches on first use and onDataLoaded fills, sorts and hands to a runnable on
 * the main thread.
 */
package zj.health.nbyy.ui.symptom;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

import com.pelvofen.util.XmlRegionParser;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.model.SymptomComparator;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class SymptomCheckerActivity extends AbsCommonActivity {
	Button firstTabButton;
	Button secondTabButton;
	/**
	 * Static, so every instance and SymptomSettingsActivity share one value; onCreate overwrites
	 * it from the stored preference.
	 */
	public static boolean isMale = true;
	/**
	 * -1 means no age is known yet; onCreate uses it to force the settings dialog, and the
	 * dialog's OK handler also sets -1 when the text is not a number.
	 */
	public static int age = -1;
	SharedPreferences settingsPrefs;
	Dialog settingsDialog;
	ListView resultList;
	View body;
	/**
	 * Body parts from the server as IdNameItem, sorted by SymptomComparator; whether it is empty
	 * decides if refreshBodyView sends a request or toggles the views.
	 */
	List humanBodyList = new ArrayList();
	private View bodyFlip;
	private int selectedIndex = 0;
	/**
	 * Cached per gender and side; updateBodyImages decodes them again only when the down drawable
	 * is missing, has no bitmap or has been recycled.
	 */
	private BitmapDrawable maleUpDrawable, maleDownDrawable,
			femaleUpDrawable, femaleDownDrawable;
	/**
	 * Region lists parsed together with the drawables in updateBodyImages and kept with them per
	 * gender and side.
	 */
	ArrayList maleUpPoints = null;
	ArrayList maleDownPoints = null;
	ArrayList femaleUpPoints = null;
	ArrayList femaleDownPoints = null;
	ImageView frontImage;
	private ImageView rearImage;
	PhotoViewAttacher frontAttacher;
	PhotoViewAttacher rearAttacher;
	private Button settingsButton;
	private Button backButton;

	public SymptomCheckerActivity() {
		maleDownDrawable = null;
		maleUpDrawable = null;
		femaleDownDrawable = null;
		femaleUpDrawable = null;
	}

	@Override
	public final void applyTitle(final TextView titleView) {
		titleView.setText("智能导诊");
	}

	/**
	 * Decodes as RGB_565, two bytes per pixel instead of four for ARGB_8888, so a 480x800 image
	 * needs about 750 KB instead of 1.5 MB. Returns null if closing the stream fails. decodeStream
	 * also yields null for undecodable data, and a null down bitmap makes the next
	 * updateBodyImages call load again.
	 */
	private static Bitmap loadBitmap(Context context, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Config.RGB_565;
		// Lets older Android versions drop the pixel data under memory pressure and decode it
		// again when it is needed.
		options.inPurgeable = true;
		options.inInputShareable = true;
		try (InputStream is = context.getResources().openRawResource(resId)) {
			return BitmapFactory.decodeStream(is, null, options);
		} catch (java.io.IOException e) {
			return null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symptom_checker);

		backButton = (Button) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		settingsButton = (Button) findViewById(R.id.settings);
		settingsButton.setVisibility(View.VISIBLE);
		settingsButton.setBackgroundResource(R.drawable.btn_setting);
		settingsButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showSettingsDialog();
			}
		});

		getIntent().getIntExtra("flag", 0);
		this.resultList = (ListView) findViewById(R.id.list);
		this.frontImage = (ImageView) findViewById(R.id.image_front);
		this.rearImage  = (ImageView) findViewById(R.id.image_rear);
		// Each attacher adds zoom and pan to its ImageView and passes taps to a BodyTapListener
		// that holds this activity.
		this.frontAttacher = new PhotoViewAttacher(this.frontImage);
		this.rearAttacher = new PhotoViewAttacher(this.rearImage);

		this.frontAttacher.setOnPhotoTapListener(new BodyTapListener(this));
		this.rearAttacher.setOnPhotoTapListener(new BodyTapListener(this));

		// Read from the same private "settings" file that the dialog and SymptomSettingsActivity
		// write; a missing sAge gives -1, so a first launch opens the dialog instead of loading
		// images.
		SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
		age = prefs.getInt("sAge", -1);
		isMale = prefs.getBoolean("sIsMale", true);
		if (age == -1)
			showSettingsDialog();
		else
			updateBodyImages();

		this.bodyFlip = findViewById(R.id.body_flip);
		this.bodyFlip.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				refreshBodyView();
			}
		});
		this.firstTabButton = (Button) findViewById(R.id.title_button1);
		this.firstTabButton.setSelected(true);
		this.firstTabButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Flips the first tab and gives the second the opposite state, then either
				// requests the body-part list or switches between images and list.
				SymptomCheckerActivity.this.firstTabButton
						.setSelected(!SymptomCheckerActivity.this.firstTabButton
								.isSelected());
				SymptomCheckerActivity.this.secondTabButton
						.setSelected(!SymptomCheckerActivity.this.firstTabButton
								.isSelected());
				SymptomCheckerActivity.this.refreshBodyView();
			}
		});
		this.secondTabButton = (Button) findViewById(R.id.title_button2);
		this.secondTabButton.setOnClickListener(new OnClickListener() {
			// The second tab opens the list of chosen symptoms rather than changing this view; its
			// selected state only changes through the first tab.
			public void onClick(View v) {
				startActivity(new Intent(SymptomCheckerActivity.this,
						SymptomListActivity.class));
			}
		});
	}

	/**
	 * Looks the body container up once and keeps it for refreshBodyView.
	 */
	final void findBodyView() {
		if (this.body == null)
			this.body = findViewById(R.id.body);
	}

	final void showSettingsDialog() {
		// A new dialog is built on every call and stored in settingsDialog, which toggleGender and
		// the button handlers read.
		this.settingsDialog = new Dialog(this, R.style.MyDialog);
		this.settingsDialog.setContentView(R.layout.symptom_checker_settings);
		if (age != -1)
			((EditText) this.settingsDialog.findViewById(R.id.age))
					.setText(String.valueOf(age));
		final Button male = (Button) this.settingsDialog.findViewById(android.R.id.button1);
		male.setSelected(isMale);
		// Both gender buttons go through toggleGender, which ignores a tap on the button that is
		// already selected.
		male.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				toggleGender(v);
			}
		});
		Button female = (Button) this.settingsDialog.findViewById(android.R.id.button2);
		female.setSelected(!isMale);
		female.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				toggleGender(v);
			}
		});
		((Button) this.settingsDialog.findViewById(R.id.ok))
				.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// The local age shadows the static field, so the static one is written
						// through the class name. Non-numeric text gives -1, and "0" parses to 0.
						// Both are rejected with a toast and the dialog stays open, while the
						// static age keeps the rejected value until a valid one is saved.
						String age = ((EditText) SymptomCheckerActivity.this.settingsDialog
								.findViewById(R.id.age)).getText().toString();
						try {
							SymptomCheckerActivity.age = Integer.parseInt(age);
						} catch (Exception e) {
							SymptomCheckerActivity.age = -1;
						}

						if (SymptomCheckerActivity.age <= 0) {
							Toast.makeText(SymptomCheckerActivity.this,
									"请输入有效的年龄", Toast.LENGTH_SHORT).show();
							return;
						}
						// Gender is read from the male button's selection, which toggleGender
						// keeps in step with isMale.
						SymptomCheckerActivity.isMale = male.isSelected();
						SharedPreferences prefs = SymptomCheckerActivity.this
								.getSharedPreferences("settings", MODE_PRIVATE);
						// Gender and age are written in two separate commits; then the dialog
						// closes and the images switch to the chosen gender.
						prefs.edit().putBoolean("sIsMale", isMale).commit();
						prefs.edit().putInt("sAge", SymptomCheckerActivity.age).commit();
						SymptomCheckerActivity.this.settingsDialog.dismiss();
						SymptomCheckerActivity.this.updateBodyImages();
					}
				});
		((Button) this.settingsDialog.findViewById(R.id.cancel))
				.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// Cancel keeps the earlier age; on a first launch the body images stay
						// unset until a valid age is saved.
						SymptomCheckerActivity.this.settingsDialog.dismiss();
					}
				});
		this.settingsDialog.show();
	}

	/**
	 * Switches the stored gender unless the tapped button is already the
	 * selected one, and updates both gender buttons of the dialog.
	 */
	private void toggleGender(View view) {
		if (!view.isSelected()) {
			isMale = !isMale;
			// The gender is saved at once, before OK, so Cancel does not undo a gender change.
			this.settingsPrefs = getSharedPreferences("settings", MODE_PRIVATE);
			this.settingsPrefs.edit().putBoolean("sIsMale", isMale).commit();
			((Button) this.settingsDialog.findViewById(android.R.id.button1)).setSelected(isMale);
			((Button) this.settingsDialog.findViewById(android.R.id.button2)).setSelected(!isMale);
		}
	}

	/**
	 * Opens the possible-symptom list for one body part, with its id and name as extras.
	 */
	void openPossibleSymptomList(int id, String name) {
		Intent intent = new Intent(this, PossibleSymptomListActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("name", name);
		startActivity(intent);
	}

	final void updateBodyImages() {
		// Only the down drawable is checked, but both drawables and both region lists for the
		// gender are loaded when it fails, including after onDestroy recycles it. The other
		// gender's cache is kept, so switching back needs no decoding.
		if (isMale) {
			if ((this.maleDownDrawable == null)
					|| (this.maleDownDrawable.getBitmap() == null)
					|| (this.maleDownDrawable.getBitmap().isRecycled())) {
				this.maleDownDrawable = new BitmapDrawable(getResources(),
						loadBitmap(this, R.drawable.man_body_down));
				this.maleUpDrawable = new BitmapDrawable(getResources(),
						loadBitmap(this, R.drawable.man_body_up));
				this.maleUpPoints = XmlRegionParser.parse(this, R.xml.man_up);
				this.maleDownPoints = XmlRegionParser.parse(this, R.xml.man_down);
			}
			frontImage.setImageDrawable(maleUpDrawable);
			rearImage.setImageDrawable(maleDownDrawable);

		} else {
			if ((this.femaleDownDrawable == null)
					|| (this.femaleDownDrawable.getBitmap() == null)
					|| (this.femaleDownDrawable.getBitmap().isRecycled())) {
				this.femaleUpDrawable = new BitmapDrawable(getResources(),
						loadBitmap(this, R.drawable.women_body_up));
				this.femaleDownDrawable = new BitmapDrawable(getResources(),
						loadBitmap(this, R.drawable.women_body_down));
				this.femaleUpPoints = XmlRegionParser.parse(this, R.xml.women_up);
				this.femaleDownPoints = XmlRegionParser.parse(this, R.xml.women_down);
			}
			frontImage.setImageDrawable(femaleUpDrawable);
			rearImage.setImageDrawable(femaleDownDrawable);
		}
		// update() makes each attacher recompute its scale and matrix for the new drawable;
		// without it the sizing of the previous image would still apply.
		frontAttacher.update();
		rearAttacher.update();
	}

	/**
	 * While the body-part list is empty, every call sends a new request, including after an empty
	 * response. Once the list is filled, each call switches between the body image and the list.
	 */
	final void refreshBodyView() {
		if (this.humanBodyList.size() == 0) {
			JSONObject params = new JSONObject();
			request("api.check.find_human_body_list", params);
		} else {
			findBodyView();
			boolean showList = this.body.getVisibility() == View.VISIBLE;
			this.body.setVisibility(showList ? View.GONE : View.VISIBLE);
			this.resultList.setVisibility(showList ? View.VISIBLE : View.GONE);
		}
	}

	/** Binds the loaded body parts to the list and shows it. */
	void showHumanBodyList() {
		this.resultList.setAdapter(new ClassListAdapter(this, this.humanBodyList));
		this.resultList.setOnItemClickListener(new BodyPartItemClickListener(this));
		refreshBodyView();
	}

	@Override
	public final void onDataLoaded(JSONObject params, int requestCode) {
		JSONObject humanBody;
		try {
			// Every entry is appended, so items from an earlier response stay. A missing array
			// makes optJSONArray return null and the length call throw. That, or a bad entry, is
			// caught and printed and the UI update is skipped; entries added before the failure
			// stay in the list, unsorted.
			JSONArray array = params.optJSONArray("humanBodyList");
			for (int i = 0; i < array.length(); i++) {
				humanBody = (JSONObject) array.get(i);
				IdNameItem idItem = new IdNameItem(humanBody);
				this.humanBodyList.add(idItem);
			}
			Collections.sort(humanBodyList, new SymptomComparator());
			// Posted with runOnUiThread so the list update runs on the main thread whichever
			// thread delivered the response.
			runOnUiThread(new BodyListUpdateRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the two down bitmaps are recycled; nulling their drawables makes updateBodyImages
		// decode again if it is called later.
		if (this.femaleDownDrawable != null) {
			if ((this.femaleDownDrawable.getBitmap() != null)
					&& (!this.femaleDownDrawable.getBitmap().isRecycled()))
				this.femaleDownDrawable.getBitmap().recycle();
			this.femaleDownDrawable = null;
		}
		if (this.maleDownDrawable != null) {
			if ((this.maleDownDrawable.getBitmap() != null)
					&& (!this.maleDownDrawable.getBitmap().isRecycled()))
				this.maleDownDrawable.getBitmap().recycle();
			this.maleDownDrawable = null;
		}
	}

	@Override
	public void onSettingsClick(View view) {
		showSettingsDialog();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
