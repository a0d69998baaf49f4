// Stand-in for the Alipay SDK's PayTask (billing service, not served in this build's
// registries). The Alipay app is not here, so every payment answers unpaid: resultStatus "4000"
// with a memo, never "9000". Only a test's own call to setNextResult may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer of the next payV2 call, used once. */
    public static void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = nextResult;
        nextResult = null;
        if (result != null) {
            return new HashMap<>(result);
        }
        Map<String, String> unpaid = new HashMap<>();
        unpaid.put("resultStatus", "4000");
        unpaid.put("result", "");
        unpaid.put("memo", "未安装支付宝，支付未完成");
        return unpaid;
    }
}
