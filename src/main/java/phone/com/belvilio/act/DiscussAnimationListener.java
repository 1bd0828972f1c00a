/*
 * When an animation ends, hides the activity's input panel and shows its input button; start and
 * repeat events are ignored.
 */
package phone.com.belvilio.act;

import android.view.View;
import android.view.animation.Animation;

final class DiscussAnimationListener implements Animation.AnimationListener {
    final DiscussAct activity;

    DiscussAnimationListener(DiscussAct discussAct) {
        this.activity = discussAct;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Runs only after the animation has finished, so the panel stays in place for the whole
        // animation.
        this.activity.inputPanel.setVisibility(View.GONE);
        this.activity.inputButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
