package zj.health.nbyy.info_fullcheck;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class FullCheckType extends AbsCommonActivity {
	Button doctorButton;
	Button departButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_type);
		initTitleBar();
		// Reuses the report type layout: the depart button becomes inpatient and the doctor button
		// outpatient.
		departButton = (Button)findViewById(R.id.depart_name);
		departButton.setText("住院");
		doctorButton = (Button)findViewById(R.id.doctor_name);
		doctorButton.setText("门诊");
		departButton.setOnClickListener(new FullCheckTypeDepartListener(this));
		doctorButton.setOnClickListener(new FullCheckTypeDoctorListener(this));
	}

	@Override
	public final void applyTitle(TextView textView) {
		textView.setText("化验单类型");
	}

}
