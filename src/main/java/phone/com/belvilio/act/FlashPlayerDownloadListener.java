/*
 * Dialog button handler that sends the user to the Flash player listing in an app store. It first
 * asks the package manager whether any activity can open a market: link. If none can, it opens the
 * same listing through an http store address instead. Either way the user picks the target from a
 * chooser.
 */
package phone.com.belvilio.act;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.resource.AnimResIds;

/**
 * 确定要先下载Flash播放器
 */
final class FlashPlayerDownloadListener implements DialogInterface.OnClickListener {
	final EntryHrefAct activity;

	FlashPlayerDownloadListener(EntryHrefAct activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.adobe.flashplayer"));
		// An empty result means no installed app handles market: links. Only the market path below
		// applies the custom transition animation.
		boolean hasMarketApp = (activity.getPackageManager().
				queryIntentActivities(intent, 0).size() > 0);
		if (!hasMarketApp) {
			// 没有可处理market链接的应用时，改用网页地址
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.adobe.flashplayer"));
			intent = Intent.createChooser(intent, "前往应用市场下载");
			activity.startActivity(intent);
		} else {
			intent = Intent.createChooser(intent, "请选择前往下载的市场");
			activity.startActivity(intent);
			activity.overridePendingTransition(AnimResIds.down_plus, AnimResIds.stand);
		}
	}

}
