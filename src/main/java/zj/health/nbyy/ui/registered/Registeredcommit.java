/*
 * Confirmation screen for one booking. It reads a RegisteredInfo from the intent extra
 * "registeredInfo" and shows its fields as multi-line text. Below that it lists possible
 * registrants: first the logged-in user from FrontPageActivity, then the people saved as JSON in
 * the "userList" preferences. When an activity result arrives with request code 0 and result code
 * 1000, the returned person is appended both to the shown list and to the stored JSON array. The
 * submit and add listeners each receive this activity.
 */
package zj.health.nbyy.ui.registered;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.UserListAdapter;
import zj.health.nbyy.model.RegisteredInfo;
import zj.health.nbyy.model.UserInfo;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.util.ListViewUtil;

/**
 * 预约挂号-提交确认
 * 
 */
public class Registeredcommit extends AbsCommonActivity {
	RegisteredInfo gh_info;
	UserListAdapter userAdapter;
	Button submitButton;
	// 当前登录用户
	private UserInfo currentUser;
	int count = 0;
	// 门诊信息
	private TextView guahaoinfo;
	private TextView textadd;
	private ListView listView;
	private ArrayList userList = new ArrayList();
	private SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle state) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(state);
		setContentView(R.layout.guahao_commit);

		currentUser = FrontPageActivity.currentUser;
		submitButton = (Button) findViewById(R.id.nomorl);

		Bundle bundle = this.getIntent().getExtras();
		// The caller must put a serializable RegisteredInfo under "registeredInfo"; every line of
		// the summary text below reads from it.
		gh_info = (RegisteredInfo) bundle.getSerializable("registeredInfo");

		// 挂号人员列表
		listView = (ListView) findViewById(R.id.user_info_list);
		// 添加用户信息
		textadd = (TextView) findViewById(R.id.user_add);
		// 挂号信息
		guahaoinfo = (TextView) findViewById(R.id.registered_info);

		// The current user always sits at position 0, ahead of stored entries, and is never
		// written to preferences.
		userList.add(currentUser);

		// Preference "userList" holds a JSON array of objects with "name" and "idcard" keys.
		preferences = getSharedPreferences("userList", Context.MODE_PRIVATE);
		String userListString = preferences.getString("userList", "");
		// An empty string means nothing has been saved yet, so the list holds only the current
		// user. If parsing fails part way, the entries read before the bad element stay in the
		// list.
		if (userListString != null && !"".equals(userListString)) {
			JSONArray jsonArray;
			try {
				jsonArray = new JSONArray(userListString);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject obj = jsonArray.optJSONObject(i);
					UserInfo user = new UserInfo();
					user.setName(obj.optString("name"));
					user.setIdCard(obj.optString("idcard"));
					userList.add(user);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The adapter gets the same userList instance, so later additions show after
		// notifyDataSetChanged.
		userAdapter = new UserListAdapter(this, userList, listView);
		listView.setAdapter(userAdapter);
		// 计算listview高度
		ListViewUtil.setListViewHeight(listView);

		// Fields are joined with newlines in a fixed order. The time period is shown as its raw
		// value, with no translation.
		String text = "门诊日期：" + gh_info.getClinicDate() + "\n" + "门诊时间:"
				+ gh_info.getStartTime() + "--" + gh_info.getEndTime() + "\n" + "科室："
				+ gh_info.getDepartmentName() + "\n" +

				"医生：" + gh_info.getDoctorName() + "\n" + "押金："
				+ gh_info.getDeposit() + "\n" + "门诊时间：" + gh_info.getTimePeriod() + "\n" + "挂号费："
				+ gh_info.getRegisterFee() + "\n" + "预约标志："
				+ gh_info.getReserveFlag() + "\n" + "已挂数量："
				+ gh_info.getRegisteredCount() + "\n" + "剩余数量："
				+ gh_info.getRemainingCount() + "\n" + "核定可预约数"
				+ gh_info.getApprovedCount() + "";
		guahaoinfo.setText(text);

		submitButton.setOnClickListener(new CommitClickListener(this));
		textadd.setOnClickListener(new AddUserClickListener(this));
	}

	@Override
	public final void applyTitle(TextView textTitle) {
		textTitle.setText("预约挂号");
	}

	@SuppressWarnings("static-access")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 0 with result code 1000 is handled; every other result is ignored.
		if (requestCode == 0 && resultCode == 1000) {
			String name = data.getStringExtra("name");
			String idcard = data.getStringExtra("idcard");
			UserInfo user = new UserInfo();
			user.setName(name);
			user.setIdCard(idcard);
			userList.add(user);
			// The adapter is notified before the height is recomputed, so the measured height
			// includes the new row.
			userAdapter.notifyDataSetChanged();
			// 计算listview高度
			ListViewUtil.setListViewHeight(listView);
			JSONArray userArray = null;
			// The stored array is read again and extended, not rebuilt from userList. This keeps
			// the current user out of storage and keeps the stored order the same as the on-screen
			// order after a restart. Nothing checks for duplicates, so adding the same name and ID
			// card twice stores it twice.
			preferences = getSharedPreferences("userList", Context.MODE_PRIVATE);
			String userListString = preferences.getString("userList", "");
			try {
				if (userListString == null || "".equals(userListString)) {
					userArray = new JSONArray();
				} else {
					userArray = new JSONArray(userListString);
				}
				JSONObject userObj = new JSONObject();
				userObj.put("name", name);
				userObj.put("idcard", idcard);
				userArray.put(userObj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// commit writes synchronously, so the new entry is on disk before this method returns.
			preferences.edit().putString("userList", userArray.toString())
					.commit();
		}

	}

}
