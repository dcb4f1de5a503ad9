/*
 * Runs the app's main browser screen: a WebView with back, forward, home, refresh and "more"
 * controls. Its text zoom, image loading, night mode, background colour and swipe navigation come
 * from SharePreferenceUtil values in initView and are changed later by EventBus events. Server
 * calls are JSON commands posted through the application's OkHttp helper, and the @Subscribe
 * methods take the same response classes passed to postJson. This chains signature to avatar
 * download, settings to a sticky SettingBean, and show_ad to ad playback to ad_finished. Events
 * can only reach this fragment between the register call in onCreateView and the unregister call
 * in onDestroy.
 */
package org.cocos2dx.cpp.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.ucloud.ufilesdk.Callback;
import cn.ucloud.ufilesdk.UFileRequest;
import cn.ucloud.ufilesdk.UFileSDK;
import cn.ucloud.ufilesdk.UFileUtils;
import cn.ucloud.ufilesdk.task.HttpAsyncTask;

import com.alipay.sdk.app.PayTask;
import com.mfish.tongzhu.R;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.bean.AddAccountUrl;
import org.cocos2dx.cpp.bean.ColorBean;
import org.cocos2dx.cpp.bean.GetSettingResponse;
import org.cocos2dx.cpp.bean.GetSignResponse;
import org.cocos2dx.cpp.bean.HomeADFinishedResponse;
import org.cocos2dx.cpp.bean.HomeShowADResponse;
import org.cocos2dx.cpp.bean.NightModeBean;
import org.cocos2dx.cpp.bean.NoPicBean;
import org.cocos2dx.cpp.bean.PicBean;
import org.cocos2dx.cpp.bean.SettingBean;
import org.cocos2dx.cpp.bean.SlideModeBean;
import org.cocos2dx.cpp.bean.TextProgressBean;
import org.cocos2dx.cpp.bean.TextSizeBean;
import org.cocos2dx.cpp.bean.UrlBean;
import org.cocos2dx.cpp.commons.Constant;
import org.cocos2dx.cpp.data.DBHelper;
import org.cocos2dx.cpp.data.DB_AccountHelper;
import org.cocos2dx.cpp.pay.PayResult;
import org.cocos2dx.cpp.utils.DensityUtil;
import org.cocos2dx.cpp.utils.DialogUtil;
import org.cocos2dx.cpp.utils.MyGetFileAsyncTask;
import org.cocos2dx.cpp.utils.SharePreferenceUtil;
import org.cocos2dx.cpp.utils.ToJsonUtil;
import org.cocos2dx.cpp.utils.ToastUtil;
import org.cocos2dx.cpp.view.DialogProgress;
import org.cocos2dx.cpp.view.PopupList;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import standin.ad.AdPlayer;

/**
 * The fields below are shared between the WebView callbacks, the click and touch listeners and the
 * EventBus subscribers, all of which read and write them.
 */
@SuppressLint("StaticFieldLeak")
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created and shown when an ad-tag URL is intercepted, passed along with the show_ad request,
     * and dismissed in showAdEvent, so that event is expected only after this dialog has been
     * created.
     */
    private DialogProgress dialogProgress;
    /**
     * Part of the intercepted URL starting at "common_ad_tag". For a URL ending in
     * "page?common_ad_tag=7" it holds "common_ad_tag=7". It is sent as the tag value in both
     * show_ad and ad_finished, so both requests name the same ad.
     */
    private String urlInfo = "";
    private WebSettings settings;
    /**
     * Text size slider value, 50 by default, which is turned into a WebView text zoom percentage.
     */
    private int progress;
    /**
     * One-shot flag: set when a fresh start page is loaded, then cleared by doUpdateVisitedHistory
     * after that callback wipes the back/forward list.
     */
    private boolean needClearHistory;
    private DialogProgress payDialog;
    public static final String RSA2_PRIVATE = "";
    /**
     * When non-empty, the refresh button loads this URL once and resets it to empty. When empty,
     * refresh just reloads the current page.
     */
    private String failUrl = "";
    private DBHelper dbHelper;
    /**
     * Whether swipe navigation is on; read from the "slide_mode" preference in initView and
     * changed live by slideModeEvent.
     */
    private boolean slide_mode = false;
    private String uid;
    private DB_AccountHelper dbAccountHelper;
    public UFileSDK uFileSDK;
    /**
     * Signature from the last successful get_authorization response; used as the Authorization for
     * the avatar download.
     */
    private String get_sign;
    /**
     * Latest bitmap received from sticky events, handed to the popup each time "more" is pressed.
     */
    private Bitmap bitmap;
    TextView tv_title;
    WebView webView;
    LinearLayout ll_function_bar;
    ImageView bt_back;
    ImageView bt_forward;
    ImageView bt_more;
    ImageView bt_refresh;
    LinearLayout ll_container;
    ProgressBar pb;
    /**
     * Minimum horizontal swipe distance in pixels, derived from 80 dp in initView.
     */
    private int x_px;
    /**
     * Maximum vertical drift in pixels allowed for a swipe to count, derived from 30 dp in
     * initView.
     */
    private int y_px;
    /**
     * Message.what value identifying payment results in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private ImageView home;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Results
     * posted from payThread are therefore handled there, which is where the toasts are shown.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in payV2; the cast is
                    // unchecked.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i("您刚才完成了一个亿的订单", "handleMessage: ");
                        Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.i("您一个亿的订单失败了", "handleMessage: ");
                        Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Starts a payment for a prepared order string. The blocking SDK call runs on a new thread,
     * and its result map travels back through mHandler with what = SDK_PAY_FLAG, so the success or
     * failure toast is shown on the handler's thread rather than on payThread.
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // A fresh Message carries the raw result map; handleMessage wraps it in PayResult
                // to read the status.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void initData() {
        // The array is laid out as key, value pairs. The GetSignResponse reply is handled by
        // getSignEvent, which stores the signature and uid and starts the avatar download.
        String[] arr = {"cmd", "get_authorization", "sid", mApplication.getSid(), "method", "GET"};
        String s = ToJsonUtil.toJsonString(arr);
        mApplication.getOkHttpUtil().postJson("https://client.service.example/clientApi", s, GetSignResponse.class, null);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view; registration follows so that subscribers such as
        // getSignEvent can reach dbAccountHelper and the views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        uFileSDK = new UFileSDK("mcat", ".ufile.ucloud.cn");
        // Must be paired with the unregister call in onDestroy; sticky PicBean and Bitmap events
        // posted earlier are delivered when this registration happens.
        EventBus.getDefault().register(this);
        // Both database helpers are created here and later used from WebView callbacks and event
        // handlers.
        dbHelper = new DBHelper(mActivity);
        dbAccountHelper = new DB_AccountHelper(mActivity);
        return view;
    }


    /**
     * Returns true for every key code, so every key is reported as handled. Only Back has an
     * effect: it opens the exit confirmation.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            /**
             * 退出应用
             */
            DialogUtil.showExit(mActivity, "确定退出同住时代?");

        }
        return true;

    }

    @Override
    public View initView() {
        // Inflates the layout and binds the views first, because everything below configures the
        // WebView they return.
        View view = inflater.inflate(R.layout.home_layout, container, false);
        initFindView(view);
        settings = webView.getSettings();
        // Swipe thresholds are converted from dp once, so the touch listener compares raw pixel
        // distances.
        x_px = DensityUtil.dip2px(80, mApplication);
        y_px = DensityUtil.dip2px(30, mApplication);
        slide_mode = (boolean) SharePreferenceUtil.getParam(mActivity, "slide_mode", false);
        progress = (int) SharePreferenceUtil.getParam(mActivity, "text_progress_bar", 50);
        // Both branches give the same zoom, progress + 50. For example, 30 gives 80%, 50 gives
        // 100% and 80 gives 130%.
        if (progress < 50) {
            settings.setTextZoom(100 - (50 - progress));
        } else {
            settings.setTextZoom(progress + 100 - 50);
        }


        // The swipe listener is attached only when slide mode is stored as on; slideModeEvent adds
        // or removes it later.
        if (slide_mode) {
            webView.setOnTouchListener(touchListener);
        }
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(false);
        // No-picture mode both stops automatic image loading and blocks network images; nopicEvent
        // applies the same pair at runtime.
        if ((boolean) SharePreferenceUtil.getParam(mActivity, "no_pic_mode", false)) {
            settings.setLoadsImagesAutomatically(false);
            settings.setBlockNetworkImage(true);
        } else {
            settings.setLoadsImagesAutomatically(true);
            settings.setBlockNetworkImage(false);
        }
            // Replaces the WebView's whole default user agent rather than appending to it.
            settings.setUserAgentString("MFishClient" +
                    " android v1.0");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing the ad marker starts the ad flow: the marker suffix is saved,
                // a progress dialog is shown, and show_ad is requested.
                if (url.contains("common_ad_tag")) {
                    urlInfo = url.substring(url.indexOf("common_ad_tag"));
                    dialogProgress = new DialogProgress(mActivity);
                    dialogProgress.show();
                    showAd();
                    return true;
                } else if (url.equals("http://www.service.example/")) {
                    view.loadUrl("file:///android_asset/error.html");
                    dbHelper.deleteAll_marks(mApplication.getAccount());
                    SharePreferenceUtil.setParam(mActivity, "home_page", "");
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(mActivity, AppActivity.class);
                                    mActivity.startActivity(intent);
                                    mActivity.finish();
                                }
                            })
                            .setMessage("登录已失效,书签将被清空,请重新登录")
                            .setCancelable(false);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    return true;
                }
                return false;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }



            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished load, so the back/forward icons and the injected
                // stylesheet are reapplied on each navigation.
                super.onPageFinished(view, url);
                if (webView.canGoBack()) {
                    bt_back.setImageResource(R.drawable.back_black);
                } else {
                    bt_back.setImageResource(R.drawable.left);
                }
                if (webView.canGoForward()) {
                    bt_forward.setImageResource(R.drawable.go_black);
                } else {
                    bt_forward.setImageResource(R.drawable.right);
                }
                // Night mode injects the dark stylesheet and a grey body text colour; otherwise
                // the normal stylesheet and black text are applied.
                if ((boolean) SharePreferenceUtil.getParam(mActivity, "night_mode", false)) {
                    injectCSS();
                    webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#52575b\");");
                } else {
                    injectCSS_normal();
                    webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#000000\");");
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            //需要时清空历史记录
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Clearing here, after the new page has been recorded as the current entry, leaves
                // that page as the only history item, so Back cannot return to pages from before
                // the reset.
                if (needClearHistory) {
                    needClearHistory = false;
                    webView.clearHistory();
                }
            }
        });
        // The fragment must be created with arguments holding a "url" string; getArguments() is
        // dereferenced without a check.
        String url = getArguments().getString("url");
        webView.loadUrl(url);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shown and updated while loading and hidden at 100, which matches its
                // max of 100 set in initFindView.
                if (newProgress < 100) {
                    pb.setVisibility(View.VISIBLE);
                    pb.setProgress(newProgress);

                }
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title ending in "首页" marks the home page. Its URL is saved to the "home_page"
                // preference, which the home button reads, and also to the account's database row.
                if (title.endsWith("首页")) {
                    SharePreferenceUtil.setParam(mActivity, "home_page", webView.getUrl());
                    dbAccountHelper.update(mApplication.getAccount(), null, null, null, null, webView.getUrl());
                }
                // Titles longer than 20 characters are not shown at all; the title view is left
                // empty instead.
                if (title.length() > 20) {
                    tv_title.setText("");
                } else {
                    tv_title.setText(title);
                }

            }


        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On key down, Back moves back in the WebView and consumes the event when it has
                // history. Otherwise false is returned so the key passes on. Other actions only
                // refresh the back icon.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //表示按返回键
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                    }
                } else {
                    bt_back.setImageResource(webView.canGoBack() ? R.drawable.back_black : R.drawable.left);
                }
                return false;
            }
        });
        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home:
                // Loads the saved home page, falling back to the launch URL when none is stored.
                // Cache and history are cleared and needClearHistory is set, because clearHistory
                // here runs before the new page is recorded.
                webView.loadUrl((String) SharePreferenceUtil.getParam(mActivity, "home_page", getArguments().getString("url")));
                webView.clearCache(true);
                webView.clearHistory();
                needClearHistory = true;
                break;
            case R.id.bt_back:
                // Icons are set right after the navigation call; onPageFinished sets them again
                // once the page has loaded.
                if (webView.canGoBack()) {
                    webView.goBack();
                    if (webView.canGoForward()) {
                        bt_forward.setImageResource(R.drawable.go_black);
                    } else {
                        bt_forward.setImageResource(R.drawable.right);
                    }
                    bt_back.setImageResource(R.drawable.back_black);
                } else {
                    ToastUtil.show(mActivity, "后退到最后一页了哦");
                    bt_back.setImageResource(R.drawable.left);
                    if (webView.canGoForward()) {
                        bt_forward.setImageResource(R.drawable.go_black);
                    } else {
                        bt_forward.setImageResource(R.drawable.right);
                    }
                }

                break;
            case R.id.bt_forward:
                if (webView.canGoForward()) {
                    webView.goForward();
                    if (webView.canGoBack()) {
                        bt_back.setImageResource(R.drawable.back_black);
                    } else {
                        bt_back.setImageResource(R.drawable.left);
                    }
                    bt_forward.setImageResource(R.drawable.go_black);
                } else {
                    if (webView.canGoBack()) {
                        bt_back.setImageResource(R.drawable.back_black);
                    } else {
                        bt_back.setImageResource(R.drawable.left);
                    }
                    bt_forward.setImageResource(R.drawable.go_black);
                    ToastUtil.show(mActivity, "前进到最后一页了哦");
                    bt_forward.setImageResource(R.drawable.right);
                }


                break;
            case R.id.bt_more:
                // Before the popup opens, a new signature and the user settings are requested. The
                // settings come back as a sticky SettingBean through getSettingEvent.
                String[] arr = {"cmd", "get_authorization", "sid", mApplication.getSid(), "method", "GET"};
                String s = ToJsonUtil.toJsonString(arr);
                mApplication.getOkHttpUtil().postJson("https://client.service.example/clientApi", s, GetSignResponse.class, null);
                String[] setting_arr = {"cmd", "get_settings", "sid", mApplication.getSid()};
                String setting_json = ToJsonUtil.toJsonString(setting_arr);
                mApplication.getOkHttpUtil().postJson("https://client.service.example/clientApi", setting_json, GetSettingResponse.class, null);

                PopupList popupList = new PopupList(mActivity, webView);
                // The popup gets whatever bitmap is held right now; a bitmap that arrives later is
                // not passed to an already open popup.
                popupList.setBitmap(bitmap);
                popupList.showAtLocation((View) mActivity.findViewById(R.id.ll_container), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.bt_refresh:

                // A pending failUrl takes priority over a plain reload and is used once.
                if (!failUrl.equals("")) {
                    webView.loadUrl(failUrl);
                    failUrl = "";
                } else {
                    webView.reload();
                    ToastUtil.show(mActivity, "已刷新");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Touch-down coordinates, kept between ACTION_DOWN and ACTION_UP of one gesture.
     */
    int startX = 0;
    int startY = 0;
    int scrollSize = 80;// 接收的临界值
    /**
     * Compares the up point with the down point. If x_px is 160 and y_px is 60, a swipe from x=100
     * to x=300 with a vertical drift of 20 goes back, while the same swipe with a drift of 80 does
     * nothing. Returning false lets the WebView still handle the touch for scrolling and taps.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = (int) event.getX();
                    startY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    int endX = (int) event.getX();
                    int endY = (int) event.getY();
                    // 向右滑动，触发后退，X轴滑动需超过x_px，Y轴偏移需小于y_px
                    if (endX > startX && webView.canGoBack() && Math.abs(endX - startX) > x_px && Math.abs(endY - startY) < y_px) {
                        // 向右滑
                        webView.goBack();
                    } else if (endX < startX && webView.canGoForward() && Math.abs(startX - endX) > x_px && Math.abs(endY - startY) < y_px) {
                        // 向左滑
                        webView.goForward();
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * Binds every control and routes all five buttons to onClick in this class; it must run before
     * any field here is used.
     */
    public void initFindView(View view) {
        bt_back = view.findViewById(R.id.bt_back);
        bt_forward = view.findViewById(R.id.bt_forward);
        bt_more = view.findViewById(R.id.bt_more);
        bt_refresh = view.findViewById(R.id.bt_refresh);
        tv_title = view.findViewById(R.id.tv_title);
        webView = view.findViewById(R.id.web_view);
        home = view.findViewById(R.id.home);
        ll_function_bar = view.findViewById(R.id.ll_funtion_bar);
        ll_container = view.findViewById(R.id.ll_container);
        pb = view.findViewById(R.id.pb);
        // Progress values from onProgressChanged run from 0 to 100, so the max is set to 100 to
        // match.
        pb.setMax(100);
        home.setOnClickListener(this);
        bt_back.setOnClickListener(this);
        bt_forward.setOnClickListener(this);
        bt_more.setOnClickListener(this);
        bt_refresh.setOnClickListener(this);
    }

    @Override
    public void initSetting(String color) {
        // The colour string must be one Color.parseColor accepts, such as "#ffffff", or it throws.
        // Setting the background alpha to 2 of 255 makes the WebView background nearly
        // transparent. In night mode the WebView and the container are both set to the dark
        // colour.
        webView.setBackgroundColor(Color.parseColor(color));
        webView.getBackground().setAlpha(2);
        tv_title.setBackgroundColor(Color.parseColor("#33ffffff"));
        if ((boolean) SharePreferenceUtil.getParam(mActivity, "night_mode", false)) {
            webView.setBackgroundColor(Color.parseColor("#23282c"));
            ll_container.setBackgroundColor(Color.parseColor("#23282c"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nopicEvent(NoPicBean bean) {
        if (bean.isNopic()) {
            settings.setLoadsImagesAutomatically(false);
            settings.setBlockNetworkImage(true);
            webView.reload();

        } else {
            settings.setLoadsImagesAutomatically(true);
            settings.setBlockNetworkImage(false);
            webView.reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAccountUrl(AddAccountUrl addAccountUrl) {
        String url = addAccountUrl.getUrl();
        if (url != null) {
            Log.i("添加账号更新url", "addAccountUrl: ");
            needClearHistory = true;
            webView.clearCache(true);
            webView.clearHistory();
            webView.loadUrl(url);
            String[] arr = {"cmd", "get_authorization", "sid", mApplication.getSid(), "method", "GET"};
            String s = ToJsonUtil.toJsonString(arr);
            mApplication.getOkHttpUtil().postJson("https://client.service.example/clientApi", s, GetSignResponse.class, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void slideModeEvent(SlideModeBean bean) {
        if (bean.isSlideMode()) {
            webView.setOnTouchListener(touchListener);
        } else {
            webView.setOnTouchListener(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nightModeEvent(NightModeBean bean) {
        if (bean.isNight_on()) {
            webView.setBackgroundColor(Color.parseColor("#23282c"));
            webView.getBackground().setAlpha(2);
            ll_container.setBackgroundColor(Color.parseColor("#23282c"));
            webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#52575b\");");
            webView.reload();
        } else {
            // Leaving night mode restores the stored "color_setting" colour, "#ffffff" by default,
            // for both the WebView and the container.
            webView.setBackgroundColor(Color.parseColor((String) SharePreferenceUtil.getParam(mActivity, "color_setting", "#ffffff")));
            webView.getBackground().setAlpha(2);
            ll_container.setBackgroundColor(Color.parseColor((String) SharePreferenceUtil.getParam(mActivity, "color_setting", "#ffffff")));
            webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#000000\");");
            webView.reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UrlEvent(UrlBean urlBean) {
        webView.loadUrl(urlBean.getUrl());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void picBeanEvent(PicBean picBean) {
        bitmap = picBean.getBitmap();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void colorEvent(ColorBean colorBean) {
        webView.setBackgroundColor(Color.parseColor(colorBean.getColor()));
        webView.getBackground().setAlpha(2);
        webView.reload();
        ll_container.setBackgroundColor(Color.parseColor((String) SharePreferenceUtil.getParam(mActivity, "color_setting", "#ffffff")));
        tv_title.setBackgroundColor(Color.parseColor("#33ffffff"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSignEvent(GetSignResponse response) {

        if (response.getRet() == 0) {
            get_sign = response.getSignatrue();
            mApplication.setSign_get(get_sign);
            uid = response.getUid();
            mApplication.setUid(uid);
            dbAccountHelper.update(mApplication.getAccount(), null, null, uid, null, null);
            String file_name = mApplication.getUid() + ".jpg";
            getPic(get_sign, file_name);
        } else {
            ToastUtil.show(mActivity, response.getErrmsg());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void textProgressEvent(TextProgressBean bean) {
        progress = bean.getTextpro();
        if(progress<50){
            settings.setTextZoom(100-(50-progress));
        }else{
            settings.setTextZoom(progress+100-50);
        }
    }


    /**
     * Reads the dark stylesheet asset and Base64-encodes it without line breaks. This keeps quotes
     * and newlines in the CSS from breaking the JavaScript string; window.atob decodes it in the
     * page before a style element is added to the head. Any exception is printed and nothing is
     * injected.
     */
    private void injectCSS() {
        try {
            InputStream inputStream = mActivity.getAssets().open("webview.css");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            webView.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';style.innerHTML = window.atob('" + encoded + "');parent.appendChild(style)" +
                    "})()");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as injectCSS, using the normal stylesheet asset.
     */
    private void injectCSS_normal() {
        try {
            InputStream inputStream = mActivity.getAssets().open("webview_normal.css");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            webView.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';style.innerHTML = window.atob('" + encoded + "');parent.appendChild(style)" +
                    "})()");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void textSizeEvent(TextSizeBean bean) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        mApplication.setHave_get_pic(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSettingEvent(GetSettingResponse response) {
        if (response.getRet() == 0) {
            int invisible = response.getInvisible();
            int message = response.getMessage();
            int friend = response.getFriend();
            int screen = response.getScreen();
            int visitCode = response.getVisitCode();
            String isBinding = response.getIsBinding();
            String bindPhone = response.getBindPhone();
            String overtime = response.getOverTime();
            SettingBean settingBean = new SettingBean();
            settingBean.setBindphone(bindPhone);
            settingBean.setIsBinding(isBinding);
            settingBean.setInvisible(invisible);
            settingBean.setMessage(message);
            settingBean.setFriend(friend);
            settingBean.setScreen(screen);
            settingBean.setVisitCode(visitCode);
            settingBean.setOverTime(overtime);

            EventBus.getDefault().postSticky(settingBean);
        }
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAdEvent(HomeShowADResponse response) {
        if (response.getRet() != 0) {
            dialogProgress.dismiss();
            DialogUtil.show(mActivity, response.getErrmsg());
        } else {
            dialogProgress.dismiss();
            AdPlayer.play(mActivity, new Runnable() {
                @Override
                public void run() {
                    String[] arr = {"cmd", "ad_finished", "sid", mApplication.getSid(), "tag", urlInfo};
                    mApplication.getOkHttpUtil().postJson("https://client.service.example/clientApi", ToJsonUtil.toJsonString(arr), HomeADFinishedResponse.class, null);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adFinishEvent(HomeADFinishedResponse response) {
        if (response.getRet() == 0) {
            if (response.getGift() != null) {
                //显示广告播放完毕提示
                DialogUtil.show(mActivity, response.getGift());
            } else {
                Log.i("adFinished", response.getRet() + "--" + response.getGift() + "--" + response.getErrmsg());
            }
        } else {
            DialogUtil.show(mActivity, response.getErrmsg());
        }
    }


    /**
     * Requests the ad for the tag stored in urlInfo. The reply is handled by showAdEvent, which
     * expects dialogProgress to have been created already.
     */
    public void showAd() {
        String[] arr = {"cmd", "show_ad", "sid", mApplication.getSid(), "tag", urlInfo};
        mApplication.getOkHttpUtil().postJson("https://client.service.example/clientApi", ToJsonUtil.toJsonString(arr), HomeShowADResponse.class, dialogProgress);
    }

    /**
     * 下载头像
     */
    public void getPic(String authorization, String file_name) {
        File file = new File(mActivity.getCacheDir() + File.separator + file_name);
        final UFileRequest request = new UFileRequest();
        request.setHttpMethod("GET");
        request.setAuthorization(authorization);
        final String url = Constant.defaultUrl + "/" + UFileUtils.urlEncode(file_name);
        final Callback callback = new Callback() {
            @Override
            public void onSuccess(JSONObject response) {

            }

            @Override
            public void onFail(JSONObject response) {

            }

            @Override
            public void onProcess(long len) {

            }
        };
        // Progress updates tagged "read" forward a byte count to callback.onProcess. When the task
        // ends, its JSON result goes through cb to be sorted into success or failure.
        HttpAsyncTask httpAsyncTask = new MyGetFileAsyncTask(mActivity, url, request, file, new HttpAsyncTask.HttpCallback() {
            @Override
            public void onProgressUpdate(Object... values) {
                // values[0] is a tag string and values[1] is a Long; other tags are ignored.
                switch ((String) values[0]) {
                    case "read":
                        callback.onProcess((Long) values[1]);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPostExecute(JSONObject response) {
                cb(response, callback);
            }
        });
        // executeOnExecutor with THREAD_POOL_EXECUTOR runs the download in parallel, not queued on
        // AsyncTask's default serial executor.
        httpAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Turns the raw task result into a callback result. An httpCode of 200 or 204 gives onSuccess
     * with httpCode, an optional ETag and the body. Anything else gives onFail with the optional
     * httpCode, X-SessionId and message. A top-level "message" string replaces the body, so
     * {"httpCode":404,"body":{},"message":"x"} ends up with message "x". A JSONException,
     * including a body that is not an object, gives onFail carrying the exception text.
     */
    private void cb(JSONObject response, Callback callback) {
        try {
            if (response.has("httpCode") && (response.getInt("httpCode") == 200 || response.getInt("httpCode") == 204)) {
                JSONObject ret = new JSONObject();

                ret.put("httpCode", response.getInt("httpCode"));

                if (response.has("headers")) {
                    JSONObject headers = response.getJSONObject("headers");
                    if (headers.has("ETag")) {
                        ret.put("ETag", headers.getString("ETag"));
                    }
                }

                if (response.has("body")) {
                    JSONObject body = response.getJSONObject("body");
                    ret.put("message", body);
                }
                callback.onSuccess(ret);
            } else {
                JSONObject ret = new JSONObject();
                if (response.has("httpCode")) {
                    ret.put("httpCode", response.getInt("httpCode"));
                }

                if (response.has("headers") && response.getJSONObject("headers").has("X-SessionId")) {
                    ret.put("X-SessionId", response.getJSONObject("headers").getString("X-SessionId"));
                }

                if (response.has("body")) {
                    ret.put("message", response.getJSONObject("body"));
                }

                if (response.has("message")) {
                    ret.put("message", response.getString("message"));
                }
                callback.onFail(ret);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            JSONObject ret = new JSONObject();
            try {
                ret.put("message", e.toString());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            callback.onFail(ret);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (payDialog != null) {
            payDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

}
