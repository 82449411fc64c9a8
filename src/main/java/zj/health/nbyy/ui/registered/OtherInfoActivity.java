/*
 * Collects the patient's name and ID card number before a booking. onCreate prefills both fields
 * from FrontPageActivity.currentUser, so that user must already be set. checkPeopleList either
 * opens ShowPeopleList to pick a stored family member or posts message 100 to the handler, and a
 * picked member comes back through onActivityResult. The back key finishes the screen with result
 * 1001.
 */
package zj.health.nbyy.ui.registered;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zj.health.nbyy.R;
import zj.health.nbyy.db.dao.PeopleStore;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;

/**
 * 填写就诊人信息
 */
public class OtherInfoActivity extends AbsSearchActivity {
	private Button okButton;
	private Button cancelButton;
	EditText idEdit;
	EditText nameEdit;
	PeopleStore peopleStore; // 查询本地家庭成员

	List people = new ArrayList();

	private Handler handler = new OtherInfoHandler(this);

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("挂号信息确认");
	}

	/**
	 * 查询本地家庭成员
	 */
	public final void checkPeopleList() {
		peopleStore.open();
		if (peopleStore.queryAll().size() > 0) {
			Intent intent = new Intent(this, ShowPeopleList.class);
			startActivityForResult(intent, 1002);
		} else {
			Message msg = new Message();
			msg.what = 100;
			handler.sendMessage(msg);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a 1000 result for request 1002 is handled. The returned intent is passed to
		// PeopleSelectedTask on the UI thread.
		if (requestCode == 1002 && resultCode == 1000) {
			runOnUiThread(new PeopleSelectedTask(this, data));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.other_people_info);
		peopleStore = new PeopleStore(this);
		initTitleBar();
		nameEdit = (EditText) findViewById(R.id.text1);
		nameEdit.setText(FrontPageActivity.currentUser.getName());
		idEdit = (EditText) findViewById(R.id.text2);
		nameEdit.requestFocus();

		idEdit.setText(FrontPageActivity.currentUser.getIdCard());
		cancelButton = (Button) findViewById(R.id.btn_cancel);

		cancelButton.setOnClickListener(new OtherInfoCancelListener(this));

		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(new OtherInfoConfirmListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Result 1001 tells the caller to skip the booking. The method returns false for every
		// key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(1001);
			finish();
		}
		return false;
	}

}
