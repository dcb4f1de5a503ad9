// Stand-in for the UFile Android SDK's asynchronous HTTP task (the SDK is not available here): one real
// HTTP request (HttpURLConnection) with the request's method and Authorization header, reported to an
// HttpCallback as {httpCode, headers: {ETag, X-SessionId, ...}, body (a JSON object answer) or message}.
package cn.ucloud.ufilesdk.task;

import android.os.AsyncTask;

import cn.ucloud.ufilesdk.UFileRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Runs one object request in the background. Progress is published as ("read", Long bytes so far) while
 * the answer is read. Subclasses may consume the answer stream themselves ({@link #readResponse}).
 */
public class HttpAsyncTask extends AsyncTask<Object, Object, JSONObject> {

    /** Progress and result of the task, called on the main thread. */
    public interface HttpCallback {
        void onProgressUpdate(Object... values);

        void onPostExecute(JSONObject response);
    }

    protected final String url;
    protected final UFileRequest request;
    private final HttpCallback callback;

    public HttpAsyncTask(String url, UFileRequest request, HttpCallback callback) {
        this.url = url;
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected JSONObject doInBackground(Object... params) {
        HttpURLConnection conn = null;
        try {
            JSONObject result = new JSONObject();
            conn = (HttpURLConnection) new URL(url).openConnection();
            String method = request == null || request.getHttpMethod() == null ? "GET" : request.getHttpMethod();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setUseCaches(false);
            if (request != null && request.getAuthorization() != null) {
                conn.setRequestProperty("Authorization", request.getAuthorization());
            }
            int code = conn.getResponseCode();
            result.put("httpCode", code);
            JSONObject headers = new JSONObject();
            for (Map.Entry<String, List<String>> h : conn.getHeaderFields().entrySet()) {
                if (h.getKey() != null && h.getValue() != null && !h.getValue().isEmpty()) {
                    headers.put(headerName(h.getKey()), h.getValue().get(0));
                }
            }
            result.put("headers", headers);
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in == null) {
                in = new ByteArrayInputStream(new byte[0]);
            }
            try {
                readResponse(code, in, result);
            } finally {
                in.close();
            }
            return result;
        } catch (IOException | JSONException | RuntimeException e) {
            JSONObject failed = new JSONObject();
            try {
                failed.put("message", e.toString());
            } catch (JSONException ignored) {
                // a String value cannot fail
            }
            return failed;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Consumes the answer stream. By default it reads it all (publishing ("read", bytes)) and puts it in
     * the result as "body" when it is a JSON object, else as "message" when not empty.
     */
    protected void readResponse(int httpCode, InputStream in, JSONObject result) throws IOException, JSONException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        copy(in, data);
        putBody(result, data.toByteArray());
    }

    /** Copies the stream, publishing ("read", total bytes) as it goes; returns the total. */
    protected final long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            total += n;
            publishProgress("read", Long.valueOf(total));
        }
        return total;
    }

    protected static void putBody(JSONObject result, byte[] data) throws JSONException {
        if (data.length == 0) {
            return;
        }
        String text = new String(data, StandardCharsets.UTF_8);
        try {
            result.put("body", new JSONObject(text));
        } catch (JSONException notJson) {
            result.put("message", text);
        }
    }

    /** ETag and X-SessionId under the spelling the callers look for; other names as received. */
    private static String headerName(String name) {
        if (name.equalsIgnoreCase("ETag")) {
            return "ETag";
        }
        if (name.equalsIgnoreCase("X-SessionId")) {
            return "X-SessionId";
        }
        return name;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        if (callback != null) {
            callback.onProgressUpdate(values);
        }
    }

    @Override
    protected void onPostExecute(JSONObject response) {
        if (callback != null) {
            callback.onPostExecute(response);
        }
    }
}
