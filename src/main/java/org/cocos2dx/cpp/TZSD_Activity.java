/*
 * Hosts HomeFragment with the url extra it was started with, hands it the back key and uploads a
 * new avatar. onActivityResult reads the camera or gallery picture into memory and asks the server
 * for a PUT signature. putSignEvent receives that reply and PUTs the bytes on a worker thread.
 * Back on the main thread it posts the bitmap as a sticky PicBean. Failures and the end of an
 * upload call cancelDialog.
 */
package org.cocos2dx.cpp;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.mfish.tongzhu.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import cn.ucloud.ufilesdk.UFileUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.cocos2dx.cpp.bean.CancelDialog;
import org.cocos2dx.cpp.bean.PicBean;
import org.cocos2dx.cpp.bean.PutSignResponse;
import org.cocos2dx.cpp.commons.Constant;
import org.cocos2dx.cpp.fragment.HomeFragment;
import org.cocos2dx.cpp.utils.OkHttpUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录后的主界面: 网页首页, 返回键退出, 头像上传
 */
public class TZSD_Activity extends FragmentActivity {
    /**
     * Kept so onKeyDown can pass the back key to it.
     */
    private HomeFragment homeFragment;
    /**
     * Image bytes waiting for the signature reply; putSignEvent takes and clears them, so each
     * picture is uploaded at most once.
     */
    private byte[] picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", getIntent().getStringExtra("url"));
        homeFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, homeFragment, HomeFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reaches HomeFragment only when the back stack is empty; with fragments
        // pushed, the default handling pops them first.
        if (keyCode == KeyEvent.KEYCODE_BACK && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            return homeFragment.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 拍照(1)或相册(0)返回: 取得上传签名后上传头像
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || (requestCode != 0 && requestCode != 1)) {
            cancelDialog();
            return;
        }
        try {
            // Code 1 reads the camera's head.jpg from external storage; code 0 opens the gallery
            // uri carried in data.
            InputStream in = requestCode == 1
                    ? new FileInputStream(Constant.path + File.separator + "tzpic" + File.separator + "head.jpg")
                    : getContentResolver().openInputStream(data.getData());
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            picture = buffer;
        } catch (Exception e) {
            ToastUtil.show(this, "图片读取失败");
            cancelDialog();
            return;
        }
        TZApplication application = (TZApplication) getApplication();
        // The pairs become JSON: cmd get_authorization, the session sid and method PUT;
        // putSignEvent subscribes to the PutSignResponse type passed here.
        String[] arr = {"cmd", "get_authorization", "sid", application.getSid(), "method", "PUT"};
        application.getOkHttpUtil().postJson("https://api.example/clientApi", ToJsonUtil.toJsonString(arr), PutSignResponse.class, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void putSignEvent(final PutSignResponse response) {
        // A reply with no picture pending, such as a second reply after the first took it, is
        // treated as a failure.
        if (response.getRet() != 0 || picture == null) {
            ToastUtil.show(this, response.getErrmsg() + "获取签名失败");
            cancelDialog();
            return;
        }
        final byte[] bytes = picture;
        picture = null;
        // The cache copy is named after the uid, like the uploaded object; uid 42 gives 42.jpg.
        final File file = new File(getCacheDir(), response.getUid() + ".jpg");
        // execute() blocks, so the upload runs off the main thread and the result comes back
        // through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = upload(response, bytes, file);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            PicBean picBean = new PicBean();
                            picBean.setBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                            // Sticky, so subscribers that register later still receive the newest
                            // avatar.
                            EventBus.getDefault().postSticky(picBean);
                        } else {
                            ToastUtil.show(TZSD_Activity.this, "头像上传失败");
                        }
                        cancelDialog();
                    }
                });
            }
        }).start();
    }

    private boolean upload(PutSignResponse response, byte[] bytes, File file) {
        // The object path is the url-encoded "<uid>.jpg" under defaultUrl, passed through toBase,
        // and the Authorization header carries the server-issued signature.
        String url = OkHttpUtil.toBase(Constant.defaultUrl + "/" + UFileUtils.urlEncode(response.getUid() + ".jpg"));
        Request request = new Request.Builder().url(url)
                .header("Authorization", response.getSignatrue())
                .put(RequestBody.create(null, bytes)).build();
        try (Response answer = new OkHttpClient().newCall(request).execute()) {
            // The cache file is written only after a successful response; an IOException from the
            // call or the file returns false.
            if (!answer.isSuccessful()) {
                return false;
            }
            FileOutputStream out = new FileOutputStream(file);
            out.write(bytes);
            out.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void cancelDialog() {
        // Posted as a plain, non-sticky event, so only subscribers registered at this moment
        // receive it.
        CancelDialog cancelDialog = new CancelDialog();
        cancelDialog.setCancel(1);
        EventBus.getDefault().post(cancelDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
