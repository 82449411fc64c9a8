/*
 * A CheckBox subclass that adds nothing beyond the constructor used for layout inflation.
 */
package zj.health.nbyy.widget.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * An on/off switch.
 */
public class SwitchButton extends CheckBox {
	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
