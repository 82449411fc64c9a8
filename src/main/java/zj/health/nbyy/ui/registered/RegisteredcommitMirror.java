/*
 * Shorter confirmation screen for a booking passed in as "registeredInfo". It shows only the
 * clinic date, the department, and the time period, translated from its code to a word through
 * dayPeriodMap. The submit button's listener receives this activity. The three code-to-label maps
 * are static and are filled in onCreate.
 */
package zj.health.nbyy.ui.registered;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import zj.health.nbyy.R;
import zj.health.nbyy.model.RegisteredInfo;
import zj.health.nbyy.model.UserInfo;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;

/**
 * 预约挂号-提交确认
 * 
 */
public class RegisteredcommitMirror extends AbsCommonActivity {
	RegisteredInfo gh_info;

	Button submitButton;
	private UserInfo currentUser;
	int count = 0;
	// 门诊信息
	private TextView guahaoinfo;

	/**
	 * These maps are static, so every instance shares them. Each onCreate puts the same keys with
	 * the same values again, so repeated creation overwrites entries rather than adding to them.
	 */
	private static final Map<String, String> dayPeriodMap = new HashMap<String, String>();
	private static final Map<String, String> upLevelMap = new HashMap<String, String>();
	private static final Map<String, String> yesNoMap = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle state) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(state);
		setContentView(R.layout.guahao_commit);

		// Period codes: A is morning, P is afternoon, F is the whole day and N is night.
		dayPeriodMap.put("A", "上午");
		dayPeriodMap.put("P", "下午");
		dayPeriodMap.put("F", "全天");
		dayPeriodMap.put("N", "夜晚");

		upLevelMap.put("1", "普通");
		upLevelMap.put("2", "急症");
		upLevelMap.put("3", "专家");
		upLevelMap.put("4", "专科");

		yesNoMap.put("Y", "是");
		yesNoMap.put("N", "否");

		currentUser = FrontPageActivity.currentUser;
		submitButton = (Button) findViewById(R.id.nomorl);

		Bundle bundle = this.getIntent().getExtras();
		gh_info = (RegisteredInfo) bundle.getSerializable("registeredInfo");

		// 门诊信息
		guahaoinfo = (TextView) findViewById(R.id.registered_info);

		// A period code not in dayPeriodMap makes get return null, and string concatenation then
		// shows the text "null".
		guahaoinfo.setText("门诊日期：" + gh_info.getClinicDate() + "\n" + "科室："
				+ gh_info.getDepartmentName() + "\n" +
				"门诊时间：" + dayPeriodMap.get(gh_info.getTimePeriod()));

		submitButton.setOnClickListener(new MirrorClickListener(this));
	}

	@Override
	public final void applyTitle(TextView textTitle) {
		textTitle.setText("预约挂号");
	}

}
