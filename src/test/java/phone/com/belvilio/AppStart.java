/*
 * Launches the app the way the phone would and saves what the first screen shows. It seeds the
 * backend with four public songs through TestData and starts MainActivity. It moves the main
 * looper past the delayed first load, then waits until the list holds real rows and the file
 * server has been asked for covers. Finally it lays out the decor view at display size, prints
 * every visible text and writes a PNG. Wait's loops both run the looper and sleep, so worker
 * threads can deliver their responses meanwhile.
 */
package phone.com.belvilio;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.resource.ViewId;
import phone.com.belvilio.act.MainActivity;

/**
 * Starts the app as the phone would (MyApp from the manifest, then the launcher MainActivity) with
 * a few public songs in the backend, prints the texts on screen and saves a screenshot.
 * Run it with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		// The reset empties the backend and the server's request log, so the .png count below
		// counts only this run's requests.
		TestData.reset();
		// Arguments are name, top value and mp3 size in bytes; each call serves name.mp3 and
		// name.png on the file server.
		TestData.addSong("Twinkle_Twinkle", 40, 2400000);
		TestData.addSong("Baa_Baa_Black_Sheep", 30, 3100000);
		TestData.addSong("Old_MacDonald", 20, 1800000);
		TestData.addSong("Bingo", 10, 2700000);

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(ViewId.listview);
		// the first load is posted 600 ms after onCreate
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		Wait.until("the online list", () -> {
			ListAdapter adapter = list.getAdapter();
			// Header views are part of the adapter's count, so the list has songs only once the
			// count is larger than the number of headers.
			return adapter != null && adapter.getCount() > list.getHeaderViewsCount();
		});
		// Four songs each have one cover, so this waits for four .png requests; repeated requests
		// for one cover count too.
		Wait.until("the covers", () -> TestData.server.requests.stream().filter(r -> r.endsWith(".png")).count() >= 4);
		// Extra looper time lets covers that have arrived reach their image views before drawing.
		Wait.idleFor(500);

		View decor = activity.getWindow().getDecorView();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		// The qualifiers give 360x640 dp at xhdpi, that is 720x1280 pixels; measuring EXACTLY at
		// that size lays the window out as a full screen.
		decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, width, height);
		System.out.println("=== texts on screen ===");
		printTexts(decor);

		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The file goes to the build.dir system property, or to "target" under the working
		// directory when it is unset.
		File out = new File(System.getProperty("build.dir", "target"), "start-screen.png");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("=== asked of the file server: " + TestData.server.requests);
		System.out.println("=== screenshot: " + out.getAbsolutePath());
	}

	/**
	 * Walks the tree depth-first and prints each visible TextView with non-empty text, Button
	 * subclasses included; a hidden view's whole subtree is skipped.
	 */
	private static void printTexts(View view) {
		// getGlobalVisibleRect returns false for a view clipped entirely off screen, so such views
		// print nothing.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect()))
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
