/*
 * Handles the three title bar buttons of PlayAct, and locked controls two of them. While locked,
 * the left and right buttons only show an unlock tip toast. Unlocked, the right button opens
 * HomeAct for a result and the left one calls backToMain. The second right button toggles locked
 * itself, swapping its icon and showing a matching toast, so it still works while locked.
 */
package phone.com.belvilio.act;

import android.content.Intent;

import app.resource.AnimResIds;
import app.resource.DrawableResIds;
import app.resource.StringIds;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.merge.TitleBarListener;
import phone.com.belvilio.view.IconToast;

final class TitleListener implements TitleBarListener {

    final PlayAct activity;

    TitleListener(PlayAct playAct) {
        this.activity = playAct;
    }

    @Override
    public final void onRightClick() {
        if (this.activity.locked) {
            IconToast toast = new IconToast(AppConfig.context, 4);
            toast.setText(AppConfig.context.getString(StringIds.action_unlock_tip));
            toast.show();
            return;
        }
        // Request code 1591 identifies this result when it comes back to PlayAct.
        this.activity.startActivityForResult(new Intent(this.activity, HomeAct.class), 1591);
        this.activity.overridePendingTransition(AnimResIds.push_left_in, AnimResIds.stand);
    }

    @Override
    public final void onLeftClick() {
        if (this.activity.locked) {
            IconToast toast = new IconToast(AppConfig.context, 4);
            toast.setText(AppConfig.context.getString(StringIds.action_unlock_tip));
            toast.show();
            return;
        }
        this.activity.backToMain();
    }

    @Override
    public final void onRightTwoClick() {
        // Returning after unlocking keeps the lock branch below from running on the same click.
        if (this.activity.locked) {
            this.activity.titleBar.setRightTwoImage(DrawableResIds.title_unlock);
            IconToast toast = new IconToast(AppConfig.context, 4);
            toast.setText(AppConfig.context.getString(StringIds.action_unlocked));
            toast.show();
            this.activity.locked = false;
            return;
        }
        this.activity.titleBar.setRightTwoImage(DrawableResIds.title_lock);
        IconToast toast = new IconToast(AppConfig.context, 4);
        toast.setText(AppConfig.context.getString(StringIds.action_locked));
        toast.show();
        this.activity.locked = true;
    }
}
