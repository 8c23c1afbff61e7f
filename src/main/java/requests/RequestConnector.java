/*
 * Makes one blocking HTTP POST of a request's form-encoded body, sent with its publishable key as
 * a bearer token, and returns the status code with the response text. Bodies of error statuses are
 * read too, so the caller sees the text whatever the code. The connection is disconnected even
 * when writing or reading throws.
 */
package requests;

import api.ApiRequest;

import client.StripeNetworkClient;

import http.NetworkResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * Makes one try of a request: posts its form body with its key and reads the answer.
 */
public final class RequestConnector implements Callable<NetworkResponse> {
    public final int kind;
    public final StripeNetworkClient client;
    public final ApiRequest request;

    public RequestConnector(int kind, StripeNetworkClient client, ApiRequest request) {
        this.kind = kind;
        this.client = client;
        this.request = request;
    }

    @Override
    public NetworkResponse call() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Authorization", "Bearer " + request.publishableKey);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Codes of 400 and above carry their body on the error stream, and getInputStream
            // would throw for them; a 402, for example, is read through getErrorStream.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            // The error stream can be null when no body came, which gives a response with null
            // text.
            return new NetworkResponse(code, in == null ? null : read(in));
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws Exception {
        // Closes the stream once it is fully read; the whole body is decoded as UTF-8.
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            stream.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }
}
