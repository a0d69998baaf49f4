// Stand-in for the Alipay SDK's AuthTask (sign-in service, not served in this build's
// registries). The Alipay app is not here, so every authorisation is refused: resultStatus
// "4000" with a memo, never "9000". Only a test's own call to setNextResult may set another
// answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    private static volatile Map<String, String> nextResult;

    public AuthTask(Activity activity) {
    }

    /** For tests only: the answer of the next authV2 call, used once. */
    public static void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = nextResult;
        nextResult = null;
        if (result != null) {
            return new HashMap<>(result);
        }
        Map<String, String> refused = new HashMap<>();
        refused.put("resultStatus", "4000");
        refused.put("result", "");
        refused.put("memo", "未安装支付宝，授权未完成");
        return refused;
    }
}
