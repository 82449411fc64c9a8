/*
 * Shows the BMI self-test screen: after registering with the shared ActivityManager and building
 * the title bar, it wires the compute button to a BmiComputeListener that holds this activity, and
 * fixes the title to the BMI self-test label.
 */
package zj.health.nbyy.ui.toolList;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class BmiActivity extends AbsCommonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bmi_test);
		initTitleBar();
		Button compute = (Button) this.findViewById(R.id.bmi_compute);
		compute.setOnClickListener(new BmiComputeListener(this));
	}
	@Override
	public final void applyTitle(TextView t) {
		t.setText("BMI自测");
	}
}
