/*
 * Shows a search form made of an EditText and a start button, whose clicks go to a
 * StartClickListener that receives this activity. editInput and keyword are package-visible, so
 * classes in this package, such as that listener, can reach them.
 */
package zj.health.nbyy.ui.yimiao;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.ActivityManager;

public class YiMiaoFirstActivity extends zj.health.nbyy.ui.AbsCommonActivity {

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("疫苗查询");
	}

	private Button startButton;

	String keyword;
	EditText editInput;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yimiao);

		initTitleBar();

		startButton = (Button) findViewById(R.id.start);
		
		editInput = (EditText) findViewById(R.id.edit);

		startButton.setOnClickListener(new StartClickListener(this));
	}
}
