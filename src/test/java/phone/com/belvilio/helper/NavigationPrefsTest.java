/*
 * Tests that NavigationPrefs counts at most three off-to-on switches of the home navigation,
 * starting from the two made at app start. Between calls, the test turns the pref off through
 * AppContext.instanceEditor; after the third switch, enableHomeNavigation returns false and the
 * navigation stays off.
 */
package phone.com.belvilio.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvilio.mmutils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationPrefsTest {

	@Test
	public void onlyThreeSwitchesFromOffToOnAreCounted() {
		// MyApp switched both navigations on at start: two switches counted.
		assertEquals(2, NavigationPrefs.getNavigationCount());
		// It is already on, so nothing new is counted.
		assertTrue(NavigationPrefs.enableHomeNavigation());
		assertEquals(2, NavigationPrefs.getNavigationCount());

		AppContext.instanceEditor.putBoolean("SP_Navigation_Home_on", false).commit();
		assertTrue(NavigationPrefs.enableHomeNavigation());
		assertEquals(3, NavigationPrefs.getNavigationCount());

		AppContext.instanceEditor.putBoolean("SP_Navigation_Home_on", false).commit();
		assertFalse(NavigationPrefs.enableHomeNavigation());
		assertFalse(NavigationPrefs.isHomeNavigationOn());
	}
}
