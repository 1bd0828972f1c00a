/*
 * Shares the app as plain text by sending an ACTION_SEND intent. The subject wraps the app name in
 * a fixed Chinese phrase, and the body is a recommend string followed by a download link on a new
 * line. After starting the intent it logs an analytics event.
 */
package phone.com.belvilio.fragment;

import android.content.Intent;

import app.resource.StringIds;
import com.stats.agent.Analytics;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.merge.CellClickListener;

final class ShareAppAction implements CellClickListener {
    ShareAppAction(SettingFragment owner) {
        this.owner = owner;
    }
    final SettingFragment owner;
    @Override
    public final void onCellClick() {
        Intent intentShare = new Intent(Intent.ACTION_SEND);
        intentShare.putExtra(Intent.EXTRA_SUBJECT,
                "来自" + AppConfig.context.getString(StringIds.app_name) + "的分享");
        intentShare.putExtra(Intent.EXTRA_TEXT, AppConfig.context.getString(StringIds.setting_recommend_pre) + "\n" + "http://download.example/");
        intentShare.setType("text/plain");
        // There is no chooser, so the system picks or prompts for the target, and if no app
        // handles text/plain startActivity throws ActivityNotFoundException before the event is
        // logged.
        owner.context.startActivity(intentShare);
        Analytics.onEvent(AppConfig.context, "recommend_to_friend_clicked");
    }
}
