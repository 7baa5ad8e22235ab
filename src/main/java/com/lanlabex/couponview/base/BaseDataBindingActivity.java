package com.lanlabex.couponview.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * @param <VB> ViewDataBinding
 * 实例化对应界面的 databinding 类。
 */
public abstract class BaseDataBindingActivity<VB extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Null until setContentView(int) has run.
     */
    private VB mBinding;

    /**
     * @param layoutResID 布局的 ID
     *                    创建与加载布局
     */
    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so the XML root's layout_ attributes are not applied here.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        // Calls the View overload, not this method, so there is no recursion.
        setContentView(mBinding.getRoot());
    }

    /**
     * @return VB extends ViewDataBinding
     */
    public VB getBinding() {
        return mBinding;
    }
}
