/*
 * Shows a reminder that guided diagnosis allows only three trial uses and that registering gives
 * unlimited use. It fills the shared edition_update layout's title and text, then hands this
 * activity to the OK and Cancel button listeners.
 */
package zj.health.nbyy.ui.symptom;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.BaseActivity;

/**
 * 智能导诊体验次数提醒，引导用户注册
 */
public class CheckFalseActivity extends BaseActivity {
	private TextView titleText;
	private TextView contentText;
	private Button button;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edition_update);
		contentText = (TextView) findViewById(R.id.text);
		contentText.setText("亲，您只有3次体验机会哦！免费注册即可专享无限体验，您的支持是我们前进的动力！按确认键跳转到注册页面。");
		titleText = (TextView) findViewById(R.id.title);
		titleText.setText("智能导诊提醒");
		button = (Button) findViewById(R.id.ok);
		button.setOnClickListener(new OkClickListener(CheckFalseActivity.this));
		// The field is reused here. The OK button's listener is already attached, and from this
		// line on the field refers to the Cancel button.
		button = (Button) findViewById(R.id.cancel);
		button.setOnClickListener(new CancelClickListener(CheckFalseActivity.this));
	}
}
