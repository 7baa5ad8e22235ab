/*
 * Subclasses ScanCodeActivity with its own layout and, after the parent's initData runs, wires a
 * close view that finishes the activity.
 */
package com.lanlabex.yxing;

public class CustomScanCodeActivity extends ScanCodeActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_scan_code;
    }

    @Override
    public void initData() {
        super.initData();
        // 自定义关闭按钮
        findViewById(R.id.close).setOnClickListener(view -> this.finish());
    }
}
