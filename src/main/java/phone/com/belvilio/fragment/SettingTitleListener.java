package phone.com.belvilio.fragment;

/**
 * The SettingFragment title bar has no back mode or actions, so its clicks do nothing.
 */
final class SettingTitleListener implements phone.com.belvilio.merge.TitleBarListener {
    SettingTitleListener(SettingFragment owner) {
        this.owner = owner;
    }
    final SettingFragment owner;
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
