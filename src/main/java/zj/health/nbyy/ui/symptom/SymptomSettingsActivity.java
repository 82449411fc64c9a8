/*
 * Full-screen form of the age-and-gender dialog. It edits the static age and isMale of
 * SymptomCheckerActivity and stores them in the same "settings" preferences under sAge and
 * sIsMale. onStart slides the main view up from the bottom. onBackPressed slides it back down and
 * leaves the end of that to SettingsExitAnimationListener, while OK and Cancel finish the activity
 * directly. A gender tap is saved at once; the age is saved only by OK, and only when it is a
 * positive number.
 */
package zj.health.nbyy.ui.symptom;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.BaseActivity;
import zj.health.nbyy.ui.FrontPageActivity;

public class SymptomSettingsActivity extends BaseActivity {
	Button cancelButton;
	Button maleButton;
	Button femaleButton;
	Button okButton;
	private View mainView;
	boolean isMale;
	SharedPreferences prefs;

	/**
	 * Switches the stored gender unless the tapped button is already the
	 * selected one, and updates both gender buttons.
	 */
	private void toggleGender(View view) {
		if (!view.isSelected()) {
			// Flips the shared static field, not this class's isMale, and saves it at once, so
			// Cancel keeps the change.
			SymptomCheckerActivity.isMale = !SymptomCheckerActivity.isMale;
			this.prefs = getSharedPreferences("settings", MODE_PRIVATE);
			this.prefs.edit().putBoolean("sIsMale", SymptomCheckerActivity.isMale).commit();
			((Button) findViewById(android.R.id.button1)).setSelected(SymptomCheckerActivity.isMale);
			((Button) findViewById(android.R.id.button2)).setSelected(!SymptomCheckerActivity.isMale);
		}
	}

	private void showInfoDialog(String message) {
		// Non-cancelable info dialog whose single OK button only closes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_info).setTitle(R.string.dlg_info);
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.btn_ok, null);
		builder.show();
	}

	@Override
	public void onBackPressed() {
		// Moves the view down by its own height over 400 ms; fillAfter keeps it off-screen at the
		// end instead of snapping back while the listener handles the finish.
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
		animation.setDuration(400L);
		animation.setFillAfter(true);
		animation
				.setAnimationListener(new SettingsExitAnimationListener(this));
		this.mainView.startAnimation(animation);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symptom_checker_settings);
		// Copies the shared gender; the buttons below read the static field directly.
		isMale = SymptomCheckerActivity.isMale;
		if (SymptomCheckerActivity.age != -1)
			((EditText) this.findViewById(R.id.age))
					.setText(String.valueOf(SymptomCheckerActivity.age));
		this.maleButton = (Button) findViewById(android.R.id.button1);
		this.maleButton.setSelected(SymptomCheckerActivity.isMale);
		this.maleButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				toggleGender(v);
			}
		});
		this.femaleButton = (Button) findViewById(android.R.id.button2);
		this.femaleButton.setSelected(!SymptomCheckerActivity.isMale);
		this.femaleButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				toggleGender(v);
			}
		});
		this.okButton = ((Button) this.findViewById(R.id.ok));
		this.okButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String age = ((EditText) SymptomSettingsActivity.this
						.findViewById(R.id.age)).getText().toString();
				try {
					// Non-numeric text becomes -1, and "0" parses to 0. Both are below 1, so an
					// info dialog appears, nothing is saved, the activity stays open, and the
					// static age keeps the rejected value.
					SymptomCheckerActivity.age = Integer.parseInt(age);
				} catch (Exception e) {
					SymptomCheckerActivity.age = -1;
				}

				if (SymptomCheckerActivity.age <= 0) {
					showInfoDialog("请输入有效的年龄");
					return;
				}
				// Gender comes from the male button's selection, kept in step by toggleGender.
				SymptomCheckerActivity.isMale = SymptomSettingsActivity.this.maleButton
						.isSelected();
				SymptomSettingsActivity.this.prefs = getSharedPreferences(
						"settings", MODE_PRIVATE);
				SymptomSettingsActivity.this.prefs
						.edit()
						.putBoolean("sIsMale", SymptomCheckerActivity.isMale)
						.commit();
				SymptomSettingsActivity.this.prefs
						.edit()
						.putInt("sAge", SymptomCheckerActivity.age)
						.commit();
				// Closes without the slide-down animation that onBackPressed plays.
				SymptomSettingsActivity.this.finish();
			}
		});
		this.cancelButton = ((Button) this.findViewById(R.id.cancel));
		this.cancelButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SymptomSettingsActivity.this.finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key also opens the front page with CLEAR_TOP, which closes activities above it
		// when it is already in the task; returning false reports the key as not handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, FrontPageActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();

		this.mainView = findViewById(R.id.main);
		// Starts one full view height lower and slides into place over 400 ms, the reverse of
		// onBackPressed.
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
		animation.setDuration(400L);
		mainView.startAnimation(animation);
	}
}
