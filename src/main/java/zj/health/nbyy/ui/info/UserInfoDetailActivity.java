/*
 * Lets the signed-in user view and edit profile details. onCreate fills the edit fields from
 * FrontPageActivity.currentUser and wires the commit button to CommitClickListener. readInput
 * copies the form into the String fields and derives gender and birthday from the ID card.
 * handleResponse dispatches replies by request code and signals results to DetailHandler through
 * handler. Because userModel is the same object as currentUser, the setters in the save branch
 * change the shared user directly.
 */
package zj.health.nbyy.ui.info;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.UserInfo;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.util.MessageUtil;

public class UserInfoDetailActivity extends AbsCommonActivity {
	int pageIndex = 0;

	EditText treatmentCardEdit;

	EditText realNameEdit;

	EditText phoneEdit;

	EditText idCardEdit;

	EditText emailEdit;

	EditText cityEdit;

	EditText loginNameEdit;

	private Button commitButton;

	String loginName;

	String treatmentCard;

	String realName;

	String phone;

	String gender;

	String idCard;

	String email;

	String birthday;

	String city;

	String extraInfo;

	String userCode;

	UserInfo userModel;

	// 读取表单内容，并从身份证号推算性别和出生日期
	static void readInput(UserInfoDetailActivity activity) {
		activity.loginName = activity.loginNameEdit.getText().toString();
		activity.userCode = activity.userModel.getUserCode();
		activity.realName = activity.realNameEdit.getText().toString();
		activity.treatmentCard = activity.treatmentCardEdit.getText().toString();
		activity.idCard = activity.idCardEdit.getText().toString();
		if (activity.idCard != null && !"".equals(activity.idCard)) {
			if (activity.idCard.length() == 18) {
				// For an 18-character card, the 17th character is the gender digit: (d + 1) % 2
				// turns an odd digit into "0" and an even one into "1", so 3 gives "0" and 4 gives
				// "1". The birthday is characters 7 to 14. parseInt throws NumberFormatException
				// if the gender character is not a digit.
				activity.gender = Integer.valueOf(
						(Integer.parseInt(activity.idCard.substring(16, 17)) + 1) % 2)
						.toString();
				activity.birthday = activity.idCard.substring(6, 14);
			} else if (activity.idCard.length() == 15) {
				activity.gender = Integer.valueOf(
						(Integer.parseInt(activity.idCard.substring(14, 15)) + 1) % 2)
						.toString();
				activity.birthday = "19" + activity.idCard.substring(6, 12);
			}
		}
		activity.phone = activity.phoneEdit.getText().toString();
		activity.email = activity.emailEdit.getText().toString();
		activity.city = activity.cityEdit.getText().toString();
	}

	/**
	 * Codes -1 and 9999 both show the text carried in msg.obj; every other code is ignored here.
	 */
	@Override
	public final void onMessage(int what, Message msg) {
		switch (what) {
		case -1:
			MessageUtil.showMessage(this, (String) msg.obj, false);
			break;

		case 9999:
			MessageUtil.showMessage(this, (String) msg.obj, false);
			break;

		default:
			break;
		}
	}

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("个人中心");
	}

	@Override
	protected void onCreate(Bundle bundle) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(bundle);
		setContentView(R.layout.user_info_detail);

		helpView = (TextView) findViewById(R.id.help);
		helpView.setOnClickListener(new HelpClickListener(this));

		userModel = FrontPageActivity.currentUser;

		loginNameEdit = (EditText) findViewById(R.id.login_name);
		phoneEdit = (EditText) findViewById(R.id.phone_number);
		treatmentCardEdit = (EditText) findViewById(R.id.treatement_card);
		realNameEdit = (EditText) findViewById(R.id.real_name);
		idCardEdit = (EditText) findViewById(R.id.id_card);
		emailEdit = (EditText) findViewById(R.id.user_email);
		cityEdit = (EditText) findViewById(R.id.city);
		commitButton = (Button) findViewById(R.id.edit_commit);

		initTitleBar();

		loginNameEdit.setText(userModel.getUserName());
		treatmentCardEdit.setText(userModel.getTreatmentCard());
		realNameEdit.setText(userModel.getName());
		idCardEdit.setText(userModel.getIdCard());
		phoneEdit.setText(userModel.getPhone());
		emailEdit.setText(userModel.getEmail());
		cityEdit.setText(userModel.getCity());

		commitButton.setOnClickListener(commitClickListener);
	}

	private TextView helpView;

	@Override
	public final void handleResponse(JSONObject response, int requestCode) {
		switch (requestCode) {

		case 1001:
			try {
				JSONObject returnParams = response
						.optJSONObject("return_params");

				int retCode = returnParams.optInt("retCode");
				String retInfo = returnParams.optString("retInfo");

				// On retCode 0, DetailHandler gets message 1 and the shared user is marked
				// activated with "1". Any other code forwards retInfo as message 10001.
				if (retCode == 0) {
					handler.sendEmptyMessage(1);
					FrontPageActivity.currentUser.setActivation("1");
				} else {
					Message msg = new Message();
					msg.what = 10001;
					msg.obj = retInfo;
					handler.sendMessage(msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case 1002:
			try {
				JSONObject returnParams = response
						.optJSONObject("return_params");

				// Sends message 100 and stores userModel as currentUser, which it already is,
				// since onCreate took it from there.
				returnParams.optJSONObject("userModel")
						.optString("isActivation");
				handler.sendEmptyMessage(100);
				FrontPageActivity.currentUser = userModel;
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case 1003:
			try {
				JSONObject returnParams = response
						.optJSONObject("return_params");

				returnParams.optJSONObject("userModel");
				// A non-zero retCode sends retInfo as message 10001. The break inside the try
				// leaves the switch, so the user fields stay untouched.
				if (returnParams.optInt("retCode") != 0) {
					handler.sendMessage(handler.obtainMessage(10001, returnParams.optString("retInfo")));
					break;
				}

				// These values come from the String fields, so readInput must have run before this
				// reply arrives. Otherwise the previous values are written, which are null at
				// first.
				userModel.setUserName(loginName);
				userModel.setName(realName);
				userModel.setTreatmentCard(treatmentCard);
				userModel.setIdCard(idCard);
				userModel.setGender(gender);
				userModel.setBirthday(birthday);
				userModel.setPhone(phone);
				userModel.setEmail(email);
				userModel.setExtraInfo(extraInfo);
				userModel.setCity(city);

				FrontPageActivity.currentUser = userModel;

				handler.sendEmptyMessage(2);
				// finish is called right after message 2 is posted; the handler processes that
				// message later, after this method returns.
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}

	Handler handler = new DetailHandler(this);

	private View.OnClickListener detailClickListener = new DetailClickListener(this);

	private View.OnClickListener commitClickListener = new CommitClickListener(this);

}
