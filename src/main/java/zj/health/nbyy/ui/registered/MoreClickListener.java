/*
 * Toggles a text view between full length and two lines, keeping the current state in the button's
 * tag.
 */
package zj.health.nbyy.ui.registered;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows the whole description (button tagged "1") or two lines of it again.
 */
class MoreClickListener implements View.OnClickListener {
	private final Button more;
	private final TextView text;

	MoreClickListener(ShowTimeList activity) {
		this(activity.moreButton, activity.departNameDesc);
	}

	MoreClickListener(Button more, TextView text) {
		this.more = more;
		this.text = text;
	}

	public void onClick(View v) {
		// A tag of "1" expands; any other tag, null included, collapses, so the first click on an
		// untagged button collapses the text.
		boolean expand = "1".equals(more.getTag());
		text.setMaxLines(expand ? Integer.MAX_VALUE : 2);
		more.setTag(expand ? "0" : "1");
		more.setText(expand ? "收起" : "更多");
	}
}
