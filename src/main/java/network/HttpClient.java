/*
 * Fetches a URL with GET, deferred in a Single: nothing connects until subscription, each
 * subscription opens its own connection with the given headers, and it emits the whole response
 * body as bytes or fails with an error.
 */
package network;

import io.reactivex.rxjava3.core.Single;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Fetches a URL with GET and gives its body; a status other than 2xx fails.
 */
public final class HttpClient {

    public Single<byte[]> fetch(String url, Map<String, String> headers) {
        return Single.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                int code = connection.getResponseCode();
                // Any status outside 200 to 299 fails the Single with an IOException naming the
                // code and URL, so no body is read.
                if (code < 200 || code >= 300) {
                    throw new java.io.IOException("HTTP " + code + " for " + url);
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int read;
                    // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    return out.toByteArray();
                }
            } finally {
                // Runs whether reading succeeds or throws, so the connection is released on both
                // paths.
                connection.disconnect();
            }
        });
    }
}
