package com.ixvera.cn.jsmusicdemo.utils;

import java.util.Map;

/**
 * 支付宝支付结果: resultStatus "9000" paid, "8000" being processed, "6001" cancelled.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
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
