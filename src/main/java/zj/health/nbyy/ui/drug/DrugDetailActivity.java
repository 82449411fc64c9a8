package zj.health.nbyy.ui.drug;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.DrugDetail;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * Shows one drug's detail. onCreate requests the drug by the "id" extra, and the views are filled
 * only after onDataLoaded fires.
 */
public class DrugDetailActivity extends AbsCommonActivity {

	WebView contentWebView1;
	WebView contentWebView2;
	WebView contentWebView3;
	WebView contentWebView4;
	TextView sectionTitleView1;
	WebView contentWebView5;
	TextView sectionTitleView2;
	WebView contentWebView6;
	TextView sectionTitleView3;
	WebView contentWebView7;
	TextView sectionTitleView4;
	WebView contentWebView8;
	DrugDetail drug;
	private String drugName;

	/** Fills the views with the loaded drug detail. */
	void showDetail(){
		contentWebView1=(WebView)this.findViewById(R.id.tv1);
		contentWebView1.setBackgroundColor(this.getResources().getColor(R.color.detail_background_all));
		// A null base URL means the section HTML is rendered as given, decoded as UTF-8.
		contentWebView1.loadDataWithBaseURL(null, drug.overview, "text/html", "utf-8", null);
		contentWebView2=(WebView)this.findViewById(R.id.tv2);
		contentWebView2.setBackgroundColor(this.getResources().getColor(R.color.detail_background_all));
		contentWebView2.loadDataWithBaseURL(null, drug.indication, "text/html", "utf-8", null);
		// The view ids skip tv3, so the third section goes into tv4 and each later section sits
		// one id higher.
		contentWebView3=(WebView)this.findViewById(R.id.tv4);
		contentWebView3.setBackgroundColor(this.getResources().getColor(R.color.detail_background_all));
		contentWebView3.loadDataWithBaseURL(null, drug.contraindication, "text/html", "utf-8", null);
		contentWebView4=(WebView)this.findViewById(R.id.tv5);
		contentWebView4.setBackgroundColor(this.getResources().getColor(R.color.detail_background_all));
		contentWebView4.loadDataWithBaseURL(null, drug.sideEffect, "text/html", "utf-8", null);
		sectionTitleView1=(TextView)this.findViewById(R.id.tv6);
		contentWebView5=(WebView)this.findViewById(R.id.tv7);
		contentWebView5.setBackgroundColor(this.getResources().getColor(R.color.detail_background_all));
		contentWebView5.loadDataWithBaseURL(null, drug.interaction, "text/html", "utf-8", null);
		// The title listeners are attached only here, so the titles do nothing until the detail
		// has loaded.
		sectionTitleView1.setOnClickListener(new FirstTitleClickListener(this));
		sectionTitleView2=(TextView)this.findViewById(R.id.tv8);
		contentWebView6=(WebView)this.findViewById(R.id.tv9);
		contentWebView6.setBackgroundColor(this.getResources().getColor(R.color.detail_background_all));
		contentWebView6.loadDataWithBaseURL(null, drug.precaution, "text/html", "utf-8", null);
		sectionTitleView2.setOnClickListener(new SecondTitleClickListener(this));
		sectionTitleView3=(TextView)this.findViewById(R.id.tv10);
		contentWebView7=(WebView)this.findViewById(R.id.tv11);
		contentWebView7.setBackgroundColor(this.getResources().getColor(R.color.detail_background_all));
		contentWebView7.loadDataWithBaseURL(null, drug.dosage, "text/html", "utf-8", null);
		sectionTitleView3.setOnClickListener(new ThirdTitleClickListener(this));
		sectionTitleView4=(TextView)this.findViewById(R.id.tv12);
		contentWebView8=(WebView)this.findViewById(R.id.tv13);
		contentWebView8.setBackgroundColor(this.getResources().getColor(R.color.detail_background_all));
		contentWebView8.loadDataWithBaseURL(null, drug.storage, "text/html", "utf-8", null);
		sectionTitleView4.setOnClickListener(new FourthTitleClickListener(this));
	}

	@Override
	public final void applyTitle(TextView titleLabel){
		drugName=this.getIntent().getStringExtra("name");
		titleLabel.setText(drugName);
	}

	@Override
	public final void onDataLoaded(JSONObject jsonObject, int requestCode) {
		// optJSONObject gives null when "drug" is absent, and DrugDetail is then built from that
		// null.
		JSONObject obj=jsonObject.optJSONObject("drug");
		drug=new DrugDetail( obj);
		// drug is assigned before the runnable is posted, so showDetail always sees this response.
		// All view work goes through runOnUiThread, so this callback does not have to run on the
		// UI thread.
		runOnUiThread(new DrugDetailLoadedRunnable(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.drug_detail);
		try {
			// A missing "id" extra sends id 0.
			int id = this.getIntent().getIntExtra("id", 0);
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("id", id);
			request("api.drug.find_drug_id",jsonObject);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs outside the try, so the title bar is set up even when building the request
		// fails.
		this.initTitleBar();
	}
}
