package phone.com.belvilio.fragment;

/**
 * The MoreSongsFragment title bar has no back mode or actions, so its clicks do nothing.
 */
final class MoreSongsTitleListener implements phone.com.belvilio.merge.TitleBarListener {
    MoreSongsTitleListener(MoreSongsFragment owner) {
        this.owner = owner;
    }
    final MoreSongsFragment owner;
    /**
     * A click on any of the title bar actions is consumed here with no effect.
     */
    @Override
    public final void onLeftClick() {
    }

    @Override
    public final void onRightClick() {
    }

    @Override
    public final void onRightTwoClick() {
    }
}
