/*
 * Turns an update description in JSON into a two-button dialog and, on acceptance, downloads the
 * package and hands it to the system installer. download starts a background thread that calls
 * save, then posts to the main looper, where install or a failure toast runs. save streams the
 * HTTP body into update.apk in the cache dir, and install fires an ACTION_VIEW intent for it. The
 * file name is fixed, so each download overwrites the last one.
 */
package org.cocos2dx.cpp.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import org.cocos2dx.cpp.utils.OkHttpUtil;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app-update dialog.
 */
public class UpdateChecker {
    private static final String TAG = "UpdateChecker";
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * json holds url, versionCode and updateMessage (single quotes are accepted). Shows
     * "发现新版本" with the message; 更新 downloads the file at url (through OkHttpUtil.toBase) into
     * the cache dir and opens the installer for it, 取消 closes the dialog.
     */
    public static void checkForDialogByJson(final Context context, String s, String json) {
        final String url;
        String message;
        try {
            JSONObject object = new JSONObject(json);
            // optString falls back to the default for a missing key, so a missing url or message
            // becomes empty; only text that is not a JSON object reaches the catch below.
            url = object.optString("url", "");
            message = object.optString("updateMessage", "");
            // versionCode is only logged; this method shows the dialog without comparing versions.
            Log.i(TAG, "versionCode " + object.optString("versionCode", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(context, "版本信息错误", Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(message)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is closed before the download starts, so it is not left open
                        // during the transfer.
                        dialog.dismiss();
                        download(context, url);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private static void download(Context context, final String url) {
        // The thread and its posted runnable may outlive the activity that showed the dialog, so
        // the application context is used, with context as fallback when that is null.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Bound to the main looper, so the toast and the installer intent run on the UI thread
        // after the background work.
        final Handler handler = new Handler(Looper.getMainLooper());
        Toast.makeText(appContext, "正在下载新版本", Toast.LENGTH_SHORT).show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = new File(appContext.getCacheDir(), "update.apk");
                boolean ok = false;
                try {
                    // Any exception, from network IOExceptions to a malformed url, is caught and
                    // logged, so the thread still posts a result.
                    ok = save(OkHttpUtil.toBase(url), file);
                } catch (Exception e) {
                    Log.e(TAG, "download failed: " + url, e);
                }
                // The inner runnable needs an effectively final value, hence this copy of ok.
                final boolean done = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (done) {
                            install(appContext, file);
                        } else {
                            Toast.makeText(appContext, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean save(String url, File file) throws IOException {
        // execute is synchronous, and Android forbids network calls on the main thread, which is
        // why download calls this from its own thread.
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).get().build()).execute();
        try {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body returns false before the file is opened, so an
            // earlier update.apk is left as it was.
            if (!response.isSuccessful() || body == null) {
                Log.e(TAG, "HTTP " + response.code() + ": " + url);
                return false;
            }
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                // The output stream closes even if reading fails, and the outer finally closes the
                // response on every path, including the early false return.
                out.close();
            }
            return true;
        } finally {
            response.close();
        }
    }

    private static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type lets the system route the file to the package installer.
        intent.setDataAndType(Uri.fromFile(file), APK_TYPE);
        // NEW_TASK is required because the context here is the application context, not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // No installer, or file:// uris refused on this system.
            Log.e(TAG, "install failed", e);
            Toast.makeText(context, "安装失败", Toast.LENGTH_SHORT).show();
        }
    }
}
