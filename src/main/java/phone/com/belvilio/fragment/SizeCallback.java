package phone.com.belvilio.fragment;


/**
 * Size results can arrive off the main thread, so formatting is posted to the fragment's handler.
 */
final class SizeCallback implements com.belvilio.mmutils.SizeCallback {
    SizeCallback(SettingFragment owner2) {
        owner = owner2;
    }
    final SettingFragment owner;
    @Override
    public final void onSizeComputed(long size) {
        owner.handler.post(new SizeFormatter(this, size));
    }

}
