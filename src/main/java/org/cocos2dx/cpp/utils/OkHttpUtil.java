package org.cocos2dx.cpp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import org.cocos2dx.cpp.view.DialogProgress;
import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * JSON-over-HTTP helper. A reply is parsed into the class the caller names and posted on the
 * default EventBus, where the screen that asked waits for it.
 */
public class OkHttpUtil {
    private static final String TAG = "OkHttpUtil";
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Context context;
    private final OkHttpClient client;
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OkHttpUtil(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    /**
     * With the system property api.base set (e.g. "http://127.0.0.1:8090") the url's scheme,
     * host and port are replaced by it and its path and query kept; unset, url is returned as is.
     */
    public static String toBase(String url) {
        String base = System.getProperty("api.base");
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (base == null || parsed == null) {
            return url;
        }
        HttpUrl to = HttpUrl.parse(base);
        return parsed.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    /**
     * POSTs json to url (through toBase) without blocking. The reply is parsed with Gson into
     * clazz and posted on EventBus.getDefault(). On failure (no connection, a non-2xx status or
     * a body that isn't a clazz) the dialog, if any, is dismissed and a toast shown, both on the
     * main thread; nothing is posted then.
     */
    public void postJson(String url, String json, final Class<?> clazz, final DialogProgress dialog) {
        final String target = toBase(url);
        Request request = new Request.Builder()
                .url(target)
                .post(RequestBody.create(JSON, json == null ? "" : json))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "request failed: " + target, e);
                fail(dialog);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result = null;
                try {
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        String text = body.string();
                        Log.i(TAG, target + " -> " + text);
                        result = gson.fromJson(text, clazz);
                    } else {
                        Log.e(TAG, "HTTP " + response.code() + ": " + target);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "bad reply: " + target, e);
                    result = null;
                } finally {
                    response.close();
                }
                if (result == null) {
                    fail(dialog);
                } else {
                    EventBus.getDefault().post(result);
                }
            }
        });
    }

    private void fail(final DialogProgress dialog) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    try {
                        dialog.dismiss();
                    } catch (RuntimeException e) {
                        // The dialog's window is already gone.
                    }
                }
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
