/*
 * Shows the fields of one prescribed medicine chosen from PrescriptionMedicalList. onCreate takes
 * the item at the position extra from that activity's static medicines list and copies its name,
 * spec, dosage, usage, frequency, quantity, price and remark into eight text views.
 */
package zj.health.nbyy.ui.healthRecords;

import android.os.Bundle;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.model.PrescriptionMedicine;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class PrescriptionDetailActivity extends AbsCommonActivity{

    private TextView nameView;
    private TextView specView;
    private TextView dosageView;
    private TextView usageView;
    private TextView frequencyView;
    private TextView quantityView;
    private TextView priceView;
    private TextView remarkView;

	@Override
	public final void applyTitle(TextView view) {
		view.setText("处方药物详情");
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	ActivityManager.getInstance().addActivity(PrescriptionDetailActivity.this);
        super.onCreate(savedInstanceState);
    	setContentView(R.layout.prescription_detail);
    	// Needs a valid position extra; the default -1, or a list emptied since the tap, makes get
    	// throw before any view is filled.
    	PrescriptionMedicine medicine = (PrescriptionMedicine) PrescriptionMedicalList.medicines.get(getIntent().getIntExtra("position", -1));
    	initTitleBar();
    	nameView = (TextView)this.findViewById(R.id.text1);
        nameView.setText(medicine.getName());
        specView = (TextView)this.findViewById(R.id.text2);
        specView.setText(medicine.getSpec());
        dosageView = (TextView)this.findViewById(R.id.text3);
        dosageView.setText(medicine.getDosage());
        usageView = (TextView)this.findViewById(R.id.text4);
        usageView.setText(medicine.getUsage());
        frequencyView = (TextView)this.findViewById(R.id.text5);
        frequencyView.setText(medicine.getFrequency());
        quantityView = (TextView)this.findViewById(R.id.text6);
        quantityView.setText(medicine.getQuantity());
        priceView = (TextView)this.findViewById(R.id.text7);
        // The price is shown exactly as the string the model returns; nothing here formats it.
        priceView.setText(medicine.getPrice());
        
		/* 备注 */
        remarkView = (TextView)this.findViewById(R.id.text8);
        remarkView.setText(medicine.getRemark());
    }
}
