/*
 * Shows the out_patient_detail layout without sending a request or filling in data, after
 * registering with ActivityManager; applyTitle leaves the title view unchanged.
 */
package zj.health.nbyy.patient.information;

import android.os.Bundle;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class DiagnosisDetailActivity extends AbsCommonActivity {

    @Override
    public final void applyTitle(TextView view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.out_patient_detail);
    }

}
