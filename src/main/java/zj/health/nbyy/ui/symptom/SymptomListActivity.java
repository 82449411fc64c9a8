/*
 * Keeps the symptoms the user has picked and shows them in a list with a confirm button. The picks
 * live in two static collections. Other screens add to them through addSymptom and addSelection,
 * and they outlive this activity being closed and reopened. removeSymptom, reached through the
 * SymptomListCallback given to the adapter, drops a symptom with its selections and rebuilds the
 * list. The add button opens SymptomCheckerActivity to pick more.
 */
package zj.health.nbyy.ui.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.SymptomListAdapter;
import zj.health.nbyy.adapter.SymptomListCallback;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class SymptomListActivity extends AbsCommonActivity implements
		SymptomListCallback {
	/**
	 * Chosen symptoms in the order added, at most one entry per id.
	 */
	public static List symptomList = new ArrayList();
	/**
	 * Maps a symptom id to the list of selectIds recorded for it.
	 */
	public static HashMap symptomSelections = new HashMap();
	Button confirmButton;
	Button settingsButton;

	/**
	 * A new adapter is set on each call, so changes to symptomList show only after this runs.
	 */
	private void showSymptomList() {
		ListView list = (ListView) findViewById(android.R.id.list);
			list.setAdapter(new SymptomListAdapter(this,
					symptomList, this));
	}

	public static void addSelection(int id, int selectId) {
		// Keys and values are boxed Integers compared by value; calling addSelection(3, 7) twice
		// leaves [7] under 3, and the map is written only when a new selectId is added.
		List selections = (List) symptomSelections.get(id);
		if (selections == null)
			selections = new ArrayList();
		if (!selections.contains(selectId)) {
			selections.add(selectId);
			symptomSelections.put(id, selections);
		}
	}

	public static void addSymptom(int id, String name) {
		// A linear scan keeps ids unique; adding an id already present, even with another name, is
		// ignored.
		for (Iterator it = symptomList.iterator(); it.hasNext();) {
			IdNameItem current = (IdNameItem) it.next();
			if (current.id == id)
				return;
		}
		symptomList.add(new IdNameItem(id, name));
	}

	@Override
	public final void removeSymptom(int id) {
		for (Iterator it = symptomList.iterator(); it.hasNext();) {
			IdNameItem symptom = (IdNameItem) it.next();
			if (symptom.id != id)
				continue;
			// Removing from the list during iteration is tolerated only because the loop breaks
			// right after.
			symptomList.remove(symptom);
			List selections = (List) symptomSelections.get(id);
			if (selections != null)
				symptomSelections.remove(id);
			showSymptomList();
			break;
		}
	}

	@Override
	public final void applyTitle(final TextView titleView) {
		titleView.setText(R.string.title_symptom_list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symptom_list);

		initTitleBar();

		confirmButton = (Button) findViewById(android.R.id.button1);
		confirmButton.setOnClickListener(new SymptomConfirmClickListener(this));
		showSymptomList();

		backButton = (Button) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		settingsButton = (Button) findViewById(R.id.settings);
		settingsButton.setVisibility(View.VISIBLE);
		settingsButton.setBackgroundResource(R.drawable.btn_symption_add);
		settingsButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SymptomListActivity.this,
						SymptomCheckerActivity.class));
			}
		});
	}
}
