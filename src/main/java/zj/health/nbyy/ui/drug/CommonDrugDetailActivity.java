/*
 * Shows one drug's details. onCreate sends the "id" extra with request. onDataLoaded wraps the
 * "drug" object in a DrugDetail and posts showDrug to the UI thread. showDrug loads each text
 * section as HTML into its own WebView. The interaction, precaution, dosage and storage sections
 * also get a clickable header TextView with its own listener. drugInfo is the state passed from
 * the loading callback to the UI step, so showDrug depends on onDataLoaded having set it.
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

public class CommonDrugDetailActivity extends AbsCommonActivity {
	private String drugName;
	/**
	 * One WebView per section of the drug record; each is assigned only in showDrug.
	 */
	WebView overviewView, indicationView, contraindicationView, interactionView,
			precautionView, dosageView, storageView, sideEffectView;
	TextView showInteractionButton, showPrecautionButton, showDosageButton,
			showStorageButton;

	static void showDrug(CommonDrugDetailActivity activity) {
		activity.overviewView = (WebView) activity.findViewById(R.id.tv1);
		// Loaded with a null base URL and no history URL, as text/html in UTF-8.
		activity.overviewView.loadDataWithBaseURL(null, activity.drugInfo.overview, "text/html", "utf-8", null);
		activity.indicationView = (WebView) activity.findViewById(R.id.tv2);
		activity.indicationView.loadDataWithBaseURL(null, activity.drugInfo.indication, "text/html", "utf-8", null);
		activity.contraindicationView = (WebView) activity.findViewById(R.id.tv4);
		activity.contraindicationView.loadDataWithBaseURL(null, activity.drugInfo.contraindication, "text/html", "utf-8", null);
		activity.sideEffectView = (WebView) activity.findViewById(R.id.tv5);
		activity.sideEffectView.loadDataWithBaseURL(null, activity.drugInfo.sideEffect, "text/html", "utf-8", null);
		// From here each section pairs a header TextView with the WebView of the next id: tv6/tv7,
		// tv8/tv9, tv10/tv11, tv12/tv13.
		activity.showInteractionButton = (TextView) activity.findViewById(R.id.tv6);
		activity.interactionView = (WebView) activity.findViewById(R.id.tv7);
		activity.interactionView.loadDataWithBaseURL(null, activity.drugInfo.interaction, "text/html", "utf-8", null);
		activity.showInteractionButton.setOnClickListener(new InteractionHeaderClickListener(activity));
		activity.showPrecautionButton = (TextView) activity.findViewById(R.id.tv8);
		activity.precautionView = (WebView) activity.findViewById(R.id.tv9);
		activity.precautionView.loadDataWithBaseURL(null, activity.drugInfo.precaution, "text/html", "utf-8", null);
		activity.showPrecautionButton.setOnClickListener(new PrecautionHeaderClickListener(activity));
		activity.showDosageButton = (TextView) activity.findViewById(R.id.tv10);
		activity.dosageView = (WebView) activity.findViewById(R.id.tv11);
		activity.dosageView.loadDataWithBaseURL(null, activity.drugInfo.dosage, "text/html", "utf-8", null);
		activity.showDosageButton.setOnClickListener(new DosageHeaderClickListener(activity));
		activity.showStorageButton = (TextView) activity.findViewById(R.id.tv12);
		activity.storageView = (WebView) activity.findViewById(R.id.tv13);
		activity.storageView.loadDataWithBaseURL(null, activity.drugInfo.storage, "text/html", "utf-8", null);
		activity.showStorageButton.setOnClickListener(new StorageHeaderClickListener(activity));
	}

	@Override
	public final void applyTitle(TextView tv) {
		// drugName stays null until initTitleBar calls this.
		drugName = getIntent().getStringExtra("name");
		tv.setText(drugName);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Here super.onCreate runs before the activity is registered with ActivityManager, the
		// reverse of the other screens.
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.drug_detail);
		try {
			// A missing id sends 0.
			int drugId = getIntent().getIntExtra("id", 0);
			JSONObject json = new JSONObject();
			json.put("id", drugId);
			request("api.drug.find_drug_id", json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		initTitleBar();
	}

	/**
	 * Set in the loading callback and read by showDrug on the UI thread.
	 */
	DrugDetail drugInfo;
	
	@Override
	public final void onDataLoaded(JSONObject json, int requestCode) {
		// optJSONObject yields null when "drug" is missing or not an object, and that null is
		// passed to DrugDetail as it is.
		JSONObject jo = json.optJSONObject("drug");
		drugInfo = new DrugDetail(jo);
		runOnUiThread(new ShowDrugRunnable(this));
	}
}
