/*
 * Hosts a HomeFragment in playlist mode inside the common frame layout and closes with a
 * slide-out-right animation on back.
 */
package phone.com.belvilio.act;

import android.os.Bundle;
import android.view.KeyEvent;

import app.resource.AnimResIds;
import app.resource.LayoutId;
import app.resource.ViewId;

import phone.com.belvilio.fragment.HomeFragment;

public class HomeAct extends CommonAct {
    private HomeFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutId.frame_content_common);

        homeFragment = new HomeFragment();
        // The flag is set before the transaction is committed, so it is already in place when the
        // fragment's lifecycle begins.
        homeFragment.isPlaylist = true;
        getSupportFragmentManager().beginTransaction()
                .replace(ViewId.content_frame, homeFragment).commit();

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, and returning true consumes it.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(AnimResIds.stand,
                    AnimResIds.push_right_out);

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
