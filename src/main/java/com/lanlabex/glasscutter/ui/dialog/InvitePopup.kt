/*
 * Shows a bottom sheet for sharing an invite, made of a title, a description and an image, through
 * three share targets laid out in a three-column grid. onCreate builds one ShareItem per target
 * from the same InviteContent and binds each item to a grid cell. Tapping a cell runs that item's
 * callback and then closes the popup. InviteContent carries the shared data and a lazily made
 * thumbnail, and ShareUiListener only logs how a share request ended.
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
import com.lanlabex.glasscutter.databinding.PopupShareItemBinding
import com.lanlabex.glasscutter.ui.bean.ShareItem
import com.lanlabex.glasscutter.ui.databinding.MarginItemDecoration
import com.lanlabex.glasscutter.ui.databinding.QhRecycleAdapter
import com.lanlabex.glasscutter.ui.shareItem.image.QQShareImageItem
import com.lanlabex.glasscutter.ui.shareItem.image.WxCircleShareImageItem
import com.lanlabex.glasscutter.ui.shareItem.image.WxShareImageItem
import com.lanlabex.glasscutter.ui.utils.resizeWidth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

class InvitePopup(context: Context,private val inviteContent:InviteContent) : BottomPopupView(context) {

    /**
     * Only read in onCreate, so a new value shows up only if it is assigned before the popup is
     * created.
     */
    var title: String = context.getString(R.string.share_to)


    override fun onCreate() {
        super.onCreate()

        // The order of the adds is the order the targets appear in the grid.
        val itemList=ArrayList<ShareItem>()

        itemList.add(WxShareImageItem(context,inviteContent))
        itemList.add(WxCircleShareImageItem(context,inviteContent))
        itemList.add(QQShareImageItem(context, inviteContent))

        findViewById<TextView>(R.id.title).text=title
        val recyclerView=findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // The 15 dp spacing is converted to pixels for the current screen density and given to the
        // decoration together with the same span count and orientation as the layout manager.
        val marginPx = Utils.dp2px(recyclerView.context, 15)
        recyclerView.addItemDecoration(MarginItemDecoration(marginPx, 3, StaggeredGridLayoutManager.VERTICAL))

        recyclerView.adapter = object :
            QhRecycleAdapter<ShareItem, PopupShareItemBinding>(itemList,R.layout.popup_share_item) {

            override fun onBindItem(
                binding: PopupShareItemBinding,
                item: ShareItem,
                position: Int
            ) {
                binding.vm=item

                // The callback is nullable, so an item without one only closes the popup; when a
                // callback is present it runs before dismiss.
                binding.root.setOnClickListener {
                    item.callBack?.onClick()
                    dismiss()
                }

            }

        }


    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_share
    }

    /**
     * Every share item receives this same object. bitmap is reassignable, but thumb is computed
     * only once, from whatever bitmap holds at that moment, so a later reassignment does not
     * change thumb.
     */
    class InviteContent(
        val title:String,
        val description:String,
        var bitmap:Bitmap
    ){
        // Scaled-down copy of the bitmap, created on first access
        val thumb:Bitmap by lazy { bitmap.resizeWidth(150) }
    }

    /**
     * Only logs each outcome. onWarning logs for code -19 and ignores every other code.
     */
    class ShareUiListener : IUiListener {
        override fun onComplete(msg: Any?) {
            Logger.d(msg)
            Logger.d( "分享完成")
        }

        override fun onError(error: UiError) {
            Logger.d(error.errorDetail)
        }

        override fun onCancel() {
            Logger.d("用户取消")
        }

        override fun onWarning(code: Int) {
            if (code==-19) {
                Logger.d("onWarning: 请授权手Q访问分享的文件的读取权限!")
            }
        }

    }
}
