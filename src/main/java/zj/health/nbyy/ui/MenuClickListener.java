package zj.health.nbyy.ui;

import android.content.Intent;
import android.view.View;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.info.InformationActivity;
import zj.health.nbyy.ui.info.UserLoginActivity;
import zj.health.nbyy.ui.registered.RegisteredType;

/**
 * The front page's menu tiles and login area: each opens its feature.
 */
class MenuClickListener implements View.OnClickListener {
	private final FrontPageActivity activity;

	MenuClickListener(FrontPageActivity activity, byte unused) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Class<?> target = null;
		switch (v.getId()) {
		case R.id.user_login:
		case R.id.login_user_name:
		case R.id.LinearLayout_login:
			target = InformationActivity.loggedIn ? InformationActivity.class : UserLoginActivity.class;
			break;
		case R.id.health_lesson:
			target = zj.health.nbyy.ui.article.ArticleCategoryListActivity.class;
			break;
		case R.id.order_number:
			target = RegisteredType.class;
			break;
		default:
			break;
		}
		if (target != null)
			activity.startActivity(new Intent(activity, target));
	}
}
