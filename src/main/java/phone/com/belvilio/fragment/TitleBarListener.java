/*
 * Handles title bar clicks for HomeFragment. Only the left button acts, and only in playlist mode,
 * where it finishes the hosting activity with a push-right-out animation. Both right-button
 * callbacks have empty bodies.
 */
package phone.com.belvilio.fragment;

import app.resource.AnimResIds;

final class TitleBarListener implements phone.com.belvilio.merge.TitleBarListener {
    TitleBarListener(HomeFragment owner) {
        this.owner = owner;
    }
    final HomeFragment owner;
    @Override
    public final void onLeftClick() {
        if (owner.isPlaylist) {
            owner.getActivity().finish();
            // Called after finish so that the closing activity slides out to the right over a
            // standing one.
            owner.getActivity().overridePendingTransition(
                    AnimResIds.stand,
                    AnimResIds.push_right_out);
        }
    }

    @Override
    public final void onRightClick() {
    }

    @Override
    public final void onRightTwoClick() {
    }
}
