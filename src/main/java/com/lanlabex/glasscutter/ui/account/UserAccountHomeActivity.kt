/*
 * Builds the user account screen: header fields follow an observed account LiveData, a recycler
 * list shows sign-in and invite items loaded in a background coroutine, and a list view offers
 * four editable profile fields. A new avatar goes from the camera or gallery launcher into
 * cropImage and then to the crop launcher, which decodes the cropped file and uploads it on a
 * worker thread. A profile edit goes from a row click to an edit screen, then through one shared
 * result launcher to a blocking network update and a refetch of the account. A refused update or
 * upload calls onTokenExpired, whose login result either keeps the screen or clears the login flag
 * and finishes. loginLauncher and cropLauncher are set only in onCreate and read through !!, so
 * both helpers work only after onCreate has run.
 */
package com.lanlabex.glasscutter.ui.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ListView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger
import com.lanlabex.commonlib.activity.BaseAppCompatActivity
import com.lanlabex.commonlib.adapter.ListItem
import com.lanlabex.commonlib.adapter.SimpleItemAdapter
import com.lanlabex.commonlib.popwindow.AvatarSelectPopupWindow
import com.lanlabex.commonlib.utils.FileUtils
import com.lanlabex.commonlib.utils.Utils
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.config.DebugConfig
import com.lanlabex.glasscutter.config.GLConfigs
import com.lanlabex.glasscutter.config.MemberType
import com.lanlabex.glasscutter.databinding.ActivityUserAccountHomeBinding
import com.lanlabex.glasscutter.databinding.ItemActivityViewBinding
import com.lanlabex.glasscutter.login.loginlib.LoginFromOtherPhoneActivity
import com.lanlabex.glasscutter.netservice.GliderUtils
import com.lanlabex.glasscutter.netservice.NetService
import com.lanlabex.glasscutter.netservice.bean.UserAccount
import com.lanlabex.glasscutter.ui.bean.ActivityItem
import com.lanlabex.glasscutter.ui.databinding.QhRecycleAdapter
import com.lanlabex.glasscutter.ui.dialog.InvitePopup
import com.lanlabex.glasscutter.ui.utils.InviteImageBuilder
import com.lanlabex.glasscutter.ui.utils.QhImageUtils
import com.lanlabex.glasscutter.ui.utils.resizeWidth
import com.lanlabex.glasscutter.viewModel.MainViewModel
import com.yy.mobile.rollingtextview.strategy.Direction
import com.yy.mobile.rollingtextview.strategy.Strategy
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * setToolBar and setStatusBarColor come from BaseAppCompatActivity.
 */
class UserAccountHomeActivity : BaseAppCompatActivity() {

    /**
     * Rows of the profile list, kept as fields so the edit-result handler can write a saved value
     * back into its row; all four are assigned in onCreate.
     */
    private var addressItem: ListItem? = null
    private var companyItem: ListItem? = null
    private var introduceItem: ListItem? = null
    private var userNameItem: ListItem? = null
    /**
     * Target of the crop, set by cropImage just before the crop screen starts and read back by the
     * crop result callback to open the cropped file.
     */
    private var cropImageUri: Uri? = null
    /**
     * Camera output location from FileUtils.getFileUri; TakePicture writes the photo here and the
     * same URI is then handed to cropImage.
     */
    var imageUri: Uri? = null
    var listView: ListView? = null
    lateinit var binding: ActivityUserAccountHomeBinding
    lateinit var mainViewModel: MainViewModel
    /**
     * Assigned in onCreate; onTokenExpired dereferences it with !!.
     */
    private var loginLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Assigned in onCreate; cropImage dereferences it with !!.
     */
    private var cropLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Called from worker threads after a refused update or upload, so the alert is posted to the
     * UI thread; confirming it opens the login screen, whose result is handled by the
     * loginLauncher callback.
     */
    private fun onTokenExpired(message: String) {
        runOnUiThread {
            Utils.alertMessage(message, { _, _ ->
                loginLauncher!!.launch(
                    Intent(
                        this@UserAccountHomeActivity,
                        LoginFromOtherPhoneActivity::class.java
                    ))
            }, this@UserAccountHomeActivity)
        }
    }

    /**
     * Builds a crop request for a 1:1 area. "return-data" is false, so the cropped JPEG is written
     * to the file named by EXTRA_OUTPUT and the result callback reads that file through
     * cropImageUri. It is called from both the camera and the gallery results.
     */
    private fun cropImage(uri: Uri?) {
        val intent = Intent("com.android.camera.action.CROP")
        // Grants the crop screen read access to the source URI and write access to the output URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        intent.setDataAndType(uri, "image/*")
        //设置裁剪
        intent.putExtra("crop", "true")
        //裁剪宽高比例
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        //返回数据 设置为false
        intent.putExtra("return-data", false)
        intent.putExtra(
            "outputFormat", Bitmap.CompressFormat.JPEG.toString()
        )

        // Uri.parse(path).path drops the file scheme to give a plain file path, and any earlier
        // small.jpg there is deleted before the new crop is written.
        val path = "file:///" + Environment.getExternalStorageDirectory().path + "/small.jpg"
        val file = File(Uri.parse(path).path!!)
        if (file.exists()) file.delete()
        // Stored before the launch because the result callback opens this URI.
        cropImageUri = Uri.parse(path)
        intent.putExtra(
            MediaStore.EXTRA_OUTPUT, cropImageUri
        )
        intent.putExtra("noFaceDetection", true) // no face detection
        cropLauncher!!.launch(intent)
    }

    override
    /**
     * Every registerForActivityResult call sits in onCreate, since AndroidX accepts registration
     * only before the activity reaches STARTED.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserAccountHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar(binding.toolbar.toolbar, "用户信息")
        setStatusBarColor(
            getColor(R.color.gray_light)
        )
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        // Computed before the camera launcher is registered, because both camera launch paths
        // below pass this URI.
        imageUri = FileUtils.getFileUri(this, "picFromCamera")
        // TakePicture reports true only when a photo was saved to the given URI; only then is the
        // photo sent on to cropping.
        val getPicFromCameraLauncher = registerForActivityResult(
            ActivityResultContracts.TakePicture(),
        ) {
            if (it) {
                cropImage(imageUri)
            }
        }

        // Digits scroll upward with a carry animation when the coin count changes; the char order
        // tells the view the digit sequence, and a monospace face keeps every digit the same
        // width.
        binding.coins.charStrategy = Strategy.CarryBitAnimation(Direction.SCROLL_UP)
        binding.coins.addCharOrder("0123456789")
        binding.coins.typeface = Typeface.MONOSPACE

        // Backing list of the recycler adapter; it is added to and redrawn only inside
        // runOnUiThread blocks.
        val activities = ArrayList<ActivityItem>()
        val adapter: QhRecycleAdapter<ActivityItem, ItemActivityViewBinding> = object :
            QhRecycleAdapter<ActivityItem, ItemActivityViewBinding>(
                activities, R.layout.item_activity_view
            ) {
            override fun onBindItem(
                binding: ItemActivityViewBinding, item: ActivityItem, position: Int
            ) {
                // Hands the item to the item layout's data-binding variable, which draws the row
                // from it.
                binding.vm = item
            }

        }
        binding.activityRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.activityRecyclerView.adapter = adapter
        // Activity data is fetched on the IO dispatcher. The list is only redrawn on the UI
        // thread, through runOnUiThread. A failed call (no network, an error status) is logged
        // and ends its coroutine instead of the app.
        val networkFailed = CoroutineExceptionHandler { _, e -> e.printStackTrace() }
        CoroutineScope(Dispatchers.IO).launch(networkFailed) { 
            // The three requests below run one after another in this coroutine: the sign-in
            // activity, the allow-sign-in check, then the optional invite item.
            val result = NetService.create().fetchSignInActivity()
            if (result.flag) {
                // data is the sign-in item itself: its click handler is attached first, then the
                // item is posted to the list.
                result.data?.apply {
                    // A click sends the sign-in request on IO. A true data value shows a toast,
                    // refetches the account so the coin header updates through the observer, and
                    // disables the item. A false value shows the server message, and a false flag
                    // shows nothing.
                    this.clickListener = View.OnClickListener {
                        CoroutineScope(Dispatchers.IO).launch(networkFailed) {
                            val signInResult = NetService.create().signIn(Utils.getPhoneInfo())
                            if (signInResult.flag) {
                                if (signInResult.data == true) {
                                    ToastUtils.show("签到成功")
                                    mainViewModel.fetchUserAccount()
                                    // The flag is set on the worker thread; the redraw that shows
                                    // it is posted to the UI thread.
                                    this@apply.isEnabled = false
                                    runOnUiThread {
                                        adapter.notifyDataSetChanged()
                                    }
                                } else {
                                    ToastUtils.show(signInResult.msg)
                                }
                            }
                        }
                    }

                    runOnUiThread {
                        activities.add(this)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            // After the fetch, enabled state follows whether sign-in is allowed today, and a null
            // answer counts as not allowed. firstOrNull is used because the list stays empty when
            // the activity fetch fails. The list is changed and redrawn on the UI thread only,
            // after the item added above.
            val allowSignIn = NetService.create().isAllowSignIn()
            runOnUiThread {
                activities.firstOrNull()?.isEnabled = allowSignIn.data ?: false
                adapter.notifyDataSetChanged()
            }
            // The invite item is added only when DebugConfig.IsInviteAvailable is set.
            if (DebugConfig.IsInviteAvailable) {
                val invite = ActivityItem().also {
                    it.title = "邀请好友"
                    it.description = ""
                    it.start = System.currentTimeMillis()
                    // Ends ten days from now: 24 * 3600 * 1000 = 86,400,000 ms per day, times 10
                    // gives 864,000,000 ms; the Long literal keeps the product from overflowing
                    // Int.
                    it.end = System.currentTimeMillis() +
                            24 * 3600 * 1000L * 10
                    it.coins = 5
                    it.button = "邀请"
                    it.isEnabled = true
                    // The click draws an invite poster onto the ip_invite_1 drawable: first a code
                    // for baseUrl + "invite/" + phone number, then three text lines at x 50dp and
                    // y 1000, 1050 and 1100dp, each 50dp apart. All dp values are converted to px.
                    // If drawableToBitmap returns null, the click does nothing, and a null
                    // userName throws at !!.
                    it.clickListener = View.OnClickListener { _ ->
                        ContextCompat.getDrawable(this@UserAccountHomeActivity, R.drawable.ip_invite_1)!!
                            .let { drawable ->
                                QhImageUtils.drawableToBitmap(drawable)?.let { bitmap ->
                                    val inviteImage = InviteImageBuilder(bitmap) 
                                        .drawCode(
                                            GLConfigs.baseUrl() + "invite/" + UserAccount.global?.phoneNumber,
                                            Utils.dip2px(this@UserAccountHomeActivity, 140f),
                                            Utils.dip2px(this@UserAccountHomeActivity, 683f).toFloat(),
                                            Utils.dip2px(this@UserAccountHomeActivity, 973f).toFloat()
                                        )
                                        .drawText(
                                            "我是 ${UserAccount.global?.userName!!}",
                                            Utils.dip2px(this@UserAccountHomeActivity, 50f).toFloat(),
                                            Utils.dip2px(this@UserAccountHomeActivity, 1000f).toFloat()
                                        )
                                        .drawText(
                                            "正在使用切割大师App进行板材优化排版",
                                            Utils.dip2px(this@UserAccountHomeActivity, 50f).toFloat(),
                                            Utils.dip2px(this@UserAccountHomeActivity, 1050f).toFloat()
                                        )
                                        .drawText(
                                            "长按扫码    一起省时省料省心",
                                            Utils.dip2px(this@UserAccountHomeActivity, 50f).toFloat(),
                                            Utils.dip2px(this@UserAccountHomeActivity, 1100f).toFloat()
                                        )
                                        .toImage()
                                    // The poster, resized to 1000 px wide, is shown in an
                                    // InvitePopup; isDestroyOnDismiss(true) has XPopup release the
                                    // popup once it is dismissed.
                                    XPopup.Builder(this@UserAccountHomeActivity)
                                        .isDestroyOnDismiss(true)
                                        .asCustom(
                                            InvitePopup(this@UserAccountHomeActivity,
                                                InvitePopup.InviteContent(
                                                    "注册切割大师",
                                                    "专业板材优化APP",
                                                    inviteImage.resizeWidth(1000)
                                                )
                                            ).also {
                                                it.title = "邀请好友"
                                            })
                                        .show()
                                }
                            }
                    }
                }
                runOnUiThread {
                    activities.add(invite)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // Each account emission refreshes the header: ID, avatar, coins, member badge, expiry and
        // the four limit labels; a null account leaves the header unchanged.
        MainViewModel.userAccount.observe(this) { account ->
            account?.apply {
                binding.phoneNum.text = "ID: ${this.phoneNumber}"
                // Relative avatar path; GliderUtils receives only this part of the address.
                val url = "userAccount/avatar/${account.avatarPath}" 
                binding.avatar.apply {
                    GliderUtils.loadInto(url, this)
                }
                binding.coins.text = "${coins}"
                binding.memberLevelImage.setImageResource(MemberType.getImageResource(image))
                binding.memberExpireDate.text = expireTimeText
                binding.existedCountLabel.text =
                    "块数最多 ${account.stockLimitCount} 块"
                binding.existedTypesLabel.text =
                    "种类最多 ${account.stockLimitTypes} 种"
                binding.requireCountLabel.text =
                    "块数最多 ${account.requireLimitCount} 块"
                binding.requireTypesLabel.text =
                    "种类最多 ${account.requireLimitTypes} 种"
                // userType 1 selects the first upgrade label and any other value selects the
                // second, the same rule used for the first draw below.
                if (this.userType == 1) binding.upgrade.text = "开通会员"
                else binding.upgrade.text = "续费/升级"
            }
        }
        // On RESULT_OK, the picked image URI from the result Intent goes to cropImage; a cancelled
        // pick or a missing URI ends here.
        val galleryLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.apply {
                    this.data?.apply {
                        cropImage(this)
                    }
                }
            }
        }
        // Result of the login screen: anything but RESULT_OK clears the global login flag and
        // closes this screen, and RESULT_OK leaves it open.
        loginLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                Configs.global.userAccount.isLogin = false
                finish()
            }
        }
        // A crop result without an Intent is ignored, so nothing is decoded or uploaded.
        cropLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.data == null) return@registerForActivityResult
            try {
                // The bitmap is decoded on the main thread, and only the encode and upload run on
                // the worker thread. A missing crop file raises FileNotFoundException, which the
                // outer catch handles; a file that is no picture also ends here, with nothing
                // sent.
                val bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(cropImageUri!!))
                    ?: return@registerForActivityResult
                // The upload runs on a plain thread because execute() blocks until the response
                // arrives.
                Thread {
                    try {
                        val data = QhImageUtils.bitmapToBytes(bitmap)
                        // The JPEG-cropped bitmap is re-encoded by bitmapToBytes and sent as form
                        // field "file" with file name "avatar.png"; the second argument "avatar"
                        // goes as the image path.
                        val photo = MultipartBody.Part.createFormData(
                            "file",
                            "avatar.png",
                            data.toRequestBody()
                        )
                        val imagePath = "avatar"
                        val response = NetService.create().updateAvatar(photo, imagePath).execute()
                        val body = response.body()
                        // Only a body whose flag is true counts as success. Any other body, or
                        // none (an error status), is treated as an expired session and sends the
                        // user to log in again.
                        if (body?.flag == true) {
                            // On success the new bitmap is shown, saved locally as avatar.jpg, and
                            // userStatus gets the current time so its observers see a changed
                            // value.
                            runOnUiThread {
                                binding.avatar.setImageBitmap(bitmap)
                                FileUtils.saveDiskBitmap(this, bitmap, "avatar.jpg")
                                MainViewModel.userStatus.value = System.currentTimeMillis()
                            }
                        } else {
                            Logger.d(body?.msg)
                            onTokenExpired("请重新登录！")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }.start()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
        // Tapping the avatar offers camera or album through a bottom popup; both choices end in
        // cropImage.
        binding.avatar.setOnClickListener {
            val selectPopupWindow = AvatarSelectPopupWindow(this@UserAccountHomeActivity,
                object : AvatarSelectPopupWindow.ISelectMethodListener {
                    // The camera needs both storage and camera permission. When they are missing,
                    // a permission request is made and the camera starts only if every requested
                    // permission was granted.
                    override fun onCameraMethod() {
                        // 拍照
                        if (!XXPermissions.isGranted(
                                this@UserAccountHomeActivity,
                                Permission.MANAGE_EXTERNAL_STORAGE,
                                Permission.CAMERA
                            )
                        ) {
                            XXPermissions.with(this@UserAccountHomeActivity)
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE,
                                    Permission.CAMERA)
                                .request { permissions, all ->
                                    if (all) {
                                        getPicFromCameraLauncher.launch(imageUri)
                                    }
                                }
                        } else {
                            getPicFromCameraLauncher.launch(imageUri)
                        }
                    }

                    // The album needs only the storage permission and opens the system picker on
                    // the shared image collection.
                    override fun onAlbumMethod() {
                        // 从图库选取
                        if (!XXPermissions.isGranted(
                                this@UserAccountHomeActivity,
                                Permission.MANAGE_EXTERNAL_STORAGE,
                            )
                        ) {
                            XXPermissions.with(this@UserAccountHomeActivity)
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE,
                                )
                                .request { permissions, all ->
                                    if (all) {
                                        val intent = Intent(
                                            Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                        )
                                        galleryLauncher.launch(intent)
                                    }
                                }
                        } else {
                            val intent = Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            )
                            galleryLauncher.launch(intent)
                        }

                    }
                })
            // The popup is anchored to the root view, and the rest of the screen is darkened while
            // it shows.
            selectPopupWindow.showAtBottom(binding.root)
            selectPopupWindow.setBackgroundDark()
        }

        listView = findViewById(R.id.listView)
        // Adapter for the four profile rows; the edit launcher below redraws it after each saved
        // change.
        val profileAdapter = SimpleItemAdapter(this@UserAccountHomeActivity)
        // One launcher serves all four edit screens. Each screen returns the "index" it was given,
        // which selects the field to update: 0 name, 1 company, 2 address, 3 introduction. Missing
        // extras make the value throw through !!. An answer without a body (an error status) is
        // treated like a refused update.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // An Intent without "index" yields 0, so it takes the name branch; for example, an
                // address screen that dropped the extra would update the nickname.
                result.data?.apply {
                    val value = this.getStringExtra("value")
                    val index = this.getIntExtra("index", 0)
                    // Each branch starts its own thread, because the update call blocks until the
                    // server answers.
                    when (index) {
                        0 -> {
                            Thread {
                                try {
                                    val userResponse =
                                        NetService.create().updateUserName(userName = value!!)
                                            .execute()
                                    val body = userResponse.body()
                                    // Success order: refetch the account, write the value into the
                                    // row on this worker thread, then post the redraw to the UI
                                    // thread.
                                    if (body?.flag == true) {
                                        mainViewModel.fetchUserAccount()
                                        userNameItem!!.setContent(value)
                                        runOnUiThread {
                                            profileAdapter.notifyDataSetChanged()
                                        }
                                    } else {
                                        onTokenExpired("请重新登录！")
                                    }

                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }.start()
                        }
                        1 -> {
                            Thread {
                                try {
                                    val userResponse =
                                        NetService.create().updateCompanyName(companyName = value!!)
                                            .execute()
                                    val body = userResponse.body()
                                    if (body?.flag == true) {
                                        mainViewModel.fetchUserAccount()
                                        companyItem!!.setContent(value)
                                        runOnUiThread {
                                            profileAdapter.notifyDataSetChanged()
                                        }
                                    } else {
                                        onTokenExpired("请重新登录！")
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }.start()
                        }
                        2 -> {
                            Thread {
                                try {
                                    // The address result also carries "detailAddress"; if it is
                                    // absent, !! throws inside this thread.
                                    val detailAddress = this@apply.getStringExtra("detailAddress")
                                    val userResponse =
                                        NetService.create().updateCompanyAddress(
                                            companyAddress = value!!, detailAddress = detailAddress!!)
                                            .execute()
                                    val body = userResponse.body()
                                    if (body?.flag == true) {
                                        mainViewModel.fetchUserAccount()
                                        addressItem!!.setContent(value)
                                        runOnUiThread {
                                            profileAdapter.notifyDataSetChanged()
                                        }
                                    } else {
                                        onTokenExpired("请重新登录！")
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }.start()
                        }
                        3 -> {
                            Thread {
                                try {
                                    val userResponse =
                                        NetService.create().updateIntroduce(
                                            introduce = value!!)
                                            .execute()
                                    val body = userResponse.body()
                                    // On success the account is refetched and the list redrawn.
                                    if (body?.flag == true) {
                                        mainViewModel.fetchUserAccount()
                                        runOnUiThread {
                                            profileAdapter.notifyDataSetChanged()
                                        }
                                    } else {
                                        onTokenExpired("请重新登录！")
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }.start()
                        }
                    }
                }
            }
        }
        // The rows are built from UserAccount.global, which must be non-null by this point, since
        // each access uses !!.
        userNameItem = ListItem(
            "昵称",
            UserAccount.global!!.userName,
            {
                // The editor gets the current value as its hint, a title and the index that the
                // shared launcher uses to pick the field.
                Intent(this, EditTextSettingActivity::class.java).apply {
                    putExtra("hint", UserAccount.global!!.userName)
                    putExtra("title", "设置昵称")
                    putExtra("index", 0)
                    launcher.launch(this)
                }
            }
        )
        companyItem = ListItem(
            "公司名称",
            UserAccount.global!!.companyName,
            {
                Intent(this, EditTextSettingActivity::class.java).apply {
                    putExtra("hint", UserAccount.global!!.companyName)
                    putExtra("title", "设置公司名称")
                    putExtra("index", 1)
                    launcher.launch(this)
                }
            }
        )
        addressItem = ListItem(
            "地址",
            UserAccount.global!!.address,
            {
                // The address row opens the address picker and passes the current address and
                // detail address under the keys "Address" and "DetailAddress".
                Intent(this, AddressSelectSettingActivity::class.java).apply {
                    putExtra("DetailAddress", UserAccount.global!!.detailAddress)
                    putExtra("Address", UserAccount.global!!.address)
                    putExtra("title", "设置公司地址")
                    putExtra("index", 2)
                    launcher.launch(this)
                }
            }
        )
        // The introduction row is built without a content value, only a label and a click action.
        introduceItem = ListItem(
            "简介",
            {
                Intent(this, MultiEditTextSettingActivity::class.java).apply {
                    putExtra("hint", UserAccount.global!!.introduce)
                    putExtra("title", "设置公司简介")
                    putExtra("index", 3)
                    launcher.launch(this)
                }
            }
        )
        // Insertion order sets the on-screen order: name, company, address, introduction.
        profileAdapter.add(userNameItem)
        profileAdapter.add(companyItem)
        profileAdapter.add(addressItem)
        profileAdapter.add(introduceItem)
        listView?.adapter = profileAdapter


        // The charge button opens TopUpCoinActivity.
        binding.charge.setOnClickListener {
            startActivity(
                Intent(
                    this@UserAccountHomeActivity, 
                    TopUpCoinActivity::class.java
                )
            )
        }

        // Sets the label from the cached account before the observer first delivers a value, with
        // the same userType rule as the observer.
        if (UserAccount.global!!.userType == 1) binding.upgrade.text = "开通会员"
        else binding.upgrade.text = "续费/升级"
        // The upgrade button opens the same top-up screen as the charge button.
        binding.upgrade.setOnClickListener {
            startActivity(
                Intent(
                    this@UserAccountHomeActivity,
                    TopUpCoinActivity::class.java
                )
            )
        }

    }

}
