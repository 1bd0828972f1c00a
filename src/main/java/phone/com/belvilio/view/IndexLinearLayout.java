package phone.com.belvilio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout subclass adding no behaviour, with constructors for code and for XML inflation.
 */
public class IndexLinearLayout extends LinearLayout {

	public IndexLinearLayout(Context context) {
		super(context);
	}

	public IndexLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
