// Stand-in for the QQ Open SDK (com.tencent.tauth), not served by Maven Central: only the members this app calls.
package com.tencent.tauth;

/** Error passed to IUiListener.onError. */
public class UiError {
    public String errorDetail;

    /**
     * The SDK's UiError also carries errorCode and errorMessage; this stub keeps only errorDetail.
     */
    public UiError(String errorDetail) {
        this.errorDetail = errorDetail;
    }
}
