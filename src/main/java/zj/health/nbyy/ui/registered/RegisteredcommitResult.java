/*
 * Shows the result of a registration submission. The int extra "retCode" chooses the text. A code
 * of 0 shows fixed instructions for completing the booking by SMS reply; any other code shows the
 * "ret_info" text sent by the caller. The home button's listener receives this activity. Pressing
 * back opens FrontPageActivity instead of simply closing this screen.
 */
package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;

public class RegisteredcommitResult extends AbsCommonActivity {
	Button homeButton;
	int count = 0;
	// 门诊信息
	private TextView guahaoinfo;
	private String retInfo;
	private int retCode;

	@Override
	protected void onCreate(Bundle state) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(state);
		setContentView(R.layout.guahao_commit_result);

		initTitleBar();

		homeButton = (Button) findViewById(R.id.nomorl);
		homeButton.setOnClickListener(new ResultClickListener(this));
		// A missing "retCode" extra reads as -1, which takes the branch that shows retInfo.
		retCode = this.getIntent().getIntExtra("retCode", -1);
		retInfo = this.getIntent().getStringExtra("ret_info");

		// 门诊信息
		guahaoinfo = (TextView) findViewById(R.id.registered_info);

		// Only 0 counts as success; every other value, including the default -1, shows retInfo.
		if (retCode == 0) {
			guahaoinfo
					.setText("1、正在发送短信，请在收到短信后15分钟内回复短信提示内容以完成挂号。\n"
							+ "2、如未收到短信，请拨打中国移动10086电话，确认您是否开通医讯通业务，并在15分钟后重新尝试挂号。\n"
							+ "3、本次挂号将收取信息费：1元。\n"
							+ "4、名医门诊的挂号费100元为自费项目。");
		} else {
			guahaoinfo.setText(retInfo);
		}
	}

	@Override
	public final void applyTitle(TextView textTitle) {
		textTitle.setText("挂号结果");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The intent carries no flags, so FrontPageActivity is started on top of the existing
			// stack.
			Intent intent = new Intent(RegisteredcommitResult.this,
					FrontPageActivity.class);
			startActivity(intent);
			break;
		}
		// super.onKeyDown is never called, and every key, back included, returns false.
		return false;
	}

}
