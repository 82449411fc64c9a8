/*
 * Click listener shared by the front page's menu tiles and login area. It picks a target screen
 * from the clicked view's id, with login checks for the account features, and opens it.
 */
package zj.health.nbyy.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.fullcheck.FullcheckGetMainActivity;
import zj.health.nbyy.ui.hospital.HospitalDetailActivity;
import zj.health.nbyy.ui.info.InformationActivity;
import zj.health.nbyy.ui.info.UserLoginActivity;
import zj.health.nbyy.ui.symptom.CheckFalseActivity;
import zj.health.nbyy.ui.symptom.SymptomCheckerActivity;
import zj.health.nbyy.ui.registered.RegisteredType;

/**
 * The front page's menu tiles and login area: each opens its feature.
 */
class MenuClickListener implements View.OnClickListener {
	private final FrontPageActivity activity;

	MenuClickListener(FrontPageActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Class<?> target = null;
		switch (v.getId()) {
		case R.id.user_login:
		case R.id.login_user_name:
		case R.id.LinearLayout_login:
			// All three views of the login area share this case. A logged-in user goes to
			// InformationActivity, anyone else to UserLoginActivity.
			target = InformationActivity.loggedIn ? InformationActivity.class : UserLoginActivity.class;
			break;
		case R.id.person_info:
			// Personal info needs a login, so an anonymous user is sent to the login screen
			// instead.
			target = InformationActivity.loggedIn ? PersonInfoListActivity.class : UserLoginActivity.class;
			break;
		case R.id.health_lesson:
			target = zj.health.nbyy.ui.article.ArticleCategoryListActivity.class;
			break;
		case R.id.health_baike:
			target = HealthListActivity.class;
			break;
		case R.id.symptom_check:
			// Without an account the symptom checker may be used 3 times; then the reminder to register.
			SharedPreferences prefs = activity.getSharedPreferences("settings", 0);
			// The count is read from the "settings" preferences on every tap. For example, at 2 an
			// anonymous tap stores 3 and opens the checker, and at 3 the next tap opens
			// CheckFalseActivity.
			int uses = prefs.getInt("checkCount", 0);
			if (InformationActivity.loggedIn) {
				target = SymptomCheckerActivity.class;
			} else if (uses < 3) {
				// Only anonymous uses are counted, and commit writes the count synchronously
				// before the screen opens.
				prefs.edit().putInt("checkCount", uses + 1).commit();
				target = SymptomCheckerActivity.class;
			} else {
				target = CheckFalseActivity.class;
			}
			break;
		case R.id.hos_navigate:
			target = HospitalDetailActivity.class;
			break;
		case R.id.check:
			target = FullcheckGetMainActivity.class;
			break;
		case R.id.order_number:
			target = RegisteredType.class;
			break;
		default:
			break;
		}
		// Ids without a case leave target null, so the click does nothing.
		if (target != null)
			activity.startActivity(new Intent(activity, target));
	}
}
