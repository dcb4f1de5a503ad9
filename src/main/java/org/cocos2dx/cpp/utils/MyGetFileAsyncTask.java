package org.cocos2dx.cpp.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.ucloud.ufilesdk.UFileRequest;
import cn.ucloud.ufilesdk.task.HttpAsyncTask;

/**
 * 下载头像: GETs one UFile object with the request's signature, saves it to {@code file} on a 200 answer,
 * decodes it and posts the Bitmap sticky on EventBus (on the main thread, before the callback runs).
 * The URL follows the network setting ({@link OkHttpUtil#toBase(String)}). The activity is the caller's
 * screen; the task keeps no reference to it.
 */
public class MyGetFileAsyncTask extends HttpAsyncTask {
    private final File file;
    private Bitmap bitmap;

    public MyGetFileAsyncTask(Activity activity, String url, UFileRequest request, File file, HttpCallback callback) {
        super(OkHttpUtil.toBase(url), request, callback);
        this.file = file;
    }

    @Override
    protected void readResponse(int httpCode, InputStream in, JSONObject result) throws IOException, JSONException {
        if (httpCode != 200) {
            super.readResponse(httpCode, in, result);
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        }
        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    @Override
    protected void onPostExecute(JSONObject response) {
        if (bitmap != null) {
            EventBus.getDefault().postSticky(bitmap);
        }
        super.onPostExecute(response);
    }
}
