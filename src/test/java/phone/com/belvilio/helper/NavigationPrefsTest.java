package phone.com.belvilio.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belvilio.mmutils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationPrefsTest {

	@Test
	public void onlyThreeSwitchesFromOffToOnAreCounted() {
		AppContext.init(RuntimeEnvironment.getApplication(), false, "", "", "");
		assertTrue(NavigationPrefs.enableHomeNavigation());
		assertTrue(NavigationPrefs.enableHomeNavigation());
		assertEquals(1, NavigationPrefs.getNavigationCount());
		assertTrue(NavigationPrefs.enableMoreSongsNavigation());
		assertEquals(2, NavigationPrefs.getNavigationCount());

		AppContext.instanceEditor.putBoolean("SP_Navigation_Home_on", false).commit();
		assertTrue(NavigationPrefs.enableHomeNavigation());
		assertEquals(3, NavigationPrefs.getNavigationCount());

		AppContext.instanceEditor.putBoolean("SP_Navigation_Home_on", false).commit();
		assertFalse(NavigationPrefs.enableHomeNavigation());
		assertFalse(NavigationPrefs.isHomeNavigationOn());
	}
}
