/*
 * Callbacks ItemAdapter runs for each row: onGetData to find views, then onSetData to fill them.
 */
package com.lanlabex.commonlib.adapter;

import android.view.View;

public interface IItemAdapterLayoutOperator<Type> {

  void onGetData(View adapterView, int position);  //当执行获取数据时回调方法

  void onSetData(int position, Type type, View view, ItemAdapter<Type> itemAdapter);  //当执行设置数据时回调方法

}
