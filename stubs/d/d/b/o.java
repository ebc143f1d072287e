// Stand-in for Volley's RequestQueue: fetches requests in order on one worker thread, answers on the main looper.
package d.d.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class o {
    private final Handler main = new Handler(Looper.getMainLooper());
    // One worker at most, so requests run in the order they were added; it ends when idle.
    private final ThreadPoolExecutor worker = new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), r -> {
                Thread thread = new Thread(r, "RequestQueue");
                thread.setDaemon(true);
                return thread;
            });

    public o(Context context) {
    }

    public n a(final n request) {
        worker.execute(() -> {
            Object result;
            try {
                result = request.parse(fetch(request.url));
            } catch (Exception e) {
                result = e instanceof t ? e : new t(e);
            }
            final Object outcome = result;
            main.post(() -> {
                if (outcome instanceof t) {
                    if (request.errorListener != null) request.errorListener.a((t) outcome);
                } else if (request.listener != null) {
                    request.listener.a(outcome);
                }
            });
        });
        return request;
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new t("HTTP " + status + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
