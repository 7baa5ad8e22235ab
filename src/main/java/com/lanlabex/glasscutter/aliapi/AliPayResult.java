/*
 * Holds the three string values read from the payment result map. Each stays null when the map or
 * its key is missing.
 */
package com.lanlabex.glasscutter.aliapi;

import java.util.Map;

/**
 * The map PayTask.payV2 returns, read into its three keys: resultStatus ("9000" = paid), result and
 * memo.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    @Override
    public String toString() {
        // Null fields print as "null" inside the braces, e.g.
        // "resultStatus={null};memo={null};result={null}".
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
