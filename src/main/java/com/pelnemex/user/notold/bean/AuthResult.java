/*
 * Parses Alipay's authV2 result map once, in the constructor, into three read-only strings. Any
 * field left unset stays null.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * The answer of Alipay's authV2: resultStatus ("9000" done), and from result's "&"-joined
 * key=value pairs the result_code ("200" granted) and the auth_code.
 */
public class AuthResult implements Serializable {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // With no map, every getter returns null. With no result entry, only resultStatus is set.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits at the first '=', so a value may itself contain '=': auth_code=a=b gives key
            // auth_code and value a=b. Pieces without '=' are skipped, including the single empty
            // piece that an empty result yields.
            int index = pair.indexOf('=');
            if (index == -1) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            // The length check stops a lone quote from reaching substring(1, 0), which would
            // throw. With removeBrackets set, "200" becomes 200.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
