/*
 * Checks that the about screen shows its version text and closes both through the title bar's left
 * button and through a back key press. The second check builds a fresh activity, because the first
 * one is already finishing.
 */
package phone.com.belvilio.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resource.ViewId;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActTest {

	@Test
	public void showsVersionAndClosesByBackButtonAndBackKey() {
		AboutUsAct about = Robolectric.buildActivity(AboutUsAct.class).setup().get();
		assertEquals("Version 1.0", ((TextView) about.findViewById(ViewId.version_text)).getText().toString());
		assertFalse(about.isFinishing());
		about.findViewById(ViewId.action_left_container).performClick();
		assertTrue(about.isFinishing());

		about = Robolectric.buildActivity(AboutUsAct.class).setup().get();
		about.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(about.isFinishing());
	}
}
