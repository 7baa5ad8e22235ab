/*
 * Shows the existing glass stock as a list with a total-count label, and lets the user switch list
 * modes from a popup menu. onCreateView builds the views, registers two activity-result launchers
 * and a stock-change receiver, then starts refreshViewRunnable on a background thread. Each
 * matching broadcast starts that runnable again. The runnable builds a new GlassTypeItemsAdapter
 * from the stock and swaps it in on the UI thread. Menu actions set the adapter's showEdit,
 * showDelete and showRotate flags, the finish button clears them, and the add action opens an
 * AddGlassPieceDialog that receives the launchers' results.
 */
package com.lanlabex.glasscutter.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.util.Log
import com.lanlabex.commonlib.utils.Utils
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.adapter.GlassTypeItemsAdapter
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.database.GlassDepot
import com.lanlabex.glasscutter.database.GlassItem
import com.lanlabex.glasscutter.database.GlassTypeItem
import com.lanlabex.glasscutter.databinding.FragmentExistBinding
import com.lanlabex.glasscutter.ui.dialog.AddGlassPieceDialog
import com.lanlabex.glasscutter.ui.glass.GlassListOperationAdapter
import com.lanlabex.glasscutter.ui.glass.GlassListOperationItem

class ExistFragment : BaseFragment() {
    enum class ListType {
        Big_Icon, List_Icon
    }

    private var listType = ListType.List_Icon
    private lateinit var existReceiver: ExistReceiver
    private lateinit var binding: FragmentExistBinding
    private lateinit var glassTypeItemsAdapter: GlassTypeItemsAdapter
    private lateinit var selectColorLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectThicknessLauncher: ActivityResultLauncher<Intent>
    /**
     * Null until the add action is first chosen, then holds the most recent dialog so the two
     * result launchers can forward picker results to it.
     */
    private var addGlassPieceDialog: AddGlassPieceDialog? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment returns binding.root
        // to the framework.
        binding = FragmentExistBinding.inflate(inflater, container, false)
        // Flips listType between its two values and swaps the button icon to match. Nothing in
        // this class reads listType besides this toggle.
        binding.listType.setOnClickListener {
            if (listType == ListType.List_Icon) {
                listType = ListType.Big_Icon
                binding.listType.setImageResource(R.drawable.ic_big_icon3_black_24dp)
            } else {
                listType = ListType.List_Icon
                binding.listType.setImageResource(R.drawable.ic_list_icon_black_24dp)
            }
        }
        binding.menu.setOnClickListener { v ->
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            showStatusPopup(
                requireActivity(),
                Point(location[0] - 20, location[1])
            )
        }
        // Leaves every mode. The chained assignments set all three adapter flags to false before
        // the list is redrawn.
        binding.finish.setOnClickListener {
            binding.finish.visibility = View.GONE
            glassTypeItemsAdapter.showDelete = false
            glassTypeItemsAdapter.showEdit = glassTypeItemsAdapter.showDelete
            glassTypeItemsAdapter.showRotate = glassTypeItemsAdapter.showEdit
            glassTypeItemsAdapter.notifyChildDataSetChanged()
        }
        // Registered here, during view creation, because the framework requires result launchers
        // to be registered before the fragment is started. A result is forwarded only on
        // RESULT_OK, tagged with the dialog's request code so it knows which picker answered.
        selectColorLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    addGlassPieceDialog!!.onActivityResult(
                        AddGlassPieceDialog.Select_Color_RequestCode,
                        result.resultCode,
                        result.data
                    )
                }
            }
        selectThicknessLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    addGlassPieceDialog!!.onActivityResult(
                        AddGlassPieceDialog.Select_Thickness_RequestCode,
                        result.resultCode,
                        result.data
                    )
                }
            }
        // The first refresh runs off the main thread. The adapter field is set only when that
        // refresh posts its result back to the UI thread.
        Thread(refreshViewRunnable).start()
        // Registers the receiver once per view; onDestroyView removes it, so each onCreateView is
        // paired with one unregister.
        initReceiver()
        return binding.root
    }

    /**
     * Runs off the main thread, started once from onCreateView and again on every stock-change
     * broadcast, one run at a time, so each run builds a fresh adapter of its own and only hands
     * it to glassTypeItemsAdapter and the view on the UI thread. A run that finds the fragment
     * gone from its activity stops. Index 0 of the stock's list items is taken as this screen's
     * list; an empty stock throws here.
     */
    private val refreshViewRunnable = Runnable {
        // Inside a Kotlin lambda, `this` is the enclosing ExistFragment. Both the lock and the
        // adapter's fragment argument are therefore the fragment itself.
        synchronized(this) {
            val glassListItem =
                GlassDepot.stock().allGlassListItems[0]
            val adapter = GlassTypeItemsAdapter(
                context ?: return@Runnable, binding.glassListItemsView,
                glassListItem.id, this,
                GlassTypeItemsAdapter.IGlassCountChangedListener { total: Int -> onDataUpdate(total) })
            // On the first run ever, the list gets only the seeded sample pieces, and the stock's
            // existing items are not added. The flag is saved, so every later run loads from the
            // stock instead.
            if (!Configs.global.app.isExistInit) {
                addGlassItem(adapter)
                Configs.global.app.isExistInit = true
                Configs.global.app.saveConfig()
            } else {
                adapter.addAll(glassListItem.getAllGlassTypeItems())
            }
            // If sort throws a NullPointerException, the adapter keeps its insertion order and the
            // refresh continues.
            try {
                adapter.sort()
            } catch (e: NullPointerException) {
                //skip
            }
            // When the fragment has no activity, the block is never posted and the freshly built
            // adapter is discarded.
            activity?.runOnUiThread {
                glassTypeItemsAdapter = adapter
                onDataUpdate(glassTypeItemsAdapter.glassCount)
                binding.glassListItemsView!!.adapter = glassTypeItemsAdapter
                glassTypeItemsAdapter.notifyChildDataSetChanged()
            }
        }
    }

    /**
     * Seeds sample pieces through the adapter's editGlassItem with a count of 0. The first four
     * pieces share one GlassTypeItem, and each of the three later types gets a single piece.
     */
    private fun addGlassItem(glassTypeItemsAdapter: GlassTypeItemsAdapter) {
        var glassTypeItem = GlassTypeItem(1, true)
        var tmpGlassItem = GlassItem(2440, 1830, 3)
        glassTypeItemsAdapter.editGlassItem(glassTypeItem, tmpGlassItem, 0)
        tmpGlassItem = GlassItem(2440, 1300, 1)
        tmpGlassItem.isSelected = true
        glassTypeItemsAdapter.editGlassItem(glassTypeItem, tmpGlassItem, 0)
        tmpGlassItem = GlassItem(2440, 1990, 1, 2)
        tmpGlassItem.isSelected = false
        glassTypeItemsAdapter.editGlassItem(glassTypeItem, tmpGlassItem, 0)
        tmpGlassItem = GlassItem(2440, 1990, 1, 3)
        tmpGlassItem.isSelected = false
        glassTypeItemsAdapter.editGlassItem(glassTypeItem, tmpGlassItem, 0)
        glassTypeItem = GlassTypeItem(5, true)
        tmpGlassItem = GlassItem(2440, 1220, 1, 1)
        tmpGlassItem.isSelected = false
        glassTypeItemsAdapter.editGlassItem(glassTypeItem, tmpGlassItem, 0)
        glassTypeItem = GlassTypeItem(17, false)
        tmpGlassItem = GlassItem(3000, 1200, 1, 1)
        tmpGlassItem.isSelected = false
        glassTypeItemsAdapter.editGlassItem(glassTypeItem, tmpGlassItem, 0)
        // Set on the same object just passed to the adapter, after it has been added.
        glassTypeItem.expand = false
        glassTypeItem = GlassTypeItem(25, false)
        tmpGlassItem = GlassItem(2000, 1000, 1, 1)
        tmpGlassItem.isSelected = false
        glassTypeItemsAdapter.editGlassItem(glassTypeItem, tmpGlassItem, 0)
        glassTypeItem.expand = false
    }

    private fun showStatusPopup(
        context: Activity,
        p: Point
    ) {
        // inflate the layout of the popup window
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.glass_operate_menu, null)
        val menuList = popupView.findViewById<ListView>(R.id.listView)
        val adapter = GlassListOperationAdapter(
            requireContext(),
            R.layout.glass_list_menu_item
        )
        // Each menu entry carries its own click action. The popup's item listener runs that action
        // and then dismisses the popup.
        adapter.add(
            GlassListOperationItem(
                R.drawable.icon_add, "添加"
            ) { v ->
                addGlassPieceDialog = AddGlassPieceDialog(
                    this, selectColorLauncher, selectThicknessLauncher,
                    getString(R.string.existed), v.context
                ) { tmpGlassTypeItem: GlassTypeItem, tmpGlassItem: GlassItem, count: Int ->
                    editGlassItem(
                        tmpGlassTypeItem, tmpGlassItem,
                        count
                    )
                }
                addGlassPieceDialog!!.show()
            })
        adapter.add(
            GlassListOperationItem(
                R.drawable.ic_rotate_90, "旋转"
            ) {
                glassTypeItemsAdapter.showDelete = false
                // showEdit copies the just-cleared showDelete, so only showRotate stays true.
                glassTypeItemsAdapter.showEdit = glassTypeItemsAdapter.showDelete
                glassTypeItemsAdapter.showRotate = true
                binding.finish.visibility = View.VISIBLE
                glassTypeItemsAdapter.notifyChildDataSetChanged()
            })
        adapter.add(
            GlassListOperationItem(
                R.drawable.ic_edit_hole_black_24dp, "编辑"
            ) {
                glassTypeItemsAdapter.showEdit = true
                glassTypeItemsAdapter.showDelete = false
                glassTypeItemsAdapter.showRotate = false
                binding.finish.visibility = View.VISIBLE
                glassTypeItemsAdapter.notifyChildDataSetChanged()
            })
        adapter.add(
            GlassListOperationItem(
                R.drawable.delete, "删除"
            ) {
                glassTypeItemsAdapter.showDelete = true
                glassTypeItemsAdapter.showEdit = false
                // Copies the false showEdit, leaving delete as the only active mode.
                glassTypeItemsAdapter.showRotate = glassTypeItemsAdapter.showEdit
                binding.finish.visibility = View.VISIBLE
                glassTypeItemsAdapter.notifyChildDataSetChanged()
            })
        adapter.add(
            GlassListOperationItem(
                R.drawable.ic_clear, "清空"
            ) {
                // Clearing happens only on the positive button. It empties the adapter, redraws
                // the list and resets the label to 0.
                AlertDialog.Builder(this@ExistFragment.context)
                    .setMessage("确定要清空所有吗?")
                    .setPositiveButton(
                        getString(R.string.ok)
                    ) { dialog: DialogInterface?, which: Int ->
                        glassTypeItemsAdapter.clear()
                        glassTypeItemsAdapter.notifyDataSetChanged()
                        onDataUpdate(0)
                    }.setNeutralButton(getString(R.string.cancel), null)
                    .setTitle(getString(R.string.clear))
                    .setIcon(R.drawable.clear).create().show()
            })
        menuList.adapter = adapter

        // create the popup window
        val popupWindow = PopupWindow(context)
        popupWindow.contentView = popupView
        // The width comes from Utils.dip2px with 180f, and the height wraps the list content.
        popupWindow.width = Utils.dip2px(context, 180f)
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        menuList.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>, view1: View?, position: Int, id: Long ->
                val item =
                    (parent.adapter as GlassListOperationAdapter).getItem(
                        position
                    )
                // An item without a click action still closes the popup.
                if (item.clickListener != null) {
                    item.clickListener.onClick(view1)
                }
                popupWindow.dismiss()
            }
        // The window is dimmed to 0.4 alpha while the popup shows. Dismissing the popup, by item
        // click or otherwise, restores full opacity.
        popupWindow.setOnDismissListener { backgroundAlpha(1f) }
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, p.x, p.y)
        backgroundAlpha(0.4f)
    }

    /**
     * Changes the alpha of the whole activity window, not just this fragment's views.
     */
    fun backgroundAlpha(bgAlpha: Float) {
        val lp = requireActivity().window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        requireActivity().window.attributes = lp
    }

    private fun editGlassItem(
        tmpGlassTypeItem: GlassTypeItem,
        tmpGlassItem: GlassItem,
        count: Int
    ) {
        glassTypeItemsAdapter.editGlassItem(tmpGlassTypeItem, tmpGlassItem, count)
    }

    private fun initReceiver() {
        existReceiver = ExistReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("ExistBroadCast.onStockChange")
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action. The receiver is tied
        // to the activity, so it must be removed in onDestroyView.
        ContextCompat.registerReceiver(requireActivity(), existReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun onDataUpdate(total: Int) {
        // Formats the count into the label; a total of 7 gives the text with 7 in place of %d.
        binding.total.text = String.format("共 %d 块", total)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters from the same activity it was registered on. Skipping this would leave an
        // old receiver starting refreshes against a destroyed view.
        requireActivity().unregisterReceiver(existReceiver)
    }

    inner class ExistReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The concatenation yields exactly the action added to the filter in initReceiver.
            // Each such broadcast starts a new thread, and the runnable's lock then serialises
            // those threads.
            if (intent.action == "ExistBroadCast" + ".onStockChange") {
                Log.i("receive", "onStockChange")
                Thread(refreshViewRunnable).start()
            }
        }
    }
}
