/*
 * Lets the user take or pick a photo, crop it, optionally rotate it and upload it for handwriting
 * recognition, then turns the recognized text into editable width, height and count rows that can
 * be added to a glass list. A picture goes from the camera or album to the crop app, then to the
 * cache file scan.jpg, then into image as a bitmap scaled to 1024 pixels wide; the rotate button
 * replaces image and the scan button uploads it. The upload runs on an IO coroutine, and initHW
 * parses the reply, groups word boxes into ScanItem rows and hands them to the UI thread, where
 * they fill scanItems, the list the adapter shows. Touching a row calls highLight to tint word
 * boxes on a copy of image. The add button passes the checked rows to ScanAddConfirmDialog, whose
 * color and thickness pickers report back through launchers registered in onCreate.
 */
package com.lanlabex.glasscutter.ui.activity

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger
import com.lanlabex.commonlib.utils.FileUtils
import com.lanlabex.commonlib.utils.Utils
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.config.GLConfigs
import com.lanlabex.glasscutter.databinding.ActivityHandWriteOpBinding
import com.lanlabex.glasscutter.databinding.ItemScanBinding
import com.lanlabex.glasscutter.netservice.NetService
import com.lanlabex.glasscutter.netservice.bean.UserAccount
import com.lanlabex.glasscutter.ui.databinding.QhRecycleAdapter
import com.lanlabex.glasscutter.ui.dialog.ScanAddConfirmDialog
import com.lanlabex.glasscutter.ui.dialog.ScanCheckDialog
import com.lanlabex.glasscutter.ui.utils.QhImageUtils
import com.lanlabex.glasscutter.ui.views.IClickListener
import com.lanlabex.glasscutter.viewModel.MainViewModel
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class HandWriteOpActivity : AppCompatActivity() {
    /**
     * One recognized size row: width, height and count are strings edited through the item
     * binding, isAdded marks the row for the add dialog, and locations holds the box of every word
     * that was joined into words.
     */
    class ScanItem(){
        var isAdded: Boolean = false
        var width: String = ""
        var height: String = ""
        var count: String = ""
        val locations = mutableListOf<WordsLocation>()
        var words = StringBuilder()
    }
    /**
     * A word's box in the picture's pixels, given as its top-left corner plus its size.
     */
    class WordsLocation() {
        var left: Int = 0;
        var top: Int = 0
        var width: Int = 0
        var height: Int = 0

        override fun toString(): String {
            return "WordsLocation(left=$left, top=$top, width=$width, height=$height)"
        }
    }

    /**
     * One recognized piece of text and its box, as an element of words_result.
     */
    class WordsResult() {
        var location:WordsLocation = WordsLocation()
        var words:String = ""

        override fun toString(): String {
            return "WordsResult(location=$location, words='$words')"
        }
    }

    /**
     * Shape of the recognition reply; fastjson fills these fields by matching their snake_case
     * names to the JSON keys, and words_result stays null if that key is absent.
     */
    class HWResponse() {
        var log_id:Long = 0
        var words_result_num:Int = 0
        var words_result:List<WordsResult>? = null
    }
    lateinit var binding: ActivityHandWriteOpBinding
    var mainViewModel: MainViewModel? = null
    /**
     * The cropped, scaled and possibly rotated picture; null until a crop decodes, and the one
     * bitmap both the upload and highLight use.
     */
    private var image: Bitmap? = null
    /**
     * The add dialog created last; the color and thickness launchers hand their results to it.
     */
    private var dialog: ScanAddConfirmDialog? = null
    private lateinit var cropLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectColorLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectThicknessLauncher: ActivityResultLauncher<Intent>
    /**
     * Where the crop app is told to write; set by cropImage before launching and read when the
     * crop returns.
     */
    private var cropImageUri: Uri? = null
    /**
     * Rows of the last scan: cleared when a scan starts, filled by initHW on the UI thread.
     */
    private val scanItems = mutableListOf<ScanItem>()
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHandWriteOpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        binding.actionBar.backButtonClickListener = IClickListener { finish() }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        ImmersionBar.with(this).statusBarColor(R.color.white)
            .fullScreen(false).fitsSystemWindows(true).statusBarDarkFont(true)
            .navigationBarColor(R.color.white).init()
        // 从相册选取图片
        val albumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A picked image goes straight to cropping; a cancelled pick, or one with no uri,
            // changes nothing.
            if (it.resultCode == RESULT_OK) {
                it.data?.data?.apply { cropImage(this) }
            }
        }
        // 拍照
        val photoUri = FileUtils.getFileUri(this, "picFromCamera")
        // 裁剪图片
        cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The cropped picture is read from cropImageUri, not from the returned intent, which
            // only has to be non-null.
            if (it.data != null && it.resultCode == RESULT_OK) {
                cropImageUri?.let { uri ->
                    // A crop that wrote no file, or no picture, leaves the image as it was.
                    val stream =
                        try { contentResolver.openInputStream(uri) } catch (e: FileNotFoundException) { null }
                    val bmp = BitmapFactory.decodeStream(stream) ?: return@let
                    // Scales to exactly 1024 pixels wide and keeps the aspect ratio with integer
                    // division, so a 4000x3000 crop becomes 1024x768; highLight later draws
                    // returned boxes onto this bitmap without rescaling them.
                    image = Bitmap.createScaledBitmap(bmp, 1024, bmp.height * 1024 / bmp.width, false)
                    binding.image.setImageBitmap(image)
                }
            }
        }
        // 拍照获取图片
        val takePhotoLauncher =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
                if (result) {
                    // The camera has written the photo to photoUri, and it goes through the same
                    // crop step as an album pick.
                    cropImage(photoUri)
                }
            }
        binding.cameraBtn.setOnClickListener {
            // The photo is taken only if both permissions end up granted; when the callback
            // reports a partial grant, nothing happens.
            if (!XXPermissions.isGranted(
                    this,
                    Permission.MANAGE_EXTERNAL_STORAGE,
                    Permission.CAMERA
                )
            ) {
                XXPermissions.with(this)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE, Permission.CAMERA)
                    .request { _, all ->
                        if (all) {
                            takePhotoLauncher.launch(photoUri)
                        }
                    }
            } else {
                takePhotoLauncher.launch(photoUri)
            }
        }
        binding.albumBtn.setOnClickListener {
            if (!XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
                XXPermissions.with(this).permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .request { _, all ->
                        if (all) {
                            albumLauncher.launch(
                                Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                )
                            )
                        }
                    }
            } else {
                albumLauncher.launch(
                    Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                )
            }
        }
        // Each press turns image a further 90 degrees clockwise and shows the result.
        binding.rotate.setOnClickListener {
            if (image != null) {
                image = adjustPhotoRotation(image!!)
                binding.image.setImageBitmap(image)
            } else {
                ToastUtils.show("请先选择图片")
            }
        }
        // initScan registers the color and thickness launchers, and like the other launchers here
        // they have to be registered during onCreate, before the activity is started.
        initScan()
        binding.scanListView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Every row tap, check tap or size field focus calls highLight with the row's bound
        // position, so the picture follows the row being edited.
        binding.scanListView.adapter = object : QhRecycleAdapter<ScanItem,ItemScanBinding>(scanItems, R.layout.item_scan) {
            override fun onBindItem(binding:ItemScanBinding, item: ScanItem, position: Int) {
                binding.vm = item
                binding.position = position
                binding.root.setOnClickListener {
                    this@HandWriteOpActivity.highLight(scanItems, position)
                    binding.width.requestFocus()
                }
                // Focus moves to the row root first so no size field keeps it, then the tint is
                // redrawn for this row.
                binding.isAdded.setOnClickListener{
                    binding.root.requestFocus()
                    this@HandWriteOpActivity.highLight(scanItems, position)
                }
                binding.width.setOnFocusChangeListener { v, hasFocus ->
                    if(hasFocus){
                        this@HandWriteOpActivity.highLight(scanItems, position)
                    }
                }
                binding.height.setOnFocusChangeListener { v, hasFocus ->
                    if(hasFocus){
                        this@HandWriteOpActivity.highLight(scanItems, position)
                    }
                }
                binding.count.setOnFocusChangeListener { v, hasFocus ->
                    if(hasFocus){
                        this@HandWriteOpActivity.highLight(scanItems, position)
                    }
                }
            }
        }
        // The usage page is shown with JavaScript off and no scroll bar; returning true from the
        // long-click listener consumes long presses so no text selection or context menu opens.
        binding.webView.settings.run {
            javaScriptEnabled = false
        }
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.loadUrl(GLConfigs.path("html/" + "scanUsage"))
        binding.webView.setOnLongClickListener {
            true
        }
    }
    private fun cropImage(uri: Uri?) {
        // Sends uri to an activity that handles this crop action, with read and write grants;
        // return-data false asks for the result in the EXTRA_OUTPUT file rather than as a bitmap
        // extra, which is why the result handler decodes cropImageUri.
        val intent = Intent("com.android.camera.action.CROP")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        intent.setDataAndType(uri, "image/*") //uri is the original uri of the image
        intent.putExtra(
            "crop",   //trim mode
            "true"
        )
        intent.putExtra(
            "return-data",  //whether to return data
            false
        )
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        // The crop always writes to the same scan.jpg, and any old copy is deleted first so a
        // stale crop is not decoded if the crop app writes nothing. The file is in the cache and
        // handed out as a FileProvider uri; the clip data carries the write grant to the crop app.
        val tempFile = File(cacheDir, "scan.jpg")
        if (tempFile.exists()) {
            tempFile.delete()
        }
        cropImageUri = FileUtils.getFileUri(this, "scan.jpg")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri)
        intent.clipData = ClipData.newRawUri("", cropImageUri)
        intent.putExtra("noFaceDetection", true)
        cropLauncher.launch(intent)
    }
    private fun initScan() {
        binding.startScan.setOnClickListener {
            // Checks run in order: login, then a picture, then the confirm dialog; the coin
            // balance is checked only after the user continues.
            if (!Configs.global.userAccount.isLogin()) {
                Utils.alertMessage("请先登录", this)
                return@setOnClickListener
            }
            val bitmap = image
            if (bitmap != null) {
                val dialog = ScanCheckDialog(this)
                dialog.onContinueClick = IClickListener {
                    dialog.dismiss()
                    // A missing account or coin count counts as zero, so the scan is refused.
                    if(UserAccount.global?.coins?:0 <= 0) {
                        ToastUtils.show("金币不足")
                        return@IClickListener
                    }
                    // Old rows are cleared and the add button disabled before uploading, so
                    // nothing from an earlier scan can be added while this one runs or after it
                    // fails.
                    binding.webView.visibility = View.GONE
                    binding.addBtn.isEnabled = false
                    scanItems.clear()
                    binding.scanListView.adapter?.notifyDataSetChanged()
                    val loading = XPopup.Builder(this).asLoading("正在识别...")
                    loading.show()
                    // The bitmap is encoded by QhImageUtils and sent as the multipart field file
                    // with the name scan.jpg.
                    val part = MultipartBody.Part.createFormData(
                        "file", "scan.jpg",
                        QhImageUtils.bitmapToBytes(bitmap).toRequestBody()
                    );
                    // Network and parsing run off the main thread; initHW posts its own view
                    // changes, and the loading popup is dismissed on the UI thread whether the
                    // scan succeeded or not.
                    CoroutineScope(Dispatchers.IO).launch {
                        val netService = NetService.create()
                        // A failed upload (no network, a timeout, an error status) ends like a
                        // refused scan.
                        val result = try {
                            netService.uploadScanImage(part, "scan.jpg")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // Only a reply with flag true and non-null data is parsed; the account is
                        // then fetched again, so the next scan's coin check sees a reloaded
                        // balance.
                        if (result?.flag == true) {
                            Logger.d(result.data)
                            result.data?.apply {
                                initHW(this)
                                mainViewModel?.fetchUserAccount()
                            }
                        }
                        runOnUiThread{
                            loading.dismiss()
                        }
                    }
                }

                dialog.show()
            } else {
                ToastUtils.show("请先选择图片")
            }
        }
        // 编辑颜色
        selectColorLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Results go to the ScanAddConfirmDialog the add button created last; if none has
                // been created yet, they are dropped.
                if (it.resultCode == Activity.RESULT_OK) {
                    this.dialog?.onSelectColorCallback(it.data)
                }
            }
        // 编辑厚度
        selectThicknessLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    this.dialog?.onSelectThicknessCallback(it.data)
                }
            }
        binding.addBtn.isEnabled = false
        binding.addBtn.setOnClickListener{
            // Only rows with isAdded set are passed, in a new list, so the dialog's list is
            // separate from scanItems while the row objects are shared.
            val item = scanItems.filter { it.isAdded }.toMutableList()
            this.dialog = ScanAddConfirmDialog(this, item)
            this.dialog?.setTitle("添加到 " + this.intent.extras?.get("glassListName"))
            this.dialog?.colorLauncher = this.selectColorLauncher
            this.dialog?.thicknessLauncher = this.selectThicknessLauncher
            this.dialog?.glassListId = intent.extras?.getLong("glassListID")
            this.dialog?.glassListName = intent.extras?.getString("glassListName")
            this.dialog?.show()
        }

    }

    /**
     * Runs on the IO coroutine from the scan upload, so every view change here is posted through
     * runOnUiThread; the rows are built off the main thread and added to scanItems, which the list
     * reads, on the UI thread just before notifyDataSetChanged.
     */
    internal fun initHW(res: String) {
        // fastjson maps the reply onto HWResponse by field name.
        val hwResult =
            JSONObject.parseObject(
                res,
                HWResponse::class.java
            )
        // Words are read in order and appended, space-separated, to the current row until its
        // whole trimmed text matches reg; the row is then kept and a new one started. For "1200",
        // "x800", "3" the text fails at "1200" and "1200 x800" and matches at "1200 x800 3",
        // giving one row with three boxes. Words after the last match never form a row.
        var n = ScanItem()
        val items = mutableListOf<ScanItem>()
        // reg needs a number, a gap containing one of *, x, × or X, a second number, a non-digit
        // gap and a third number, with anything before or after; on "W 1200x800 3 pcs" groups 1, 3
        // and 4 are 1200, 800 and 3.
        val reg =
            ".*?([0-9\\.]+)([^0-9\\.]*?[*x×X][^0-9\\.]*?)+?([0-9\\.]+)[^0-9\\.]+([0-9\\.]+).*?".toRegex()
        hwResult.words_result?.forEach {
            n.words.append(it.words)
            n.words.append(" ")
            n.locations.add(it.location)
            val a = n.words.toString()
            reg.matchEntire(a.trim())?.apply {
                items.add(n)
                n = ScanItem()
            }
        }
        items.forEach { it ->
            reg.matchEntire(it.words.trim())?.apply {
                // Dots are removed from each number rather than read as decimal points, so 12.5
                // becomes 125.
                it.width = this.groupValues[1].replace(".","")
                it.height = this.groupValues[3].replace(".","")
                it.count = this.groupValues[4].replace(".","")
            }
        }
        runOnUiThread {
            // Every row in items already matched reg, so this mostly fails when nothing matched,
            // though a number made only of dots also leaves a field empty; the usage page is shown
            // again in that case.
            if (!items.any { it.height != "" && it.width != "" && it.count != ""}) {
                binding.addBtn.isEnabled = false
                binding.webView.visibility = View.VISIBLE
                ToastUtils.show("无法识别，请检查格式")
                return@runOnUiThread
            }
            // scanItems changes only here on the UI thread, right before the adapter is told.
            scanItems.addAll(items)
            binding.scanListView.adapter?.notifyDataSetChanged()
            binding.addBtn.isEnabled = true
        }

    }

    /**
     * Draws on a mutable ARGB_8888 copy so image stays unmarked, and each call starts from the
     * clean picture, so only the current tint shows. Box values are used unscaled, in image's
     * pixels. index has to be a valid position in scanItems.
     */
    fun highLight(scanItems: List<ScanItem>, index: Int) {
        image?.apply {
            val bitmap = this.copy(Bitmap.Config.ARGB_8888,true)
            val canvas = Canvas(bitmap)
            // Other checked rows get a faint blue fill and unchecked rows get none; the selected
            // row is skipped here so that it is drawn once, in red, below.
            scanItems.forEachIndexed { i, item ->
                if (!item.isAdded || index == i) { return@forEachIndexed }
                item.locations.forEach {
                    val left = it.left.toFloat()
                    val top = it.top.toFloat()
                    val right = (it.left + it.width).toFloat()
                    val bottom = (it.top + it.height).toFloat()
                    var paint = Paint()
                    paint.style = Paint.Style.FILL
                    paint.color = Color.argb(50, 80, 80, 180)
                    canvas.drawRect(left, top, right, bottom, paint)
                }
            }
            // The selected row is tinted red at alpha 50 of 255 whether or not it is checked; a
            // box with left 100, top 40, width 300 and height 60 fills from (100, 40) to (400,
            // 100).
            scanItems[index].locations.forEach {
                val left = it.left.toFloat()
                val top = it.top.toFloat()
                val right = (it.left + it.width).toFloat()
                val bottom = (it.top + it.height).toFloat()
                var paint = Paint()
                paint.style = Paint.Style.FILL
                paint.color = Color.argb(50, 180, 80, 80)
                canvas.drawRect(left, top, right, bottom, paint)
            }
            // Only the view shows the tinted copy; image itself is left unchanged.
            binding.image.setImageBitmap(bitmap)
        }

    }

    /**
     * 旋转照片
     */
    private fun adjustPhotoRotation(bm: Bitmap): Bitmap? {
        // Rotates 90 degrees about the center; createBitmap fits the output to the rotated bounds,
        // so a 1024x768 picture comes back as 768x1024, with filtering on.
        val orientationDegree = 90
        val m = Matrix()
        m.setRotate(
            orientationDegree.toFloat(), bm.width.toFloat() / 2,
            bm.height.toFloat() / 2
        )
        // Returns null instead of a bitmap if the rotated copy cannot be allocated.
        return try {
            Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, m, true)
        } catch (ex: OutOfMemoryError) {
            null
        }
    }
}
