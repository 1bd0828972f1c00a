/*
 * Asks for confirmation before clearing the cache. Tapping the settings cell shows an info dialog
 * whose OK button hands off to ClearCacheConfirmListener, while Cancel has a null listener and
 * only dismisses the dialog.
 */
package phone.com.belvilio.fragment;

import android.app.AlertDialog;

import app.resource.StringIds;
import phone.com.belvilio.merge.CellClickListener;

final class ClearCacheAction implements CellClickListener {
    ClearCacheAction(SettingFragment owner) {
        this.owner = owner;
    }
    final SettingFragment owner;
    @Override
    public final void onCellClick() {
        // The builder uses the fragment's context, which must be able to show a dialog window.
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        builder.setIcon(android.R.drawable.ic_dialog_info).setTitle(
                StringIds.common_tip_dialog_title)
                .setMessage(StringIds.comfirm_to_clean_cache)
                .setPositiveButton(StringIds.ok,
                        new ClearCacheConfirmListener(
                                this))
                .setNegativeButton(StringIds.cancel, null).show();
    }
}
