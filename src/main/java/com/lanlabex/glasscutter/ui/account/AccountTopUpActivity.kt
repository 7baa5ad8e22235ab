package com.lanlabex.glasscutter.ui.account

import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.lanlabex.commonlib.activity.BaseAppCompatActivity
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.netservice.NetService
import com.lanlabex.glasscutter.netservice.ResultData
import com.lanlabex.glasscutter.netservice.bean.OrderTypeItem
import com.lanlabex.glasscutter.ui.databinding.DataAdapter
import com.lanlabex.glasscutter.ui.databinding.IDataAdapterLayoutOperator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The account home's "charge" screen: lists the coin packages the server sells (GET orderType).
 */
class AccountTopUpActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_top_up)
        setToolBar(findViewById<Toolbar>(R.id.toolbar), "充值")

        val adapter = DataAdapter(this, R.layout.order_type_item, object : IDataAdapterLayoutOperator<OrderTypeItem> {
            lateinit var name: TextView
            lateinit var coins: TextView
            lateinit var money: TextView
            override fun onGetData(view: View, position: Int) {
                name = view.findViewById(R.id.name)
                coins = view.findViewById(R.id.coins)
                money = view.findViewById(R.id.money)
            }

            override fun onSetData(position: Int, data: OrderTypeItem, view: View, adapter: DataAdapter<OrderTypeItem>) {
                name.text = data.name
                coins.text = String.format("%d 金币", data.coins)
                money.text = String.format("%d.00 元", data.money)
            }
        })
        findViewById<ListView>(R.id.listView).adapter = adapter

        NetService.create().getOrderTypeList().enqueue(object : Callback<ResultData<List<OrderTypeItem>>> {
            override fun onResponse(call: Call<ResultData<List<OrderTypeItem>>>, response: Response<ResultData<List<OrderTypeItem>>>) {
                val list = response.body()?.data ?: return
                runOnUiThread {
                    adapter.addAll(list)
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<ResultData<List<OrderTypeItem>>>, t: Throwable) {
            }
        })
    }
}
