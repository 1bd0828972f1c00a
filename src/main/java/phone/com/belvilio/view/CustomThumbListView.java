package phone.com.belvilio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout with only the XML-inflation constructor and no behaviour of its own.
 */
public class CustomThumbListView extends LinearLayout {

	public CustomThumbListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
