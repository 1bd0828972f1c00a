/*
 * Click handler that starts a song download after checking the network. With no network it shows a
 * toast and stops. On any network type other than Wi-Fi it first asks for confirmation. On Wi-Fi
 * it calls SongListAdapter2.startDownload directly.
 */
package phone.com.belvilio.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import app.resource.StringIds;
import com.belvilio.mmutils.NetworkUtils;
import phone.com.belvilio.bean.Song;

final class DownloadClickListener implements View.OnClickListener {
	final SongListAdapter2 owner;
	// parameters
	private final String url;
	private final String fileName;
	private final Song song;

	DownloadClickListener(SongListAdapter2 owner, String url,
			String fileName, Song song) {
		this.owner = owner;

		// parameters
		this.url = url;
		this.fileName = fileName;
		this.song = song;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isNetworkAvailable(owner.context)) {
			Toast.makeText(owner.context, StringIds.net_error, Toast.LENGTH_SHORT).show();
			return;
		}

		String networkInfo = NetworkUtils.getNetworkType(owner.context);
		// Any type string other than networkInfo_wifi, including null, leads to the confirmation
		// dialog.
		if (!"networkInfo_wifi".equals(networkInfo)) {
			// Confirming runs WifiDownloadConfirmListener, which makes the same startDownload call
			// as the Wi-Fi branch.
			new AlertDialog.Builder(owner.context)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setTitle(StringIds.common_tip_dialog_title)
					.setMessage(StringIds.comfirm_to_download_without_wifi)
					.setPositiveButton(StringIds.ok,
							new WifiDownloadConfirmListener(this, url,
									fileName, song))

					.setNegativeButton(StringIds.cancel,
							new WifiDownloadCancelListener(this)).show();
		} else
			SongListAdapter2.startDownload(owner, url, fileName,
					song);
	}

}
