/*
 * Sends form-encoded HTTP GET or POST requests and hands the answer to callbacks on the main
 * thread. A Builder gathers the path, the parameters, the two callbacks and an optional context
 * for a progress dialog, and build wraps it. get and post both run request: it encodes the
 * parameters on the calling thread, does the network work on a shared thread pool, then posts the
 * result back through a main-looper Handler. The Builder is held by reference, so changing it
 * after build changes later requests.
 */
package com.jin.rainbow.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jin.rainbow.net.callback.IError;
import com.jin.rainbow.net.callback.ISuccess;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Form requests to the host in the system property "api.host", off the main thread; callbacks on the main thread.
 */
public class RestClient {
    /**
     * A cached pool makes threads as needed and reuses idle ones, so concurrent requests do not
     * wait for each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so callbacks and the dialog dismissal run on the UI thread
     * whichever pool thread did the request.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final Builder builder;

    private RestClient(Builder builder) {
        this.builder = builder;
    }

    /**
     * Read on each call, with the localhost default when the property is unset; the Builder's url
     * is appended as is, so the host needs its trailing slash.
     */
    public static String host() {
        return System.getProperty("api.host", "http://localhost:8080/");
    }

    public static Builder builder() {
        return new Builder();
    }

    public void get() {
        request(false);
    }

    public void post() {
        request(true);
    }

    private void request(boolean post) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> e : builder.params.entrySet()) {
            // Pairs are joined with "&" in insertion order, and only values are URL-encoded as
            // UTF-8; a→"x y" then b→1 gives "a=x+y&b=1".
            form.append(form.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
        }
        // The dialog is shown on the calling thread, so a request with a loader context must start
        // on the main thread; without a context no dialog is made.
        ProgressDialog dialog = builder.context == null ? null : ProgressDialog.show(builder.context, null, "加载中...");
        EXECUTOR.execute(() -> {
            // Stays -1 when the request fails before a status arrives, and that -1 reaches the
            // error callback.
            int code = -1;
            String body;
            try {
                // For GET the form becomes the query string after "?"; for POST the URL carries no
                // query and the form goes in the body.
                HttpURLConnection c = (HttpURLConnection) new URL(host() + builder.url + (post ? "" : "?" + form)).openConnection();
                if (post) {
                    c.setDoOutput(true);
                    c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
                code = c.getResponseCode();
                // Statuses of 400 and up carry their body on the error stream, which may be null;
                // that case gives an empty body.
                InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
                body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (Exception e) {
                // Any failure, from a malformed URL to a dropped connection, becomes a text body
                // holding the exception message.
                body = "网络错误：" + e.getMessage();
            }
            int status = code;
            String response = body;
            HANDLER.post(() -> {
                if (dialog != null) dialog.dismiss();
                // Only status 200 counts as success; any other status, such as 201 or -1, goes to
                // the error callback, and an unset callback drops the result.
                if (status == 200 && builder.success != null) builder.success.onSuccess(response);
                else if (status != 200 && builder.error != null) builder.error.onError(status, response);
            });
        });
    }

    public static class Builder {
        private String url;
        /**
         * Insertion-ordered, so the form keeps the order of setParams calls; a repeated key keeps
         * its first position but takes the newest value.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        private ISuccess success;
        private IError error;
        private Context context;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setParams(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder setParams(Map<String, Object> params) {
            this.params.putAll(params);
            return this;
        }

        public Builder success(ISuccess success) {
            this.success = success;
            return this;
        }

        public Builder error(IError error) {
            this.error = error;
            return this;
        }

        /** Shows a progress dialog in this context while the request runs. */
        public Builder loader(Context context) {
            this.context = context;
            return this;
        }

        public RestClient build() {
            return new RestClient(this);
        }
    }
}
