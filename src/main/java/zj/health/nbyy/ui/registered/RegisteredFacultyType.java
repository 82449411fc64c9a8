/*
 * Shows three clinic-type buttons, each with its own click listener class. The intent's "flag"
 * (default 0) and "id" date string are read once in onCreate and handed to every listener together
 * with this activity.
 */
package zj.health.nbyy.ui.registered;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * 门诊类型
 * 
 */
public class RegisteredFacultyType extends AbsCommonActivity {
	Button type1Button, type2Button, type3Button;

	@Override
	public final void applyTitle(TextView title) {
		title.setText("门诊类型");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.register_faculty_type);
		initTitleBar();

		// Held as final locals so the same values go to all three listeners.
		final int type = this.getIntent().getIntExtra("flag", 0);
		final String date = this.getIntent().getStringExtra("id");
		type1Button = (Button) findViewById(R.id.depart_type_1);
		type2Button = (Button) findViewById(R.id.depart_type_2);
		type3Button = (Button) findViewById(R.id.depart_type_3);
		type1Button.setOnClickListener(new FacultyTypeOneClickListener(this, type, date));
		type2Button.setOnClickListener(new FacultyTypeTwoClickListener(this, type, date));
		type3Button.setOnClickListener(new FacultyTypeThreeClickListener(this, type, date));

	}
}
