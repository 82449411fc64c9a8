/*
 * Shows the fixed yimiao_about layout under a constant title, and passes back-button clicks to a
 * BackClickListener that receives this activity.
 */
package zj.health.nbyy.ui.yimiao;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import zj.health.nbyy.R;

public class YiMiaoAboutActivity extends zj.health.nbyy.ui.AbsCommonActivity
{
	Button backButton;
	@Override
	public final void applyTitle(TextView titleView)
	{
		titleView.setText("疫苗接种须知");
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yimiao_about);
		// The lookup only works after setContentView has installed the layout.
		backButton = (Button)findViewById(R.id.back);
		backButton.setOnClickListener(new BackClickListener(this));
	}
}
