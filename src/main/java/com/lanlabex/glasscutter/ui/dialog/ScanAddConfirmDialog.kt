/*
 * Confirms adding scanned glass pieces to a list: it shows the pieces and their total count, lets
 * the user pick a color and a thickness, and on confirm writes the pieces into the database. Color
 * and thickness start from the ids stored in the global config. If such an id has no row, the
 * first stored row is used, and if there is none, a default row is inserted. Picking another value
 * opens a settings screen through a launcher that the owner supplies, and the owner must pass the
 * result to onSelectColorCallback or onSelectThicknessCallback, which also save the choice to the
 * global config. confirmAdd needs glassListId to be set first and merges each piece into the
 * list's matching rows.
 */
package com.lanlabex.glasscutter.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.toast.ToastUtils
import com.lanlabex.commonlib.utils.Utils
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.database.DBHelper
import com.lanlabex.glasscutter.database.GlassColorItem
import com.lanlabex.glasscutter.database.GlassItem
import com.lanlabex.glasscutter.database.GlassThickness
import com.lanlabex.glasscutter.database.GlassThicknessItem
import com.lanlabex.glasscutter.database.GlassTypeItem
import com.lanlabex.glasscutter.databinding.DialogScanAddConfirmBinding
import com.lanlabex.glasscutter.databinding.ItemGlassPieceBinding
import com.lanlabex.glasscutter.ui.activity.GlassColorSettingActivity
import com.lanlabex.glasscutter.ui.activity.GlassThicknessSettingActivity
import com.lanlabex.glasscutter.ui.activity.HandWriteOpActivity
import com.lanlabex.glasscutter.ui.databinding.QhRecycleAdapter
import com.lanlabex.glasscutter.ui.views.IClickListener

class ScanAddConfirmDialog(context: Context, val items: List<HandWriteOpActivity.ScanItem>):
    AlertDialog(context) {

    /**
     * Inflated on first use, which is the setView call in init.
     */
    private val binding:DialogScanAddConfirmBinding  by lazy {
        DialogScanAddConfirmBinding.inflate(layoutInflater)
    }

    var onAddListener:IClickListener? = null

    /**
     * Must be set before confirmAdd runs, because confirmAdd dereferences it with !!.
     */
    var glassListId:Long? = null
    /**
     * Only used as the list name in the toast shown after adding.
     */
    var glassListName:String? = "需求清单"

    private var glassColorItem:GlassColorItem? = null
    private var glassThicknessItem:GlassThicknessItem? = null

    /**
     * While a launcher is null, tapping the matching controls does nothing.
     */
    var colorLauncher: ActivityResultLauncher<Intent>? = null
    var thicknessLauncher: ActivityResultLauncher<Intent>? = null


    init {
        setView(binding.root)
        setIcon(R.drawable.ic_add)
        setTitle("添加到需求")

        // Gives the layout's data binding access to this dialog; confirmAdd takes a View, which
        // matches the signature of a click handler.
        binding.dialog=this

        binding.recyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        binding.recyclerView.adapter = object : QhRecycleAdapter<HandWriteOpActivity.ScanItem, ItemGlassPieceBinding>(items,
            R.layout.item_glass_piece){
            override fun onBindItem(
                binding: ItemGlassPieceBinding,
                item: HandWriteOpActivity.ScanItem,
                position: Int
            ) {
                binding.vm=item
                binding.position=position
            }
        }

        // Each count is truncated to Int before summing; for example, counts 2, 3 and 1 give 6.
        var totalCount=0
        for (item in items){
            totalCount+=item.count.toInt()
        }
        binding.totalCount=totalCount

        // Both calls write into views of binding and install click listeners, so they must run
        // after setView has attached binding.root.
        initColorSelect()

        initThickness()

    }

    private fun initColorSelect(){
        val colorID=Configs.global.glassGlobalConfig.glassColorItemID


        // The fallback goes from the configured id to the first row of getAll(0,1) and then to a
        // newly inserted white row, so setColor never receives null here.
        var colorItem=DBHelper.global.glassColorItem.get(colorID)
        if (colorItem==null){
            colorItem=DBHelper.global.glassColorItem.getAll(0,1).run {
                if (size>0) this[0] else null
            }
            if (colorItem==null){
                colorItem= createGlassColorItem()
            }
        }

        setColor(colorItem)

        binding.colorView.setOnClickListener {
            selectColor()
        }
        binding.colorText.setOnClickListener {
            selectColor()
        }
        binding.selectColor.setOnClickListener {
            selectColor()
        }



    }

    private fun createGlassColorItem():GlassColorItem{
        val itemColor=GlassColorItem("白色",Color.WHITE)
        // The id returned by insert is kept so that later lookups by id find this row.
        itemColor.id = DBHelper.global.glassColorItem.insert(itemColor)
        return itemColor
    }

    private fun setColor(item:GlassColorItem){
        glassColorItem = item
        binding.colorText.text=item.name
        // Keeps the label readable: black text on a light swatch, white text on a dark one.
        if (Utils.isLightColor(item.color)){
            binding.colorText.setTextColor(Color.BLACK)
        }else{
            binding.colorText.setTextColor(Color.WHITE)
        }

        val drawable = GradientDrawable()
        drawable.setColor(item.color)
        // A 1 px black outline keeps a white swatch visible against a light background.
        drawable.setStroke(1,Color.BLACK)
        binding.colorView.background=drawable

    }



    private fun selectColor(){
        // Without a launcher the result could not be delivered, so the screen is not opened.
        if (colorLauncher!=null){
            val intent = Intent(context, GlassColorSettingActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The extra marks the settings screen as opened for picking; the result is read back
            // from the "colorID" extra.
            intent.putExtra("selectColor",true)
            colorLauncher?.launch(intent)
        }
    }

    fun onSelectColorCallback(intent: Intent?){
        if (intent!=null){
            // -1 means nothing was picked; in that case the display and the global config stay
            // unchanged.
            val colorId=intent.getLongExtra("colorID",-1)
            if (colorId!=-1L){
                val colorItem=DBHelper.global.glassColorItem.get(colorId)
                setColor(colorItem)

                //更改全局设置
                Configs.global.glassGlobalConfig.glassColorItemID = colorId
                Configs.global.glassGlobalConfig.saveConfig()
            }
        }
    }


    private fun initThickness(){
        val thicknessId=Configs.global.glassGlobalConfig.glassThicknessItemID

        // Uses the same fallback order as the color: configured id, then first stored row, then a
        // newly created row.
        var thicknessItem=DBHelper.global.glassThicknessItem.get(thicknessId)
        if (thicknessItem == null){
            thicknessItem = DBHelper.global.glassThicknessItem.getAll(0,1).run {
                if (size>0) this[0] else null
            }

            if (thicknessItem==null){
                thicknessItem = createThicknessItem()
            }

        }
        setThickness(thicknessItem)

        binding.thickness.setOnClickListener {
            selectThickness()
        }
        binding.selectThickness.setOnClickListener {
            selectThickness()
        }

    }

    private fun selectThickness(){
        if (thicknessLauncher!=null){
            val intent = Intent(context, GlassThicknessSettingActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("selectThickness",true)
            // initThickness always ends in setThickness during init, so glassThicknessItem is set
            // before this can run.
            intent.putExtra("thicknessItemID", glassThicknessItem!!.id)
            thicknessLauncher?.launch(intent)
        }
    }

    private fun createThicknessItem():GlassThicknessItem{
        // Reuses the id of the first stored GlassThickness row if any row exists; otherwise it
        // inserts a "默认" row and uses the id that insert returns. The new item gets 4f under that
        // row.
        val thick = if (DBHelper.global.glassThickness.count()>0){
            DBHelper.global.glassThickness.getAll(0, 1)[0].id.toLong()
        }else{
            DBHelper.global.glassThickness.insert(GlassThickness("默认"))
        }

        val item = GlassThicknessItem(
            thick,4f)
        item.id = DBHelper.global.glassThicknessItem.insert(item)
        return item
    }

    fun onSelectThicknessCallback(intent: Intent?){
        if (intent!=null){
            // As with color, -1 means nothing was picked, and only a real id updates the display
            // and the global config.
            val thicknessItemId=intent.getLongExtra("thicknessItemID",-1)
            if (thicknessItemId!=-1L){
                val thicknessItem=DBHelper.global.glassThicknessItem.get(thicknessItemId)
                setThickness(thicknessItem)

                //更改全局设置
                Configs.global.glassGlobalConfig.glassThicknessItemID = thicknessItemId
                Configs.global.glassGlobalConfig.saveConfig()
            }
        }
    }


    private fun setThickness(item:GlassThicknessItem){
        glassThicknessItem = item
        // The label joins the GlassThickness row's name and the item's name with a space.
        val thick = DBHelper.global.glassThickness.get(item.thicknessID)
        binding.thickness.text = "${thick.name} ${item.name}"
    }




    fun confirmAdd(view:View){
        // There is one GlassTypeItem per pair of thickness item and list; it is created if
        // missing. Both new and existing rows then get expand set to true and are saved.
        var typeItem = GlassTypeItem.get(glassThicknessItem!!.id,glassListId!!)
        if (typeItem==null){
            typeItem=GlassTypeItem(glassListId!!,glassThicknessItem!!.id, true)
            typeItem.insert()
        }
        typeItem?.expand=true
        typeItem?.update()

        Thread {
        }.start()

        // selectItems is null if no color or type is present; the loop is then skipped, but the
        // dialog still closes and the toast still shows.
        val selectItems=if (glassColorItem!=null && typeItem!=null){
            items
        }else{
            null
        }

        if (selectItems!=null) {
            for (item in selectItems) {

                // Pieces are matched on width, height, color and type, with sizes truncated to
                // Int, so widths 600.7 and 600.2 match the same row of width 600.
                var glassItem =
                    GlassItem.get(
                        item.width.toInt(),
                        item.height.toInt(),
                        glassColorItem!!.id,
                        typeItem!!.id
                    )
                if (glassItem==null){
                    // A new row starts at count 0, so the addCount below gives it the scanned
                    // count; an existing row instead adds to its stored count, for example 2 plus
                    // 3 scanned.
                    glassItem=GlassItem(
                        item.width.toInt(),
                        item.height.toInt(),
                        0,
                        glassColorItem!!.id,
                        typeItem.id
                    )
                    glassItem.insert()
                }

                //累加清单的数量
                glassItem.addCount(item.count.toInt())
                glassItem.update()

            }
        }

        // Closes the dialog before the toast names the target list.
        dismiss()
        ToastUtils.show("已添加到 ${glassListName}")
    }
}
