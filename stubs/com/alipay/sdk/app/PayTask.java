// Stand-in for the Alipay SDK's payment task (the SDK is not available here): no payment can be made,
// so every call answers "not paid" as if the user had cancelled.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Answers every payment as unpaid: resultStatus "6001" (cancelled by the user), empty result. */
public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Called off the main thread by the app; returns at once. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", orderInfo == null || orderInfo.isEmpty()
                ? "订单信息为空,支付未进行" : "支付服务不可用,用户取消");
        return result;
    }

    @Override
    public String toString() {
        return "PayTask(" + (activity == null ? "no activity" : activity.getClass().getSimpleName()) + ")";
    }
}
