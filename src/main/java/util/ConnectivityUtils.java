package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks, the receiver of the current no-internet dialog, and the media scan of a
 * saved file.
 */
public final class ConnectivityUtils {
    public static BroadcastReceiver connectivityReceiver;

    private ConnectivityUtils() {
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /** Makes a file just written to folder (ending with "/") known to the media store. */
    public static void registerSavedFile(Context context, String folder, String fileName) {
        MediaScannerConnection.scanFile(context, new String[]{folder + fileName}, null, null);
    }
}
