/*
 * Walks through symptom questions one at a time. The questions arrive as JSON in the
 * "symptomQuestionList" extra; they are built into QuestionItem objects and sorted with
 * SymptomComparator, and then a LoadThread is started on this activity. showCurrentQuestion draws
 * the question at currentIndex, but fills its options only once maxAnsweredIndex has reached that
 * index, showing progress meanwhile. The questions list, maxAnsweredIndex and the option lists are
 * guarded with synchronized blocks.
 */
package zj.health.nbyy.ui.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.SymptomComparator;
import zj.health.nbyy.model.QuestionItem;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * 智能导诊模块的症状问题列表
 */
public class QuestionListActivity extends AbsCommonActivity {
	private TextView countText;
	TextView seqText;
	TextView questionText;
	/**
	 * Set while progress is shown for a question not yet reached, so showProgress and hideProgress
	 * run once per wait.
	 */
	boolean pending = false;
	List questions = new ArrayList();
	int currentIndex;
	/**
	 * Compared with currentIndex: a question's options are shown only when currentIndex is at or
	 * below this value.
	 */
	Integer maxAnsweredIndex = 0;
	List answers = new ArrayList();
	ListView optionList;
	Button nextButton;
	private Button backButton;
	ProgressBar progressBar;
	private LoadThread loadThread  = new LoadThread(this);
	Runnable refreshTask = new RefreshTask(this);
	boolean loading;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(
				this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symptom_question_list_new);
		initTitleBar();
		questionText = (TextView) findViewById(R.id.question);
		optionList = (ListView) findViewById(android.R.id.list);
		optionList.setDivider(null);
		// Options use multiple choice, so several can be checked for one question.
		optionList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		backButton = (Button) findViewById(R.id.back_1);
		
		backButton.setOnClickListener(new BackClickListener(QuestionListActivity.this));
		nextButton = (Button) findViewById(R.id.button1);
		nextButton.setOnClickListener(new NextClickListener(QuestionListActivity.this));
		
		try {
			Intent intent = getIntent();
			String jsonText = intent.getStringExtra("symptomQuestionList");
			JSONObject jsonObject = new JSONObject(jsonText);
			JSONArray questionList = jsonObject.getJSONArray("symptomQuestionList");
			for (int i = 0; i < questionList.length(); i++) {
				JSONObject o = questionList.getJSONObject(i);
				QuestionItem q = new QuestionItem(o);
				questions.add(q);
			}
			// Sorting happens before the count and the thread start, so index 0 is the first
			// question in comparator order.
			Collections.sort(questions, new SymptomComparator());
			currentIndex = 0;
			countText = (TextView) findViewById(R.id.question_count);
			// For example, five questions show "/5" next to the sequence number.
			countText.setText("/" + questions.size());
			// If parsing throws, the count text and the thread start are both skipped.
			loadThread.start();
		} catch(Exception  e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the current question; while its data has not been reached yet the progress is shown instead.
	 */
	static void showCurrentQuestion(QuestionListActivity activity) {
		activity.refreshTask.run();
		QuestionItem question = (QuestionItem) activity.questions.get(activity.currentIndex);
		activity.questionText.setText(question.name);
		// currentIndex is zero-based, so index 0 is shown as "1".
		int seq = activity.currentIndex + 1;
		activity.seqText = (TextView) activity.findViewById(R.id.question_seq);
		activity.seqText.setText(String.valueOf(seq));
		List options;
		synchronized (activity.questions) {
			options = ((QuestionItem) activity.questions.get(activity.currentIndex)).options;
			for (int i = 0; i < options.size(); i++) {
				// Appends one zero entry to answers for each option of the current question.
				activity.answers.add(Integer.valueOf(0));
			}
		}
		synchronized (options) {
			boolean reached;
			synchronized (activity.maxAnsweredIndex) {
				// For example, currentIndex 2 with maxAnsweredIndex 1 is not reached, so progress
				// is shown and the options wait.
				reached = activity.currentIndex <= activity.maxAnsweredIndex.intValue();
			}
			if (!reached) {
				if (!activity.pending) {
					activity.showProgress();
					activity.pending = true;
				}
			} else {
				if (activity.pending) {
					activity.hideProgress();
					activity.pending = false;
				}
				// While loading is true, the adapter and button text are left as they are.
				// resetLoading clears the flag.
				if (!activity.loading) {
					QuestionAdapter adapter = new QuestionAdapter(activity, options);
					activity.optionList.setAdapter(adapter);
					int size = activity.questions.size();
					// The last question labels the button "continue". Every other question labels
					// it "next question".
					if (activity.currentIndex == size - 1) {
						activity.nextButton.setText(R.string.btn_continue);
					} else {
						activity.nextButton.setText(R.string.btn_next_question);
					}
				}
			}
		}
	}

	static void resetLoading(QuestionListActivity activity) {
		activity.loading = false;
	}

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("其他");
	}
}
