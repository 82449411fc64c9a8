package zj.health.nbyy.ui.registered;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * Entry screen for a new registrant: the name and ID card inputs and the add button, whose listener
 * receives this activity and does the submission.
 */
public class UserAddActivity extends AbsCommonActivity {
	EditText nameEdit;
	EditText idCardEdit;

	private Button addButton;

	@Override
	protected void onCreate(Bundle state) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(state);
		setContentView(R.layout.user_add);
		// 提交
		addButton = (Button) findViewById(R.id.add);
		nameEdit = (EditText) findViewById(R.id.text1);
		idCardEdit = (EditText) findViewById(R.id.text2);
		addButton.setOnClickListener(new AddButtonClickListener(this));
	}

	@Override
	public final void applyTitle(TextView textTitle) {
		textTitle.setText("新增挂号");
	}

}
