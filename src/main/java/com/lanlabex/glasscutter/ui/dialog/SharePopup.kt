/*
 * Shows a bottom popup with six share targets in a three-column grid, all built from one
 * ShareContent. Tapping a target runs that item's callback and then closes the popup. ShareContent
 * loads its images lazily on a worker thread and waits at most ten seconds for each.
 * ShareUiListener only logs the result of a share made through the Tencent SDK.
 */
package com.lanlabex.glasscutter.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.lxj.xpopup.core.BottomPopupView
import com.orhanobut.logger.Logger
import com.lanlabex.commonlib.utils.Utils
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.ui.bean.ShareItem
import com.lanlabex.glasscutter.ui.databinding.MarginItemDecoration
import com.lanlabex.glasscutter.ui.databinding.QhRecycleAdapter
import com.lanlabex.glasscutter.ui.shareItem.weburl.CopyLinkShareItem
import com.lanlabex.glasscutter.ui.shareItem.weburl.MoreShareItem
import com.lanlabex.glasscutter.ui.shareItem.weburl.QQShareItem
import com.lanlabex.glasscutter.ui.shareItem.weburl.QZoneShareItem
import com.lanlabex.glasscutter.ui.shareItem.weburl.WxCircleShareItem
import com.lanlabex.glasscutter.ui.shareItem.weburl.WxShareItem
import com.lanlabex.glasscutter.ui.utils.DataBindingUtils
import com.lanlabex.glasscutter.databinding.PopupShareItemBinding
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class SharePopup(context: Context, private val shareContent: ShareContent) : BottomPopupView(context) {
    /**
     * This is read in onCreate, so it must be set before the popup is created to replace the
     * default text.
     */
    var title: String = context.getString(R.string.share_to)

    override fun onCreate() {
        super.onCreate()
        // The order of the adds is the order in the grid: with three columns, the six items fill
        // two rows of three.
        val shareList = ArrayList<ShareItem>();
        shareList.add(WxShareItem(context,shareContent))
        shareList.add(WxCircleShareItem(context,shareContent))
        shareList.add(QQShareItem(context,shareContent))
        shareList.add(QZoneShareItem(context,shareContent))
        shareList.add(CopyLinkShareItem(context,shareContent))
        shareList.add(MoreShareItem(context,shareContent))
        val title=findViewById<TextView>(R.id.title)
        title.text=this.title
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager= StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // Converts 15 dp to pixels for the margin the decoration puts around each cell in the
        // three-column grid.
        val dp15 = Utils.dp2px(recyclerView.context, 15)
        recyclerView.addItemDecoration(MarginItemDecoration(dp15,3,StaggeredGridLayoutManager.VERTICAL))
        recyclerView.adapter=object : QhRecycleAdapter<ShareItem, PopupShareItemBinding>(shareList, R.layout.popup_share_item){
            override fun onBindItem(binding: PopupShareItemBinding, t: ShareItem, position: Int) {
                binding.vm=t
                // The item's callback may be null, and the popup is dismissed whether or not it
                // ran.
                binding.root.setOnClickListener{
                    t.callBack?.onClick()
                    this@SharePopup.dismiss()
                }
            }
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_share
    }


    class ShareContent(val title: String, val description: String, val imageUrl: String, val url: String? = null){

        /**
         * The first read blocks the calling thread until the worker thread counts down or ten
         * seconds pass. After a timeout it yields whatever bitmap holds at that moment, often
         * null. The lazy delegate keeps that result, so later reads never retry the load.
         */
        val thumb: Bitmap? by lazy {
            var bitmap:Bitmap?=null
            val countDownLatch = CountDownLatch(1)
            object: Thread(){
                override fun run() {
                    bitmap=DataBindingUtils.loadImageToBitmap(imageUrl)
                    countDownLatch.countDown()
                }
            }.start()
            countDownLatch.await(10, TimeUnit.SECONDS)
            bitmap
        }

        /**
         * Same wait-up-to-ten-seconds pattern as thumb, but it uses loadImage. The two properties
         * fetch the same imageUrl separately.
         */
        val bitmap:Bitmap? by lazy {
            var bitmap:Bitmap?=null
            val countDownLatch = CountDownLatch(1)
            object: Thread(){
                override fun run() {
                    bitmap=DataBindingUtils.loadImage(imageUrl)
                    countDownLatch.countDown()
                }
            }.start()
            countDownLatch.await(10, TimeUnit.SECONDS)
            bitmap
        }
    }

    /**
     * Each callback only writes to the log and takes no further action.
     */
    class ShareUiListener:IUiListener{
        override fun onComplete(msg: Any?) {
            Logger.d(msg)
            Logger.d("分享完成")
        }

        override fun onError(error: UiError) {
            Logger.d(error.errorDetail)
        }

        override fun onCancel() {
            Logger.d("用户取消")
        }

        /**
         * Any warning code other than -19 is ignored.
         */
        override fun onWarning(code: Int) {
            // -19: no read permission granted for the shared file
            if (code == -19) {
                Logger.d("onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    }
}
