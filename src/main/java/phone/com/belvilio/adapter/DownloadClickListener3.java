/*
 * Handles a tap on a cell's download action: with no network it shows an error toast, on a network
 * other than Wi-Fi it asks for confirmation in a dialog, and on Wi-Fi it starts at once through
 * SongListAdapter2.startDownload.
 */
package phone.com.belvilio.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import app.resource.StringIds;
import com.belvilio.mmutils.NetworkUtils;
import phone.com.belvilio.bean.Song;

final class DownloadClickListener3 implements View.OnClickListener {
    final SongListAdapter2 adapter;
    private final String fileName;
    private final Song song;
    private final String url;

    DownloadClickListener3(SongListAdapter2 adapter, String url,
            String fileName, Song song) {
        this.adapter = adapter;
        this.url = url;
        this.fileName = fileName;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        if (!NetworkUtils.isNetworkAvailable(adapter.context)) {
            Toast.makeText(adapter.context, StringIds.net_error,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        String networkType = NetworkUtils.getNetworkType(adapter.context);
        // Anything but the exact type string "networkInfo_wifi", null included, leads to the
        // prompt; the OK button's listener receives the same url, fileName and song.
        if (networkType == null || !"networkInfo_wifi".equals(networkType)) {
            (new AlertDialog.Builder(adapter.context))
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle(StringIds.common_tip_dialog_title)
                    .setMessage(StringIds.comfirm_to_download_without_wifi)
                    .setPositiveButton(StringIds.ok,
                            new DownloadConfirmListener(this, url, fileName, song))
                    .setNegativeButton(StringIds.cancel,
                            new DownloadCancelListener(this)).show();
            return;
        }
        // Reached only on Wi-Fi, so no prompt is shown.
        SongListAdapter2.startDownload(adapter, url, fileName, song);
    }
}
