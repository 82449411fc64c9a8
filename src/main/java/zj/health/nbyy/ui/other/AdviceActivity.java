/*
 * Feedback form. onClick checks that the trimmed question and the contact field are both
 * non-empty, and shows a toast for the first one missing. It then sends both to
 * api.user.feedbackproblem through the inherited request method. The question gets a suffix naming
 * the Android client, and email and userName go as empty strings. handleResponse then posts
 * AdviceSuccessRunnable to the UI thread.
 */
package zj.health.nbyy.ui.other;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class AdviceActivity extends AbsCommonActivity implements
		View.OnClickListener {
	EditText questionInput, nameInput;
	Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advice);
		this.initTitleBar();

		questionInput = (EditText) findViewById(R.id.user_question);
		nameInput = (EditText) findViewById(R.id.userName);

		submitButton = (Button) findViewById(R.id.advice_sign_up);
		submitButton.setOnClickListener(this);

	}

	@Override
	public final void handleResponse(JSONObject response, int requestCode) {
		// Every reply counts as success, whatever its content or request code; the confirmation runnable is
		// posted to the UI thread.
		runOnUiThread(new AdviceSuccessRunnable(this));
	}

	@Override
	public void onClick(View v) {
		// Only submitButton has this activity as its listener, so other views never reach the
		// branch.
		if (v.equals(submitButton)) {

			String question = questionInput.getText().toString().trim();
			// The contact text is not trimmed, so input made only of spaces passes the emptiness
			// check below.
			String name = nameInput.getText().toString();
			if (question.length() == 0) {
				Toast.makeText(this, "请输入您的反馈意见", Toast.LENGTH_SHORT).show();
			} else if (name.length() == 0) {
				Toast.makeText(this, "请留下您的联系方式，方便我们给你回复",
						Toast.LENGTH_SHORT).show();
			} else {

				try {
					request("api.user.feedbackproblem",
							new JSONObject().put("problem",
									question + "---来自移动医院Android客户端")
									.put("phone", name).put("email", "")
									.put("userName", ""));
				} catch (JSONException e) {
					// If put throws, request is never called and the user sees no message.
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public final void applyTitle(TextView title) {
		title.setText("意见反馈");
	}
}
