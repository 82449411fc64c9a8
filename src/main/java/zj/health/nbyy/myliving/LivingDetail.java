/*
 * Shows one hospital stay picked from the list that MyLivingHisList loads. onCreate reads the
 * "position" extra and takes that entry of the static MyLivingHisList.admissions list. It copies
 * the stay's name, admission date, ward, diagnosis and discharge date into five text fields. It
 * then attaches a discharge-memo listener, given only this activity, and a fee-list listener,
 * given the admission as well.
 */
package zj.health.nbyy.myliving;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.model.AdmissionInfo;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * @title 住院信息详情
 */
public class LivingDetail extends AbsCommonActivity {
    private EditText admissionNameField;
    private EditText admissionDateField;
    private EditText wardField;
    private EditText diagnosisField;
    private EditText dischargeDateField;
    private Button leavingMemoButton;
    private Button feeListButton;

    @Override
    public final void applyTitle(TextView view) {
        view.setText("住院信息详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.living_detail);
        initTitleBar();

        // The index is applied to the admissions list as it stands now. MyLivingHisList clears and
        // refills that static list on every reply, so the position must come from the list
        // currently on screen.
        int position = getIntent().getIntExtra("position", -1);
        final AdmissionInfo admission = (AdmissionInfo) MyLivingHisList.admissions
                .get(position);

        admissionNameField = (EditText) findViewById(R.id.text1);
        admissionNameField.setText(admission.admissionName);
        admissionDateField = (EditText) findViewById(R.id.text2);
        admissionDateField.setText(admission.admissionDate);
        wardField = (EditText) findViewById(R.id.text3);
        wardField.setText(admission.ward);
        diagnosisField = (EditText) findViewById(R.id.text4);
        diagnosisField.setText(admission.diagnosis);
        dischargeDateField = (EditText) findViewById(R.id.text5);
        dischargeDateField.setText(admission.dischargeDate);

        leavingMemoButton = (Button) findViewById(R.id.leaving_memo);
        leavingMemoButton.setOnClickListener(new LeavingMemoClickListener(this));

        feeListButton = (Button) findViewById(R.id.get_fee_list);
        // Only this listener receives the record resolved above. The memo listener gets just the
        // activity.
        feeListButton.setOnClickListener(new FeeListClickListener(this, admission));
    }
}
