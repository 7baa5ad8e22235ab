// Stand-in for the QQ Open SDK (com.tencent.tauth), not served by Maven Central: only the members this app calls.
package com.tencent.tauth;

/** Result callback of a QQ share. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
