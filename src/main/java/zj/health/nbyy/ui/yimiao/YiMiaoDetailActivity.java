/*
 * Shows one vaccine's details. onCreate sends the intent's integer "id" to
 * api.bacterin.find_bacterin. onDataLoaded wraps the reply's "bacterin" object in a BacterinDetail
 * stored in detail, then posts a DetailUpdater to the UI thread. showDetail fills content1 to
 * content8 from detail's eight text fields, and the title comes from the intent's "name" extra.
 */
package zj.health.nbyy.ui.yimiao;

import android.os.Bundle;
import android.widget.TextView;

import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.ActivityManager;

public class YiMiaoDetailActivity extends zj.health.nbyy.ui.AbsCommonActivity
{
	/**
	 * Set by onDataLoaded and null until the request returns.
	 */
	BacterinDetail detail;
	TextView content1;
	TextView content2;
	TextView content3;
	TextView content4;
	TextView content5;
	TextView content6;
	TextView content7;
	TextView content8;
	private String name;

	/** Binds the loaded vaccine detail to the content views. */
	static void showDetail(YiMiaoDetailActivity activity)
	{
		// The views are looked up again on every call, so showDetail does not rely on onCreate
		// having cached them.
		activity.content1 = (TextView) activity.findViewById(R.id.content1);
		activity.content2 = (TextView) activity.findViewById(R.id.content2);
		activity.content3 = (TextView) activity.findViewById(R.id.content3);
		activity.content4 = (TextView) activity.findViewById(R.id.content4);
		activity.content5 = (TextView) activity.findViewById(R.id.content5);
		activity.content6 = (TextView) activity.findViewById(R.id.content6);
		activity.content7 = (TextView) activity.findViewById(R.id.content7);
		activity.content8 = (TextView) activity.findViewById(R.id.content8);
		// detail must already be assigned by onDataLoaded; every field is shown as is, null
		// included.
		activity.content1.setText(activity.detail.inoculation);
		activity.content2.setText(activity.detail.method);
		activity.content3.setText(activity.detail.position);
		activity.content4.setText(activity.detail.object);
		activity.content5.setText(activity.detail.taboo);
		activity.content6.setText(activity.detail.disease);
		activity.content7.setText(activity.detail.procedure);
		activity.content8.setText(activity.detail.reaction);
	}

	@Override
	public final void applyTitle(TextView textView)
	{
		name = getIntent().getStringExtra("name");
		textView.setText(name);
	}

	@Override
	public final void onDataLoaded(JSONObject result, int requestCode)
	{
		// optJSONObject gives null when "bacterin" is missing or not an object, and that null is
		// passed on to BacterinDetail.
		JSONObject detailInfo = result.optJSONObject("bacterin");
		detail = new BacterinDetail(this, detailInfo);
		
		// The views are filled in a task posted with runOnUiThread.
		runOnUiThread(new DetailUpdater(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yimiao_detail);

		initTitleBar();
		try
		{
			// A missing "id" extra becomes 0, which is still sent.
			int id = getIntent().getIntExtra("id", 0);
			JSONObject object = new JSONObject();
			object.put("id", id);
			request("api.bacterin.find_bacterin", object);
		}
		catch (Exception e)
		{
			// A JSONException from put is only printed; the request is then never sent and no
			// detail appears.
			e.printStackTrace();
		}
	}
}
