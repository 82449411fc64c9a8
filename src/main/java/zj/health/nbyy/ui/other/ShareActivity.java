/*
 * Screen that reuses the user_relationship layout. It hides the settings button, relabels the
 * relationship button 确定 ("OK") and binds five person inputs. Clicks on that button go to a
 * RelationshipClickListener built with this activity.
 */
package zj.health.nbyy.ui.other;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class ShareActivity extends AbsCommonActivity {

	Button settingsButton, relationshipButton;
	EditText person1Input, person2Input, person3Input, person4Input,
			person5Input;
	String personRelationOne, personRelationTwo, personRelationThree,
			personRelationFour, personRelationFive, personRelationSix;
	/**
	 * Static, so one value is shared by every instance and outlives any single activity.
	 */
	public static String sharedRelation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_relationship);
		settingsButton = (Button) findViewById(R.id.settings);
		settingsButton.setVisibility(View.GONE);
		relationshipButton = (Button) findViewById(R.id.relationship);
		// The label is set in code, so the layout's own text for this button is replaced here.
		relationshipButton.setText("确定");
		person1Input = (EditText) findViewById(R.id.people1);
		person2Input = (EditText) findViewById(R.id.people2);
		person3Input = (EditText) findViewById(R.id.people3);
		person4Input = (EditText) findViewById(R.id.people4);
		person5Input = (EditText) findViewById(R.id.people5);
		relationshipButton.setOnClickListener(new RelationshipClickListener(this));
		this.initTitleBar();

	}

}
