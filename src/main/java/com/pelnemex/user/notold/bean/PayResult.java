/*
 * Copies the two keys resultStatus and result out of a string map and keeps them as strings.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * The answer of Alipay's payV2: resultStatus ("9000" paid, "6001" cancelled) and result.
 */
public class PayResult implements Serializable {

    private String resultStatus;
    private String result;

    /**
     * A null map leaves both fields null, and Map.get also returns null for a missing key, so
     * callers comparing the status must allow for null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
