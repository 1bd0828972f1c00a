/*
 * Tests the story screen: counts and summary on the row, liking once with the result read back
 * from the backend, a refused second like, the liked state on reopening, and the discuss button.
 * The story reaches EntryAct through its static field, set before each build. addStory, stored and
 * toast are static because DiscussActTest uses them too.
 */
package phone.com.belvilio.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.resource.DrawableResIds;
import app.resource.ViewId;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.listener.GetListener;

import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import phone.com.belvilio.TestData;
import phone.com.belvilio.Wait;
import phone.com.belvilio.bean.Story;

@RunWith(RobolectricTestRunner.class)
public class EntryActTest {
	EntryAct act;

	@Before
	public void setUp() throws Exception {
		TestData.reset();
	}

	/** Stored through insertObject, as EntryAct's caller holds it. */
	static Story addStory(int likes, int discusses) {
		// Forward count is always 3; likes and comments come from the caller, and the wait ensures
		// the returned story has its backend id.
		Story story = new Story();
		story.setName("The Little Star");
		story.setAuthor("Ann Lee");
		// "#n#" marks a line break; the row shows it as a newline.
		story.setSummary("A star#n#that sang");
		story.setLike_num(likes);
		story.setDiscuss_num(discusses);
		story.setForward_num(3);
		story.setPublic_time(new BmobDate(new Date()));
		story.insertObject(RuntimeEnvironment.getApplication(), TestData.STORED);
		Wait.until("story stored", () -> story.getObjectId() != null);
		return story;
	}

	/** The story as the backend holds it now. */
	static Story stored(Story story) {
		// One-element array so the listener can hand the result out; onFailure does nothing, so a
		// failed fetch ends as a 20-second timeout.
		Story[] found = new Story[1];
		new BmobQuery<Story>().getObject(RuntimeEnvironment.getApplication(), story.getObjectId(), new GetListener<Story>() {
			public void onSuccess(Story s) {
				found[0] = s;
			}

			public void onFailure(String error) {
			}
		});
		Wait.until("stored story", () -> found[0] != null);
		return found[0];
	}

	private String text(int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	static String toast() {
		// Reads the text view inside the app's own toast layout; it fails if no toast has been
		// shown.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewId.toast_text)).getText().toString();
	}

	private void start(Story story) {
		EntryAct.story = story;
		act = Robolectric.buildActivity(EntryAct.class).setup().get();
		ListView list = (ListView) act.findViewById(ViewId.listview);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the list is filled 300 ms after onCreate
		// One child row means the story has been drawn into the list.
		Wait.until("story row", () -> list.getChildCount() == 1);
	}

	@Test
	public void showsStoryWithCountsAndLikesOnce() {
		// Counts up to 999 show as they are, larger ones as "999+", so 1200 comments read "999+".
		start(addStory(999, 1200));
		View row = ((ListView) act.findViewById(ViewId.listview)).getChildAt(0);
		assertEquals("The Little Star", ((TextView) row.findViewById(ViewId.name)).getText().toString());
		assertEquals("A star\nthat sang", ((TextView) row.findViewById(ViewId.summary)).getText().toString());
		assertEquals("By Ann Lee  ", ((TextView) row.findViewById(ViewId.author)).getText().toString());
		assertEquals("999", text(ViewId.entry_store_text));
		assertEquals("999+", text(ViewId.entry_discuss_text));
		assertEquals("3", text(ViewId.entry_forward_text));

		View like = (View) act.findViewById(ViewId.entry_store_mode_left).getParent();
		like.performClick();
		assertEquals("Liked", toast());
		assertEquals(DrawableResIds.entry_store_on,
				shadowOf(act.findViewById(ViewId.entry_store_mode_left).getBackground()).getCreatedFromResId());
		// The story is read back from the backend: 1000 likes now, shown as the large-number text.
		Wait.until("story reloaded", () -> EntryAct.story.getLike_num() == 1000);
		// 1000 likes is over 999, so the like count now also reads "999+".
		assertEquals("999+", text(ViewId.entry_store_text));

		like.performClick();
		assertEquals("You already liked this", toast());
		// The refused second like leaves the backend count at 1000.
		assertEquals(1000, stored(EntryAct.story).getLike_num());

		// The liked state stays for the story when the screen is opened again.
		act.finish();
		start(EntryAct.story);
		assertEquals(DrawableResIds.entry_store_on,
				shadowOf(act.findViewById(ViewId.entry_store_mode_left).getBackground()).getCreatedFromResId());
	}

	@Test
	public void discussButtonOpensDiscussionOfTheStory() {
		start(addStory(0, 0));
		((View) act.findViewById(ViewId.entry_discuss_mode_left).getParent()).performClick();
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(DiscussAct.class.getName(), next.getComponent().getClassName());
		// The discuss button hands on the very Story object through DiscussAct's static field.
		assertSame(EntryAct.story, DiscussAct.currentStory);
	}
}
