/*
 * Settings list screen. onCreate binds five rows and two push switches to listener objects, each
 * built with this activity. handleResponse reads an edition reply and compares the server version
 * with the installed versionName part by part. It stores the result, the link and both versions in
 * MessageUtil's static fields. It then posts ForceUpdateRunnable or OptionalUpdateRunnable to the
 * UI thread.
 */
package zj.health.nbyy.ui.other;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.PushSettings;
import zj.health.nbyy.util.MessageUtil;
import zj.health.nbyy.widget.switchbutton.SwitchButton;

public class OtherListActivity extends AbsCommonActivity {

	private LinearLayout softUpdateLayout;
	private LinearLayout shareSoftLayout;
	private LinearLayout aboutLawLayout;
	private LinearLayout aboutUsLayout;
	private LinearLayout problemLayout;
	private SwitchButton pushTipSwitch;
	private SwitchButton pushHealthSwitch;//健康推送
	/**
	 * Last parsed server values; both are also copied into MessageUtil for the update runnables
	 * and other screens to read.
	 */
	private String latestEdition;
	private String updateLink;
	String editionApiPath="api.user.edition";

	@Override
	public final void handleResponse(JSONObject response, int requestCode) {
		// Replies to request 1003 are ignored; every other reply is parsed as an edition reply.
		if (requestCode==1003) {
			return;
		}
		try {
			// If return_params or model is missing, the method ends in the catch below and no
			// update prompt is posted.
			JSONObject returnParams=response.optJSONObject("return_params");
			JSONObject model=returnParams.getJSONObject("model");
			
			 // The cast needs edition to be a JSON string; any other type throws and ends in the
			 // catch.
			 latestEdition=(String)model.get("edition");
			 MessageUtil.latestVersion=latestEdition;
			 // The regex matches a literal dot, so "1.10.2" gives ["1","10","2"]. Parts are later
			 // compared as integers, so 10 counts as newer than 9.
			 String[] latestString=latestEdition.split("[.]");
			 String[] currentVersionString;
			 currentVersionString=(this.getPackageManager().getPackageInfo(this.getApplicationContext().getPackageName(), 0).versionName).split("[.]");
			 // 2: forced update (first or second version part is newer), 1: optional update (a later part is newer)
			 MessageUtil.updateType=0;
			 // The loop runs over the latest version's parts. An installed version with fewer
			 // parts, or a non-numeric part, throws into the catch before any prompt. Extra
			 // installed parts are ignored, so 1.2.3 against 1.2 stays 0.
			 for (int i = 0; i < latestString.length; i++) {
				// Parts are compared in order up to the first that differs. Current 1.2.3 against
				// latest 2.0.0 or 1.3.0 gives 2, against 1.2.5 gives 1, and against 1.2.3 or 1.1.9
				// stays 0.
				if (Integer.valueOf(currentVersionString[i])<Integer.valueOf(latestString[i])) {
					// Index 0 or 1 means a major or minor part is behind, which forces the update.
					MessageUtil.updateType=i<2?2:1;
					break;
				}
				if (Integer.valueOf(currentVersionString[i])>Integer.valueOf(latestString[i])) {
					break;
				}
			}
			 // updateType is already set in MessageUtil at this point, so a missing link here
			 // leaves it stored with no prompt shown.
			 updateLink=(String)model.get("link");
			 MessageUtil.updateLink=updateLink;
			 MessageUtil.currentVersion=this.getPackageManager().getPackageInfo(this.getApplicationContext().getPackageName(), 0).versionName;
			 
			 // Any value other than 2 goes to the optional prompt, which with 0 says there is no
			 // newer version.
			 if (MessageUtil.updateType==2) {
					runOnUiThread(new ForceUpdateRunnable(this));
				}else{
					runOnUiThread(new OptionalUpdateRunnable(this));
				}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.other);
		
		softUpdateLayout=(LinearLayout)findViewById(R.id.soft_update);
		shareSoftLayout=(LinearLayout)findViewById(R.id.share_soft);
		aboutLawLayout=(LinearLayout)findViewById(R.id.about_law);
		aboutUsLayout=(LinearLayout)findViewById(R.id.about_us);
		problemLayout=(LinearLayout)findViewById(R.id.problem);
		pushTipSwitch=(SwitchButton)findViewById(R.id.push_tip);
		// Each switch is set from PushSettings before its listener is attached, so loading the
		// stored state does not reach the listener.
		pushTipSwitch.setChecked(PushSettings.isPushTipEnabled(this));
		pushHealthSwitch=(SwitchButton)findViewById(R.id.push_health);
		pushHealthSwitch.setChecked(PushSettings.isHealthPushEnabled(this));
		pushHealthSwitch.setOnCheckedChangeListener(new HealthPushListener(this));
		pushTipSwitch.setOnCheckedChangeListener(new PushTipListener(this));
		softUpdateLayout.setOnClickListener(new SoftUpdateClickListener(this));
		shareSoftLayout.setOnClickListener(new ShareClickListener(this));
		aboutLawLayout.setOnClickListener(new AboutLawClickListener(this));
		aboutUsLayout.setOnClickListener(new AboutUsClickListener(this));
		problemLayout.setOnClickListener(new ProblemClickListener(this));
		
		// The title bar is set up last, after the layout and every listener are in place.
		this.initTitleBar();
	}

	@Override
	public final void applyTitle(TextView title) {
		title.setText("更多");
	}
}
