/*
 * Serves as the menu of four health tools. Each image button gets an intro listener for one tool
 * (BMI, smoking, hepatitis B panel, due date), and each listener holds this activity. The activity
 * registers with the shared manager before the base onCreate, then builds its layout and title
 * bar.
 */
package zj.health.nbyy.ui.toolList;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class ToolListActivity extends AbsCommonActivity {
	List items = new ArrayList();
	ImageView tool1Button;
	ImageView tool2Button;
	ImageView tool3Button;
	ImageView tool4Button;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.toolmain);
		initTitleBar();
		tool1Button = (ImageView) this.findViewById(R.id.tool_button1);
		tool1Button.setOnClickListener(new BmiIntroListener(this));

		tool2Button = (ImageView) this.findViewById(R.id.tool_button2);
		tool2Button.setOnClickListener(new SmokingIntroListener(this));

		// Button 4 leads to the hepatitis B tool and button 3 to the due date. The order of wiring
		// has no effect, because each listener is attached on its own.
		tool4Button = (ImageView) this.findViewById(R.id.tool_button4);
		tool4Button.setOnClickListener(new YiGanIntroListener(this));

		tool3Button = (ImageView) this.findViewById(R.id.tool_button3);
		tool3Button.setOnClickListener(new YuChanIntroListener(this));

	}

	@Override
	public final void applyTitle(TextView t) {
		t.setText("健康小工具");
	}

}
