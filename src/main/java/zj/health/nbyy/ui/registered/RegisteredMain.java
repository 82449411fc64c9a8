/*
 * Entry screen for appointment booking with an expert button and a normal button, each wired to
 * its own listener that receives this activity.
 */
package zj.health.nbyy.ui.registered;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * 预约挂号
 * 
 */
public class RegisteredMain extends AbsCommonActivity {
	Button expertButton, normalButton;//专家，普通
	/**
	 * Starts at 0 and is package-visible, so listeners in this package can read or set it through
	 * the activity.
	 */
	int mode = 0;

	@Override
	public final void applyTitle(TextView title) {
		title.setText("预约挂号");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guahao_mian);
		expertButton = (Button) findViewById(R.id.expert);
		normalButton = (Button) findViewById(R.id.nomorl);
		expertButton.setOnClickListener(new ExpertButtonClickListener(this));
		normalButton.setOnClickListener(new NormalButtonClickListener(this));

	}
}
