package phone.com.belvilio.fragment;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import app.resource.AnimResIds;
import app.resource.StringIds;
import com.stats.agent.Analytics;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.merge.CellClickListener;

final class RateAppAction implements CellClickListener {
    RateAppAction(SettingFragment owner) {
        this.owner = owner;
    }

    final SettingFragment owner;

    @Override
    public final void onCellClick() {
        Intent intent = new Intent("android.intent.action.VIEW");
        // The id comes from the running context's package name, so the link always points at the
        // installed app.
        intent.setData(Uri.parse("market://details?id="
                + owner.context.getPackageName()));
        List<ResolveInfo> activities = owner.context.getPackageManager()
                .queryIntentActivities(intent, 0);
        boolean isIntentSafe = activities.size() > 0;
        if (!isIntentSafe) {
            Intent i = new Intent("android.intent.action.VIEW");
            i.setData(Uri
                    .parse("http://play.google.com/store/apps/details?id="
                            + owner.context.getPackageName()));
            Intent i2 = Intent.createChooser(i, AppConfig.context.getString(StringIds.setting_market_to_score));
            // Started from the context rather than the fragment, so this path overrides no
            // transition and logs no event.
            owner.context.startActivity(i2);
        } else {
            Intent i2 = Intent.createChooser(intent, AppConfig.context.getString(StringIds.setting_please_choose_market_to_score));
            // Started through the fragment so that the following transition override applies to
            // it.
            owner.startActivity(i2);
            owner.getActivity().overridePendingTransition(
                    AnimResIds.down_plus,
                    AnimResIds.stand);
            Analytics.onEvent(AppConfig.context, "disscuss_clicked");
        }
    }
}
