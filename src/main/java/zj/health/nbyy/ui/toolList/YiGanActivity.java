/*
 * Runs the hepatitis B five-marker self-test. Ten buttons form five positive/negative pairs, one
 * pair per marker, and each button's listener gets this activity, the clicked button and its
 * partner. The five score fields hold per-marker state on the activity, and a separate compute
 * button hands the activity to YiGanComputeListener.
 */
package zj.health.nbyy.ui.toolList;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class YiGanActivity extends AbsCommonActivity {
	/**
	 * 各项得分，初始均为1分
	 */

	int scoreA = 1;
	int scoreB = 1;
	int scoreC = 1;
	int scoreD = 1;
	int scoreE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.yigan_test);
		initTitleBar();

		final Button A = (Button) this.findViewById(R.id.buttonA);
		final Button B = (Button) this.findViewById(R.id.buttonB);
		final Button C = (Button) this.findViewById(R.id.buttonC);
		final Button D = (Button) this.findViewById(R.id.buttonD);
		final Button E = (Button) this.findViewById(R.id.buttonE);
		final Button F = (Button) this.findViewById(R.id.buttonF);
		final Button G = (Button) this.findViewById(R.id.buttonG);
		final Button H = (Button) this.findViewById(R.id.buttonH);
		final Button I = (Button) this.findViewById(R.id.buttonI);
		final Button J = (Button) this.findViewById(R.id.buttonJ);
		Button ygComputButton = (Button) this.findViewById(R.id.yg_btn);

		ygComputButton.setOnClickListener(new YiGanComputeListener(this));

		A.setOnClickListener(new HbsAgPositiveListener(this, A, B));
		B.setOnClickListener(new HbsAgNegativeListener(this, B, A));
		C.setOnClickListener(new HbsAbPositiveListener(this, C, D));
		D.setOnClickListener(new HbsAbNegativeListener(this, D, C));
		E.setOnClickListener(new HbeAgPositiveListener(this, E, F));
		F.setOnClickListener(new HbeAgNegativeListener(this, F, E));
		G.setOnClickListener(new HbeAbPositiveListener(this, G, H));
		H.setOnClickListener(new HbeAbNegativeListener(this, H, G));
		I.setOnClickListener(new HbcAbPositiveListener(this, I, J));
		J.setOnClickListener(new HbcAbNegativeListener(this, J, I));



	}

	@Override
	public final void applyTitle(TextView t) {
		t.setText("乙肝五项自测");
	}
}
