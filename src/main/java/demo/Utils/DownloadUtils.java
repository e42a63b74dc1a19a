/*
 * Downloads a URL into the public Downloads folder on the calling thread, then asks the system to
 * install the file through a FileProvider content URI. It returns null on success or the exception
 * text on failure.
 */
package demo.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownloadUtils {
    private final Context context;

    public DownloadUtils(Context context) {
        this.context = context;
    }

    //下载到Downloads并打开安装，成功时返回null，否则返回原因
    public String start(String url, String title) {
        // start is called from a background thread, so the toast is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "正在下载 " + title, Toast.LENGTH_SHORT).show());
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The file is named after the text past the last slash: .../apk/game.apk becomes game.apk,
        // and a URL without a slash keeps its whole text.
        File file = new File(dir, url.substring(url.lastIndexOf("/") + 1));
        try {
            dir.mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            // Removes a partial file, so a failed download leaves nothing behind in Downloads.
            file.delete();
            LogUtils.e("DownloadUtils", "download " + url + " " + e);
            return e.toString();
        }
        // The authority is the package name plus ".fileprovider", which has to match the provider
        // the app declares.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
        // installer open the content URI.
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        return null;
    }
}
