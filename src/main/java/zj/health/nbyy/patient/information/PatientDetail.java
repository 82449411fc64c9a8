/*
 * Shows one prescription record, passed as a serialized PrescriptionRecord in the "obj" extra of
 * the starting intent. onCreate looks up six text fields and two buttons in the out_patient_detail
 * layout. It copies six string fields of the record into the text fields. It then attaches
 * PrescriptionDetailClickListener and DiagnosisDetailClickListener, each given this activity. The
 * record stays in a package-visible field after onCreate.
 */
package zj.health.nbyy.patient.information;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.model.PrescriptionRecord;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * @title 处方信息详情
 */
public class PatientDetail extends AbsCommonActivity {

    private EditText orgRegIdField;
    private EditText presIdField;
    private EditText presClassNameField;
    private EditText empNameField;
    private EditText chargeIdField;
    private EditText createTimeField;

    private Button prescriptionDetailButton;
    private Button diagnosisDetailButton;

    PrescriptionRecord prescription;

    @Override
    public final void applyTitle(TextView view) {
        view.setText("处方信息详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.out_patient_detail);

        orgRegIdField = (EditText) findViewById(R.id.org_reg_id);
        presIdField = (EditText) findViewById(R.id.pres_id);
        presClassNameField = (EditText) findViewById(R.id.pres_class_name);
        empNameField = (EditText) findViewById(R.id.emp_name);
        chargeIdField = (EditText) findViewById(R.id.charge_id);
        createTimeField = (EditText) findViewById(R.id.create_time);

        prescriptionDetailButton = (Button) findViewById(R.id.prescription_detail);
        diagnosisDetailButton = (Button) findViewById(R.id.diagnosis_detail);

        // Read only after every view is looked up and before any text is set; the extra must hold
        // a PrescriptionRecord for the cast to succeed.
        prescription = (PrescriptionRecord) getIntent().getSerializableExtra(
                "obj");

        orgRegIdField.setText(prescription.orgRegId);
        presIdField.setText(prescription.presId);
        presClassNameField.setText(prescription.presClassName);
        empNameField.setText(prescription.empName);
        chargeIdField.setText(prescription.chargeId);
        createTimeField.setText(prescription.createTime);

        // Both listeners get only the activity; the record remains reachable through its
        // prescription field.
        prescriptionDetailButton.setOnClickListener(new PrescriptionDetailClickListener(this));
        diagnosisDetailButton.setOnClickListener(new DiagnosisDetailClickListener(this));
    }

}
