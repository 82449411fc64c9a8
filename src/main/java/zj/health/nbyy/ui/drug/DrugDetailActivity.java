/*
 * Displays the detail sections of one drug fetched from the server. onCreate registers the
 * activity, sets the drug_detail layout and sends the find_drug_id request with the id extra.
 * onDataLoaded later wraps the response's "drug" object in a DrugDetail and hands a runnable to
 * the UI thread. showDetail reads the drug field, so it depends on onDataLoaded having set it
 * first. The title comes from the "name" extra, which is kept in drugName.
 */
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

	WebView overviewView;
	WebView indicationView;
	WebView contraindicationView;
	WebView sideEffectView;
	TextView interactionTitleView;
	WebView interactionView;
	TextView precautionTitleView;
	WebView precautionView;
	TextView dosageTitleView;
	WebView dosageView;
	TextView storageTitleView;
	WebView storageView;
	/**
	 * Null until onDataLoaded runs; showDetail dereferences it for every section.
	 */
	DrugDetail drug;
	private String drugName;

	/** Fills the views with the loaded drug detail. */
	void showDetail(){
		overviewView=(WebView)this.findViewById(R.id.tv1);
		overviewView.setBackgroundColor(this.getResources().getColor(R.color.detail_background_all));
		// Each section's text is loaded as HTML with a null base URL and utf-8 encoding, so the
		// server string is rendered as markup rather than plain text. The same find, tint and load
		// steps repeat for each WebView below.
		overviewView.loadDataWithBaseURL(null, drug.overview, "text/html", "utf-8", null);
		indicationView=(WebView)this.findViewById(R.id.tv2);
		indicationView.setBackgroundColor(this.getResources().getColor(R.color.detail_background_all));
		indicationView.loadDataWithBaseURL(null, drug.indication, "text/html", "utf-8", null);
		contraindicationView=(WebView)this.findViewById(R.id.tv4);
		contraindicationView.setBackgroundColor(this.getResources().getColor(R.color.detail_background_all));
		contraindicationView.loadDataWithBaseURL(null, drug.contraindication, "text/html", "utf-8", null);
		sideEffectView=(WebView)this.findViewById(R.id.tv5);
		sideEffectView.setBackgroundColor(this.getResources().getColor(R.color.detail_background_all));
		sideEffectView.loadDataWithBaseURL(null, drug.sideEffect, "text/html", "utf-8", null);
		interactionTitleView=(TextView)this.findViewById(R.id.tv6);
		interactionView=(WebView)this.findViewById(R.id.tv7);
		interactionView.setBackgroundColor(this.getResources().getColor(R.color.detail_background_all));
		interactionView.loadDataWithBaseURL(null, drug.interaction, "text/html", "utf-8", null);
		// Only the interaction, precaution, dosage and storage sections have a title TextView.
		// Each of those titles gets a click listener that receives this activity.
		interactionTitleView.setOnClickListener(new InteractionTitleClickListener(this));
		precautionTitleView=(TextView)this.findViewById(R.id.tv8);
		precautionView=(WebView)this.findViewById(R.id.tv9);
		precautionView.setBackgroundColor(this.getResources().getColor(R.color.detail_background_all));
		precautionView.loadDataWithBaseURL(null, drug.precaution, "text/html", "utf-8", null);
		precautionTitleView.setOnClickListener(new PrecautionTitleClickListener(this));
		dosageTitleView=(TextView)this.findViewById(R.id.tv10);
		dosageView=(WebView)this.findViewById(R.id.tv11);
		dosageView.setBackgroundColor(this.getResources().getColor(R.color.detail_background_all));
		dosageView.loadDataWithBaseURL(null, drug.dosage, "text/html", "utf-8", null);
		dosageTitleView.setOnClickListener(new DosageTitleClickListener(this));
		storageTitleView=(TextView)this.findViewById(R.id.tv12);
		storageView=(WebView)this.findViewById(R.id.tv13);
		storageView.setBackgroundColor(this.getResources().getColor(R.color.detail_background_all));
		storageView.loadDataWithBaseURL(null, drug.storage, "text/html", "utf-8", null);
		storageTitleView.setOnClickListener(new StorageTitleClickListener(this));
	}

	@Override
	public final void applyTitle(TextView titleLabel){
		drugName=this.getIntent().getStringExtra("name");
		titleLabel.setText(drugName);
	}

	@Override
	public final void onDataLoaded(JSONObject jsonObject, int requestCode) {
		// optJSONObject returns null when "drug" is missing or is not an object, and that null
		// goes straight into the DrugDetail constructor.
		JSONObject obj=jsonObject.optJSONObject("drug");
		drug=new DrugDetail( obj);
		// runOnUiThread runs the runnable at once when already on the UI thread and otherwise
		// posts it, so view work started from it happens on the UI thread.
		runOnUiThread(new DrugDetailLoadedRunnable(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		// The layout is set before the request so that the views showDetail looks up exist by the
		// time a response arrives.
		this.setContentView(R.layout.drug_detail);
		try {
			// A missing "id" extra falls back to 0, which is still sent as the request id.
			int id = this.getIntent().getIntExtra("id", 0);
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("id", id);
			request("api.drug.find_drug_id",jsonObject);

		} catch (Exception e) {
			e.printStackTrace();
		}
		this.initTitleBar();
	}
}
