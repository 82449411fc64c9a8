/*
 * Shows one disease's details. onCreate requests the disease by its id extra, and onDataLoaded
 * wraps the returned disease object in DiseaseDetailData and keeps className. showDetail then
 * fills two web views and seven titled text sections, each title with its own click listener.
 */
package zj.health.nbyy.ui.disease;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class DiseaseDetailActivity extends AbsCommonActivity {
	WebView webView;
	WebView facultyWebView;

	/**
	 * Comes from the id extra, 0 if absent, and is sent as the id of the disease request.
	 */
	int diseaseId;

	DiseaseDetailData detailData;
	Button settingsButton;

	String diseaseName;
	String className;
	TextView symptomTitle;
	TextView symptomText;
	TextView diagnosisTitle;
	TextView diagnosisText;
	TextView reasonTitle;
	TextView reasonText;
	TextView checkingTitle;
	TextView checkingText;
	TextView treatmentTitle;
	TextView treatmentText;
	TextView preventionTitle;
	TextView preventionText;
	TextView concurrentTitle;
	TextView concurrentText;

	/**
	 * Touches views, so it must run on the UI thread, and only after onDataLoaded has set
	 * detailData. Each section is looked up by id, filled from detailData and given a title click
	 * listener, in the order reason, symptom, checking, diagnosis, prevention, concurrent,
	 * treatment.
	 */
	static void showDetail(DiseaseDetailActivity activity) {
		activity.webView.setBackgroundColor(activity.getResources().getColor(R.color.detail_background_all));
		// With a null base URL, relative links in the content have nothing to resolve against, and
		// the text is read as utf-8.
		activity.webView.loadDataWithBaseURL(null, activity.detailData.webContent, "text/html", "utf-8", null);
		activity.facultyWebView.setBackgroundColor(activity.getResources().getColor(R.color.detail_background_all));
		// className is loaded as an HTML document, so any markup in it is rendered rather than
		// shown as plain text.
		activity.facultyWebView.loadDataWithBaseURL(null, activity.className, "text/html", "utf-8", null);
		activity.reasonTitle = (TextView) activity.findViewById(R.id.title_reason_description);
		activity.reasonText = (TextView) activity.findViewById(R.id.reason_description);
		activity.reasonText.setText(activity.detailData.reason);
		activity.reasonTitle.setOnClickListener(new ReasonTitleClickListener(activity));
		activity.symptomTitle = (TextView) activity.findViewById(R.id.title_symptom_description);
		activity.symptomText = (TextView) activity.findViewById(R.id.symptom_description);
		activity.symptomText.setText(activity.detailData.symptom);
		activity.symptomTitle.setOnClickListener(new SymptomTitleClickListener(activity));
		activity.checkingTitle = (TextView) activity.findViewById(R.id.title_checking);
		activity.checkingText = (TextView) activity.findViewById(R.id.checking);
		activity.checkingText.setText(activity.detailData.checking);
		activity.checkingTitle.setOnClickListener(new CheckingTitleClickListener(activity));
		activity.diagnosisTitle = (TextView) activity.findViewById(R.id.title_diagnosis);
		activity.diagnosisText = (TextView) activity.findViewById(R.id.diagnosis);
		activity.diagnosisText.setText(activity.detailData.diagnosis);
		activity.diagnosisTitle.setOnClickListener(new DiagnosisTitleClickListener(activity));
		activity.preventionTitle = (TextView) activity.findViewById(R.id.title_prevention);
		activity.preventionText = (TextView) activity.findViewById(R.id.prevention);
		activity.preventionText.setText(activity.detailData.prevention);
		activity.preventionTitle.setOnClickListener(new PreventionTitleClickListener(activity));
		activity.concurrentTitle = (TextView) activity.findViewById(R.id.title_concurrent);
		activity.concurrentText = (TextView) activity.findViewById(R.id.concurrent);
		activity.concurrentText.setText(activity.detailData.concurrent);
		activity.concurrentTitle.setOnClickListener(new ConcurrentTitleClickListener(activity));
		activity.treatmentTitle = (TextView) activity.findViewById(R.id.title_treatment);
		activity.treatmentText = (TextView) activity.findViewById(R.id.treatment);
		activity.treatmentText.setText(activity.detailData.treatment);
		activity.treatmentTitle.setOnClickListener(new TreatmentTitleClickListener(activity));
	}

	@Override
	public final void applyTitle(TextView tv) {
		// Keeps the name extra in diseaseName as well as showing it.
		diseaseName = getIntent().getStringExtra("name");
		tv.setText(diseaseName);
	}

	@Override
	public final void onDataLoaded(JSONObject json, int requestCode) {
		// optJSONObject gives null when "disease" is absent, and that null is passed on to
		// DiseaseDetailData.
		JSONObject disease = json
				.optJSONObject("disease");
		try {
			// A missing className is only printed; the field keeps its earlier value, null on the
			// first load, and the update still runs.
			this.className = json.getString("className");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.detailData = new DiseaseDetailData(this, disease);
		runOnUiThread(new DetailUpdater(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.disease_detail);

		this.backButton = ((Button) findViewById(R.id.back));
		this.backButton.setOnClickListener(new DetailBackClickListener(this));
		this.webView = ((WebView) findViewById(R.id.web));
		this.facultyWebView = ((WebView) findViewById(R.id.facult));

		try {
			this.diseaseId = getIntent().getIntExtra("id", 0);
			JSONObject params = new JSONObject();
			params.put("id", this.diseaseId);
			// The settings button shares the try block with the request, so a failure while
			// setting it up also skips the request.
			this.settingsButton = ((Button) findViewById(R.id.settings));
			this.settingsButton.setVisibility(View.VISIBLE);
			this.settingsButton
					.setBackgroundResource(R.drawable.btn_about_article);
			this.settingsButton
					.setOnClickListener(new DetailSettingsClickListener(this));
			request("api.disease.find_disease", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
