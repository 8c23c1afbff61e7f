package remoteconfig;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Stand-in for Firebase Remote Config's real-time connection (no config backend here): keeps the
 * retry budget and backoff and reads the server's stream to its end; a failed connection is
 * logged.
 */
public class RealtimeConnection {
    public final FetchMetadata metadataClient;
    public int remainingRetries = 8;
    public boolean connectionRunning;

    public RealtimeConnection(FetchMetadata metadataClient) {
        this.metadataClient = metadataClient;
    }

    public synchronized void setConnectionRunning(boolean running) {
        this.connectionRunning = running;
    }

    /** Server errors and timeouts are worth another try. */
    public static boolean isRetryable(int code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    public static void closeStream(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static String readErrorMessage(InputStream stream) {
        if (stream == null) {
            return "";
        }
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return "";
        }
    }

    /** One more failed stream: the backoff grows with the failures, from the given time. */
    public void updateBackoff(Date now) {
        int failed = metadataClient.failedStreams + 1;
        long backoff = 60_000L << Math.min(failed, 8);
        metadataClient.setRealtimeBackoff(failed, new Date(now.getTime() + backoff));
    }

    public StreamListener createStreamListener(HttpURLConnection connection) {
        return new StreamListener(this, connection);
    }

    public synchronized void retryConnection() {
        if (remainingRetries > 0) {
            remainingRetries--;
        } else {
            onConnectionFailed();
        }
    }

    public synchronized void onConnectionFailed() {
        Log.w("FirebaseRemoteConfig", "The real-time connection failed; it is not retried");
    }

    /** Reads what the server streams until it closes the stream; no update is in it here. */
    public static final class StreamListener {
        public final RealtimeConnection connection;
        public final HttpURLConnection httpConnection;

        public StreamListener(RealtimeConnection connection, HttpURLConnection httpConnection) {
            this.connection = connection;
            this.httpConnection = httpConnection;
        }

        public void listen() throws IOException {
            readErrorMessage(httpConnection.getInputStream());
        }
    }
}
