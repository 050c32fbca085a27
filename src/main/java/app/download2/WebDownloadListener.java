/*
 * Starts a system download when a web view reports one. The URL is queued with the platform
 * DownloadManager and saved into the public Downloads directory, and then a localized toast is
 * shown.
 */
package app.download2;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.widget.Toast;

import ir.obronix.android.R;

public final class WebDownloadListener implements DownloadListener {
    public final Context context;

    public WebDownloadListener(Context context) {
        this.context = context;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String str2, String str3, String str4, long j) {
        DownloadManager.Request request;
        // Request throws for URIs it cannot download, such as non-HTTP schemes, and that download
        // is then dropped silently.
        try {
            request = new DownloadManager.Request(Uri.parse(url));
        } catch (IllegalArgumentException e) {
            return;
        }
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(1);
        // Every download is saved under this same fixed file name, whatever the URL points to.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "اوقات شرعی.jpg");
        Context context = this.context;
        DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
        // If the download service is unavailable, nothing is queued and no toast appears.
        if (downloadManager != null) {
            downloadManager.enqueue(request);
            Toast.makeText(context, context.getResources().getString(R.string.label_downloading), 1).show();
        }
    }
}
