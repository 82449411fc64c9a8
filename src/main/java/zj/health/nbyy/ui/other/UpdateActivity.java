/*
 * Update prompt that takes the link and content extras from its starting intent. It shows the
 * content with each & turned into a line break. The ok button gets UpdateConfirmListener and the
 * cancel button gets UpdateCancelListener.
 */
package zj.health.nbyy.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.BaseActivity;

public class UpdateActivity extends BaseActivity {

	String updateLink;
	private Button actionButton;
	private String updateContent;
	private TextView contentText;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edition_update);
		
		Intent intent=getIntent();
		updateLink=intent.getStringExtra("link");
		updateContent=intent.getStringExtra("content");
		System.out.println(updateContent);
		// & has no special meaning in a regex, so "Fix A&Fix B" shows as two lines. A missing
		// content extra leaves updateContent null, and this line throws.
		updateContent=updateContent.replaceAll("&", "\n");
		System.out.println(updateContent);
		contentText=(TextView)findViewById(R.id.text);
		contentText.setText(updateContent);
		actionButton = (Button) findViewById(R.id.ok);
		actionButton.setOnClickListener(new UpdateConfirmListener(this));
		// actionButton is reused, so after this line it refers only to cancel. The ok button keeps
		// its listener through the view itself.
		actionButton = (Button) findViewById(R.id.cancel);
		actionButton.setOnClickListener(new UpdateCancelListener(this));
	}

}
