/*
 * Stateless static helpers: one opens an HTTP GET stream for a URL, one reports whether Wi-Fi or a
 * mobile network is connected, and one tests the screen size class.
 */
package app.frame.gallery;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class NetworkUtils {
    /**
     * Returns the body stream only for HTTP 200; any other status, or an exception during the
     * request, gives null, so callers must check for null and close the stream. A malformed URL
     * throws before the try, while a non-HTTP URL fails the cast and is caught.
     */
    public static  InputStream openUrlStream(String strUrl) throws IOException {
        InputStream inputStream = null;
        URL url = new URL(strUrl);
        URLConnection urlConn = url.openConnection();
        try {

            HttpURLConnection httpConn = (HttpURLConnection) urlConn;
            httpConn.setRequestMethod("GET");
            httpConn.connect();

            if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = httpConn.getInputStream();
            }
        } catch (Exception ex) {
            Log.i("strUrl Exception", ex.toString());
        }
        return inputStream;
    }


    @SuppressLint("WrongConstant")
    public static String[] getConnectionInfo(Context context) {
        // info[0] is "2" for Wi-Fi, "1" for mobile, otherwise "Unknown". info[1] holds the mobile
        // subtype name and is set only in the mobile case.
        String[] info = new String[]{"Unknown", "Unknown"};
        // Without ACCESS_NETWORK_STATE, the connectivity queries are skipped and both entries stay
        // Unknown.
        if (context.getPackageManager().checkPermission(
                Manifest.permission.ACCESS_NETWORK_STATE,
                context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            info[0] = "Unknown";
        } else {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm == null) {
                info[0] = "Unknown";
            } else {
                NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Wi-Fi is checked first and wins, so with both networks connected the result is
                // "2" and info[1] stays Unknown.
                if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    info[0] = "2";
                    return info;
                }

                networkInfo = cm
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (networkInfo != null
                        && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    info[0] = "1";
                    info[1] = networkInfo.getSubtypeName();
                }
            }
        }
        return info;
    }

    public static boolean isLargeScreen(Context context) {
        // The masked size values increase from small to xlarge, so this is true for both large and
        // xlarge layouts.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
