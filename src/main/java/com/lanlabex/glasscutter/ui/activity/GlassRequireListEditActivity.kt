/*
 * Shows one stored glass requirement list, lets the user edit it and exports it as a spreadsheet.
 * onCreate calls initToolBar, which reads the list ID and name from the intent. loadList then
 * reads the record on a worker thread and installs a GlassTypeItemsAdapter that drives the list
 * view and the piece counter. Menu items switch the adapter between edit, delete and rotate modes,
 * which the finish button turns off again. The add dialog gets colour and thickness picks back
 * through two result launchers, and the export panel writes one sheet per group into an .xlsx file
 * that is then shared.
 */
package com.lanlabex.glasscutter.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import cn.hutool.core.date.DateUtil
import com.alibaba.fastjson.JSONObject
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.lanlabex.commonlib.utils.FileUtils
import com.lanlabex.commonlib.utils.Utils
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.adapter.GlassTypeItemsAdapter
import com.lanlabex.glasscutter.config.DebugConfig
import com.lanlabex.glasscutter.database.DBHelper
import com.lanlabex.glasscutter.database.GlassItem
import com.lanlabex.glasscutter.database.GlassTypeItem
import com.lanlabex.glasscutter.databinding.ActivityGlassListBinding
import com.lanlabex.glasscutter.ui.dialog.AddGlassPieceDialog
import com.lanlabex.glasscutter.ui.utils.GlassExcel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import java.util.Date

class GlassRequireListEditActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGlassListBinding;

    /**
     * Starts at millimetres. onCreate checks the matching radio button from it, and the three
     * radio clicks overwrite it.
     */
    private var exportUnit = UnitType.UnitMM;

    /**
     * Stays 0 unless the intent carries "listID". initToolBar must set it before loadList reads
     * it.
     */
    private var glassListID: Long = 0;

    /**
     * Holds the last dialog opened from the add item so the colour and thickness launchers can
     * send their results back. Their callbacks dereference it with !!, so they rely on the add
     * item having been used first.
     */
    private var addGlassPieceDialog: AddGlassPieceDialog? = null;

    private lateinit var selectColorLauncher: ActivityResultLauncher<Intent>;

    private lateinit var selectThicknessLauncher: ActivityResultLauncher<Intent>;

    private lateinit var glassTypeItemsAdapter: GlassTypeItemsAdapter;

    /**
     * Its callback reloads the list whenever the hand-write screen returns, whatever the result
     * code, so pieces stored there show up.
     */
    private lateinit var scanLauncher: ActivityResultLauncher<Intent>;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGlassListBinding.inflate(layoutInflater);
        setContentView(binding.root);
        Utils.setAndroidNativeLightStatusBar(this, true);
        // initToolBar must run before loadList because it sets glassListID and the title from the
        // intent; in the other order list 0 would be loaded.
        initToolBar();
        // The finish button leaves whichever of the edit, delete or rotate modes is on by turning
        // all three off and redrawing the child rows.
        binding.finish.setOnClickListener {
            binding.finish.visibility = View.GONE;
            glassTypeItemsAdapter.showDelete = false;
            glassTypeItemsAdapter.showEdit = false;
            glassTypeItemsAdapter.showRotate = false;
            glassTypeItemsAdapter.notifyChildDataSetChanged();
        }
        loadList();
        when (exportUnit) {
            UnitType.UnitMM -> binding.unitMM.isChecked = true;
            UnitType.UnitCM -> binding.unitCM.isChecked = true;
            UnitType.UnitM -> binding.unitM.isChecked = true;
        }
        binding.unitM.setOnClickListener { exportUnit = UnitType.UnitM; }
        binding.unitCM.setOnClickListener { exportUnit = UnitType.UnitCM; }
        binding.unitMM.setOnClickListener { exportUnit = UnitType.UnitMM; }
        binding.exportClose.setOnClickListener { binding.exportLabelContainer.visibility = View.GONE; }
        // AndroidX allows registerForActivityResult only before the activity is started, so both
        // launchers are registered here. Only RESULT_OK is forwarded, tagged with the dialog's
        // request code so the dialog can tell a colour pick from a thickness pick.
        selectColorLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                addGlassPieceDialog!!.onActivityResult(AddGlassPieceDialog.Select_Color_RequestCode, it.resultCode, it.data);
            }
        }
        selectThicknessLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    addGlassPieceDialog!!.onActivityResult(AddGlassPieceDialog.Select_Thickness_RequestCode, it.resultCode, it.data);
                }
            }
        scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadList();
        }
        initExportLabel();
    }

    /**
     * The database read runs on a worker thread. A new adapter is built there on every call and
     * handed to glassTypeItemsAdapter on the UI thread with the other UI updates. If the list ID
     * has no record, nothing changes, and glassTypeItemsAdapter stays uninitialised when this
     * happens on the first load; the menu then does nothing.
     */
    private fun loadList() {
        Thread {
            val glassListItem = DBHelper.global.glassListItem.get(glassListID);
            if (null != glassListItem) {
                val adapter = GlassTypeItemsAdapter(
                    this, binding.glassListItemsView, glassListID, this
                ) { count -> onDataUpdate(count) };
                adapter.addAll(glassListItem.getAllGlassTypeItems());
                adapter.sort();
                adapter.isShowTotalArea = true;
                runOnUiThread {
                    glassTypeItemsAdapter = adapter;
                    binding.time.text = Utils.formatTime(glassListItem.addTime, true);
                    onDataUpdate(glassTypeItemsAdapter.glassCount);
                    binding.glassListItemsView.adapter = glassTypeItemsAdapter;
                }
            }
        }.start();
    }

    /**
     * Writes one sheet per adapter group, named by the group title, then exports a .xlsx file and
     * starts sharing it. Within a group only selected pieces are written. glassTypeItemsAdapter
     * must already be initialised, because reading an uninitialised lateinit property throws.
     */
    suspend fun exportBtnAsync() {
        coroutineScope {
            val builder = GlassExcel.Builder();
            glassTypeItemsAdapter.allItems.forEach { totalItem ->
                val exportData = ArrayList<JSONObject>();
                val glassItems = totalItem.glassItems.filter { it.isSelected };
                // totalCount is the sum of count over the group's selected pieces and is written
                // unchanged on every row. For example, selected pieces with counts 2 and 3 give 5
                // on all five rows.
                var totalCount = 0;
                glassItems.forEach {
                    totalCount += it.count;
                }
                val title = totalItem.title;
                // index restarts at 1 for each group and advances only when the index column is
                // checked, so rows are numbered 1..n within their own sheet.
                var index = 1;
                totalItem.glassItems.filter { it.isSelected }.forEach { glassItem ->
                    repeat(glassItem.count) {
                        // Built from a linked map so the keys keep the order in which they are put
                        // below, which fixes the field order of each row.
                        val rowData = JSONObject(linkedMapOf<String, Any>());
                        if (binding.exportListName.isChecked) {
                            rowData["清单名称"] = "${title} ${glassItem.getColorItem().name}";
                        }
                        if (binding.exportTotalNum.isChecked) {
                            rowData["总数"] = totalCount;
                        }
                        if (binding.exportIndex.isChecked) {
                            rowData["序号"] = index++;
                        }
                        // Stored widths and heights are divided by 10 for centimetres and by 1000
                        // for metres. For example, a width of 1234 gives "1234", "123.4" or
                        // "1.234". String.format uses the default locale, so the decimal separator
                        // follows it.
                        when (exportUnit) {
                            UnitType.UnitMM -> {
                                rowData["宽度(mm)"] = "${glassItem.width}";
                                rowData["高度(mm)"] = "${glassItem.height}";
                            }
                            UnitType.UnitCM -> {
                                rowData["宽度(cm)"] =
                                    String.format("%.1f", glassItem.width / 10.0f);
                                rowData["高度(cm)"] =
                                    String.format("%.1f", glassItem.height / 10.0f);
                            }
                            UnitType.UnitM -> {
                                rowData["宽度(m)"] =
                                    String.format("%.3f", glassItem.width / 1000.0f);
                                rowData["高度(m)"] =
                                    String.format("%.3f", glassItem.height / 1000.0f);
                            }
                        }
                        if (binding.exportArea.isChecked) {
                            // getArea() is divided by 1,000,000 for the square-metre column; a
                            // value of 2,500,000 gives "2.500".
                            rowData["面积(m²)"] = String.format("%.3f", glassItem.getArea() / 1000000f);
                        }
                        // The label column is always written empty.
                        if (binding.exportGlassLabel.isChecked) {rowData["标记"] = "";}
                        exportData.add(rowData);
                    }
                }
                // A group with no selected pieces still gets a sheet, written from an empty row
                // list.
                val sheetBuilder = builder.sheet(title);
                sheetBuilder.writeJsonObjectList(exportData, binding.exportHeader.isChecked);
            }

            // The file is named after the list plus the current time, e.g. "清单1_20240105093000.xlsx".
            val file = builder.build().export(
                binding.title.text.toString() + "_" + DateUtil.format(
                    Date(System.currentTimeMillis()), "yyyyMMddHHmmss"
                ) + ".xlsx"
            )
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(
                this@GlassRequireListEditActivity,
                "com.lanlabex.glasscutter.fileProvider", file
            );
            FileUtils.shareFile(
                this@GlassRequireListEditActivity, uri,
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            )
        }
    }

    /**
     * The export runs at once when MANAGE_EXTERNAL_STORAGE is granted. Otherwise the permission is
     * requested first and the export runs only if every requested permission was granted, so a
     * denial ends without a message. runBlocking keeps the clicking thread waiting until the
     * export and share call return.
     */
    private fun initExportLabel() {
        binding.exportLabelBtn.setOnClickListener {
            if (!XXPermissions.isGranted(
                    this,
                    Permission.MANAGE_EXTERNAL_STORAGE
                )
            ) {
                XXPermissions.with(this).permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .request { permissions, all ->
                        if (all) {
                            runBlocking {
                                exportBtnAsync();
                            }
                        }
                    }
            } else {
                runBlocking {
                    exportBtnAsync();
                }
            }
        }
    }

    /**
     * Sets the toolbar as the action bar with an up arrow that finishes the activity and no
     * built-in title; the list name goes into binding.title instead. The ID default passed to
     * getLongExtra is the current value, 0.
     */
    private fun initToolBar() {
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.title.text = intent.getStringExtra("name")
        glassListID = intent.getLongExtra("listID", glassListID)
    }

    /**
     * The two cloud items are hidden unless DebugConfig.inAdmin is set, and onOptionsItemSelected
     * checks the same flag before reacting to them.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.admin_propery_operation_glass_menu, menu);
        if (!DebugConfig.inAdmin) {
            menu.findItem(R.id.cloudUpload).isVisible = false;
            menu.findItem(R.id.cloudDown).isVisible = false;
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Until a list has loaded (none when the list ID has no record) there is nothing to edit.
        if (!::glassTypeItemsAdapter.isInitialized) return true
        when (item.itemId) {
            // Each tap builds a new dialog and replaces the stored one. Its callback hands the
            // chosen type item, piece and count to editGlassItem.
            R.id.add -> {
                addGlassPieceDialog = AddGlassPieceDialog(
                    null,
                    selectColorLauncher,
                    selectThicknessLauncher,
                    this@GlassRequireListEditActivity.getString(R.string.require),
                    this
                ) { tmpGlassTypeItem, tmpGlassItem, count ->
                    editGlassItem(tmpGlassTypeItem, tmpGlassItem, count)
                }
                addGlassPieceDialog?.show();
            }
            R.id.cameraAdd -> {
                // Passes the list ID and the shown name. scanLauncher's callback reloads the list
                // when that screen returns.
                val intent = Intent(this, HandWriteOpActivity::class.java)
                intent.putExtra("glassListID", glassListID)
                intent.putExtra("glassListName", binding.title.text.toString())
                scanLauncher.launch(intent);
            }
            // rotate, edit and delete each turn on exactly one adapter mode, hide the export panel
            // and show the finish button, which later clears the mode.
            R.id.rotate -> {
                glassTypeItemsAdapter.showEdit = false
                glassTypeItemsAdapter.showDelete = false
                glassTypeItemsAdapter.showRotate = true
                binding.exportLabelContainer.visibility = View.GONE
                binding.finish.visibility = View.VISIBLE;
                glassTypeItemsAdapter.notifyChildDataSetChanged();
            }
            // Confirmed clearing empties the adapter, redraws it and sets the counter to 0.
            R.id.clear -> {
                AlertDialog.Builder(this).setMessage("确定要清空所有吗?")
                    .setPositiveButton(getString(R.string.ok)) { dialogInterface, i ->
                        glassTypeItemsAdapter.clear();
                        glassTypeItemsAdapter.notifyDataSetChanged();
                        onDataUpdate(0);
                    }.setNeutralButton(getString(R.string.cancel), null)
                    .setTitle(getString(R.string.clear))
                    .setIcon(R.drawable.clear).create().show()
            }
            R.id.edit -> {
                glassTypeItemsAdapter.showEdit = true;
                glassTypeItemsAdapter.showDelete = false;
                glassTypeItemsAdapter.showRotate = false;
                binding.exportLabelContainer.visibility = View.GONE
                binding.finish.visibility = View.VISIBLE;
                glassTypeItemsAdapter.notifyChildDataSetChanged();
            }
            R.id.delete -> {
                glassTypeItemsAdapter.showDelete = true;
                glassTypeItemsAdapter.showEdit = false;
                glassTypeItemsAdapter.showRotate = false;
                binding.exportLabelContainer.visibility = View.GONE;
                binding.finish.visibility = View.VISIBLE;
                glassTypeItemsAdapter.notifyChildDataSetChanged();
            }
            // Opening the export panel hides the finish button but leaves the current adapter mode
            // as it is.
            R.id.exportLabel -> {
                binding.finish.visibility = View.GONE;
                binding.exportLabelContainer.visibility = View.VISIBLE;
            }
        }

        // Each admin-only item only shows a toast.
        if (DebugConfig.inAdmin) {
            if (item.itemId == R.id.cloudDown) {
                ToastUtils.show("云下载");
            }
            if (item.itemId == R.id.cloudUpload) {
                ToastUtils.show("云上传");
            }
        }
        return true
    }

    /**
     * Delegates entirely to the adapter's editGlassItem with the values the add dialog returned.
     */
    private fun editGlassItem(
        tmpGlassTypeItem: GlassTypeItem, tmpGlassItem: GlassItem, count: Int
    ) {
        glassTypeItemsAdapter.editGlassItem(tmpGlassTypeItem, tmpGlassItem, count);
    }

    /**
     * loadList passes the adapter's glassCount, the adapter is given this method as its count
     * callback, and clearing passes 0.
     */
    private fun onDataUpdate(count: Int) {
        binding.total.text = String.format(
            "共 %d 块",
            count
        )
    }

    /**
     * Only exportBtnAsync converts by these units; the list itself shows the stored values.
     */
    enum class UnitType {
        UnitM, UnitCM, UnitMM,
    }
}
