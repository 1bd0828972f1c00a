/*
 * Sends the recommend_clicked analytics event, using the application-wide AppConfig context rather
 * than the fragment's context.
 */
package phone.com.belvilio.fragment;

import com.stats.agent.Analytics;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.merge.CellClickListener;

/**
 * Only records the click event.
 */
final class RecommendAction implements CellClickListener {
    RecommendAction(SettingFragment owner) {
        this.owner = owner;
    }
    final SettingFragment owner;
    @Override
    public final void onCellClick() {
        Analytics.onEvent(AppConfig.context, "recommend_clicked");
    }
}
