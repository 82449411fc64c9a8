/*
 * Abstract screen that binds a search button and an edit field and gives the button a
 * SearchClickListener; subclasses may override the empty onSearch hook.
 */
package zj.health.nbyy.ui;

import android.widget.Button;
import android.widget.EditText;

import zj.health.nbyy.R;

public abstract class AbsSearchActivity extends AbsCommonActivity {
	EditText searchInput;
	private Button searchButton;

	public final void bindViews() {
		this.searchButton = (Button) findViewById(R.id.searchButton);
		this.searchInput = (EditText) findViewById(android.R.id.edit);
		this.searchButton.setOnClickListener(new SearchClickListener(this));
	}
	
	public void onSearch(String keyword) {
	}
}
