package com.jin.rainbow.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.jin.rainbow.net.callback.IError;
import com.jin.rainbow.net.callback.ISuccess;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Form requests to the API host, the system property "api.host" (default http://localhost:8080/),
 * off the main thread; the callbacks run on the main thread.
 */
public class RestClient {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final Builder builder;

    private RestClient(Builder builder) {
        this.builder = builder;
    }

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

    private void request(final boolean post) {
        Uri.Builder query = new Uri.Builder();
        for (Map.Entry<String, Object> e : builder.params.entrySet()) {
            query.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        final String form = query.build().getEncodedQuery() == null ? "" : query.build().getEncodedQuery();
        final ProgressDialog dialog = builder.context == null ? null : ProgressDialog.show(builder.context, null, "加载中...");
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String body;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(host() + builder.url + (post ? "" : "?" + form)).openConnection();
                    if (post) {
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        OutputStream out = c.getOutputStream();
                        out.write(form.getBytes("UTF-8"));
                        out.close();
                    }
                    code = c.getResponseCode();
                    InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; in != null && (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                    body = bytes.toString("UTF-8");
                } catch (Exception e) {
                    body = "网络错误：" + e.getMessage();
                }
                final int status = code;
                final String response = body;
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) dialog.dismiss();
                        if (status == 200) {
                            if (builder.success != null) builder.success.onSuccess(response);
                        } else if (builder.error != null) {
                            builder.error.onError(status, response);
                        }
                    }
                });
            }
        });
    }

    public static class Builder {
        private String url;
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
