/*
 * Offers a choice between inpatient and outpatient lab report lists. The two buttons of the
 * report_type layout are relabelled for this, and each gets its own listener.
 */
package zj.health.nbyy.info_fullcheck;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class FullCheckType extends AbsCommonActivity {
	Button outpatientButton;
	Button inpatientButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_type);
		initTitleBar();
		// The depart_name button is used as the inpatient choice, and doctor_name is used for
		// outpatient.
		inpatientButton = (Button)findViewById(R.id.depart_name);
		inpatientButton.setText("住院");
		outpatientButton = (Button)findViewById(R.id.doctor_name);
		outpatientButton.setText("门诊");
		inpatientButton.setOnClickListener(new FullCheckTypeInpatientListener(this));
		outpatientButton.setOnClickListener(new FullCheckTypeOutpatientListener(this));
	}

	@Override
	public final void applyTitle(TextView textView) {
		textView.setText("化验单类型");
	}

}
