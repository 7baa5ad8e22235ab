/*
 * Hosts the app's main screen: four pages in a ViewPager2 switched from a left-side expandable
 * menu, a header showing the account or a guest login prompt, and a reader that logs the contents
 * of spreadsheet files sent from other apps. onCreate runs in a fixed order: database init,
 * LiveData observers and the result launcher, UI setup (which first draws the guest header), the
 * pages and menu, the first-run agreement dialog, then the launching intent. Login state passes
 * through MainViewModel's shared LiveData: loginStatus is seeded from the stored flag, its
 * observer either fetches the account or logs out, and the userAccount observer fills the header
 * and persists the login flag.
 */
package com.lanlabex.glasscutter

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger
import com.lanlabex.commonlib.activity.BaseAppCompatActivity
import com.lanlabex.commonlib.utils.Utils
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.config.MemberType
import com.lanlabex.glasscutter.database.DBHelper
import com.lanlabex.glasscutter.databinding.FragmentCutWholeBinding
import com.lanlabex.glasscutter.login.loginlib.LoginFromOtherPhoneActivity
import com.lanlabex.glasscutter.netservice.GliderUtils
import com.lanlabex.glasscutter.ui.account.TopUpCoinActivity
import com.lanlabex.glasscutter.ui.account.UserAccountHomeActivity
import com.lanlabex.glasscutter.ui.activity.SettingActivity
import com.lanlabex.glasscutter.ui.dialog.UserProtocolTipDialog
import com.lanlabex.glasscutter.ui.fragment.CutMethodFragment
import com.lanlabex.glasscutter.ui.fragment.ExistFragment
import com.lanlabex.glasscutter.ui.fragment.HomeFragment
import com.lanlabex.glasscutter.ui.fragment.RequireFragment
import com.lanlabex.glasscutter.ui.utils.FileUriUtils
import com.lanlabex.glasscutter.ui.utils.GlassExcel
import com.lanlabex.glasscutter.viewModel.MainViewModel

/**
 * initLiveData must run before initUI and checkFirstRun, because setLogout's click handlers use
 * activityLauncher and checkFirstRun uses mainViewModel.
 */
class MainActivity : BaseAppCompatActivity() {
    /**
     * Assigned first in onCreate; the adapter and every helper below read it, so none may run
     * before onCreate.
     */
    lateinit var binding: FragmentCutWholeBinding
    private lateinit var mainViewModel: MainViewModel
    /**
     * Stays null until initLiveData registers it; settingButtonClicked and launchLoginActivity
     * dereference it with !!.
     */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentCutWholeBinding.inflate(layoutInflater)
        setContentView(binding.root)


        DBHelper.initGlobal(this)

        initLiveData()

        initUI()

        initCutWholeFragment()

        checkFirstRun()



        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = 60f
        paint.style = Paint.Style.FILL

        // receive file
        receiveFile(this.intent)

    }

    /**
     * The new intent is passed in directly, because getIntent keeps returning the original intent
     * unless setIntent is called.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        receiveFile(intent)
    }

    /**
     * 获取其他APP发来的文件
     */
    private fun receiveFile(intent: Intent) {
        val action = intent.action
        val type = intent.type

        // A MIME type must be present. ACTION_VIEW carries the file in data, while ACTION_SEND
        // carries it in EXTRA_STREAM, hence the fallback below.
        if (type != null && (action == Intent.ACTION_VIEW || action == Intent.ACTION_SEND)) {
            var uri = intent.data
            if (uri == null)
                uri = intent.getParcelableExtra(Intent.EXTRA_STREAM)

            val file = FileUriUtils.getFileFromUri(this, uri)
            // A URI that cannot be resolved to a file is silently ignored.
            if (file == null) {
                return
            }
            Logger.d(file)

            // The workbook is only logged: each sheet name, then every cell as "C<row>:<col>,
            // <cell>" with zero-based indices, so the third cell of the first row logs as "C0:2,
            // …".
            val excel = GlassExcel(file)
            for (sheet in excel.sheets()) {
                Logger.d(sheet.name())
                for ((ci, cr) in sheet.rows().withIndex()) {
                    for ((cj, cl) in cr.cells().withIndex())
                        Logger.d("C$ci:$cj, $cl")

                }
            }
        }
    }



    private fun initLiveData() {

        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        // Any change to userStatus triggers an account refetch, whatever its value.
        MainViewModel.userStatus.observe(this) {
            // userStatus is changed!
            mainViewModel.fetchUserAccount()
        }
        // A null value falls into the else branch and is treated as a logout, the same as false.
        MainViewModel.loginStatus.observe(this) {
            // loginStatus is changed!
            if (it == true) {
                /*
                loginStatus is set to true. That means the user logs in.
                 */
                MainViewModel.lastLoginState = true
                mainViewModel.fetchUserAccount()
            } else {
                MainViewModel.lastLoginState = false
                setLogout()
            }
        }
        // A non-null account marks the stored login as true and saves it, then rebinds the header:
        // the member badge opens top-up, and the name and avatar open the account page.
        MainViewModel.userAccount.observe(this) { user ->
            // userAccount changed!
            if (user == null) {
                // user is null
                setLogout()
                return@observe
            }
            Configs.global.userAccount.setLogin(true)
            Configs.global.userAccount.saveConfig()
            binding.userName.text = user.userName
            binding.vip.setImageResource(MemberType.getImageResource(user.image))
            binding.vip.setOnClickListener {
                startActivity(
                    Intent(this, TopUpCoinActivity::class.java)
                )
            }
            binding.userName.setOnClickListener {
                startActivity(Intent(this, UserAccountHomeActivity::class.java))
            }

            // The avatar path is relative; an avatarPath of "a.png" becomes
            // "userAccount/avatar/a.png" before GliderUtils loads it.
            val url = "userAccount/avatar/" + user.avatarPath
            GliderUtils.loadInto(url, binding.avatar)

            binding.avatar.setOnClickListener {
                startActivity(Intent(this, UserAccountHomeActivity::class.java))
            }
        }

        mainViewModel.adText.observe(this) {
            binding.AdText.text = it
        }
        // The ad text is requested once on each activity creation; the observer above shows
        // whatever arrives.
        mainViewModel.fetchAdText()

        /**
         * 请求启动其他Activity，启动结束后的回调callback在这里写。
         */
        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            }
        // This seeds loginStatus from the stored flag. The observers only fire once the activity
        // starts, so setLogout in initUI still sees this value: a stored login stays persisted,
        // and the account is fetched when the activity starts.
        MainViewModel.loginStatus.value = Configs.global.userAccount.isLogin()
    }

    /**
     * Resets the header to its guest state and routes name and avatar taps to the login screen.
     * Called both at startup and on logout.
     */
    private fun setLogout() {
        // user is null
        Configs.global.userAccount.setLogin(false)
        // The stored flag is cleared only for a logout or a refused token; while a stored login
        // is still being checked (at startup), the next launch must find it set.
        if (MainViewModel.loginStatus.value != true) Configs.global.userAccount.saveConfig()
        // user is null
        binding.userName.setText(R.string.loginOrRegister)
        binding.vip.setImageResource(R.drawable.ic_login_member)

        binding.userName.setOnClickListener { v: View? -> launchLoginActivity() }
        binding.avatar.setImageResource(R.drawable.ic_avatar)
        binding.avatar.setOnClickListener { v: View -> launchLoginActivity() }
    }

    /**
     * Sets a green status bar and a white navigation bar, keeps the screen on while this window is
     * visible, and draws the guest header until an account arrives.
     */
    private fun initUI() {
        // initalize statue bar color
        ImmersionBar.with(this)
            .statusBarColor(R.color.glass_green)
            .fullScreen(false)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .init()


        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        setLogout()
    }

    /**
     * Init cut whole fragment
     */
    private fun initCutWholeFragment() {
        // The four fragments are created up front, and their list order defines page indices 0 to
        // 3, which the menu listeners in LeftListViewAdapter rely on.
        val homeFragment = HomeFragment()
        val existFragment = ExistFragment()
        val requireFragment = RequireFragment()
        val cutMethodFragment = CutMethodFragment()
        // With four pages, a limit of 4 keeps every page alive, so switching pages does not
        // recreate them.
        binding.viewPager.offscreenPageLimit = 4
        // Swiping is disabled, so pages change only through setCurrentMainMenu.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                val fragments = listOf(
                    homeFragment,
                    existFragment,
                    requireFragment,
                    cutMethodFragment,
                )


                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }

        binding.setting.setOnClickListener { view: View -> this.settingButtonClicked(view) }

        /*
        创建左边栏的List
         */
        val adapter = LeftListViewAdapter()
        // Returning false leaves the list's default group-click handling in place.
        binding.leftListView.setOnGroupClickListener { _: ExpandableListView?, _: View?, _: Int, _: Long -> false }
        binding.leftListView.setGroupIndicator(null)
        binding.leftListView.setAdapter(adapter)

        // Selecting the TextView lets a marquee ellipsis scroll without focus.
        binding.AdText.isSelected = true
        binding.AdText.setOnClickListener {
            // This checks the stored login flag rather than the loginStatus LiveData.
            if (Configs.global.userAccount.isLogin())
                startActivity(Intent(this, TopUpCoinActivity::class.java))
            else
                Utils.alertMessage("请您选登录！", this)
        }

    }

    /**
     * The dialog shows only while the first-run flag is set. Cancelling closes the activity
     * without clearing the flag, so the dialog returns on the next launch; accepting clears and
     * saves the flag before notifying the view model.
     */
    private fun checkFirstRun() {

        if (Configs.global.app.isFirstRun()) {
            /*
            We must check if we need to alert user agreement.
             */

            // First run
            val tipDialog = UserProtocolTipDialog(this, this)
            tipDialog.setCancelClickListener(View.OnClickListener {
                finish()
            })
            tipDialog.setOkClickListener(View.OnClickListener {
                Configs.global.app.setFirstRun(false)
                Configs.global.app.saveConfig()
                tipDialog.cancel()

                // Tell MainViewModel that a new user come here, so the first page can fetch user account.
                mainViewModel.notifyNewUserCome()
            })
            tipDialog.show()

        }
    }

    // listener for start setting activity
    private fun settingButtonClicked(view: View) {
        activityLauncher!!.launch(Intent(this@MainActivity, SettingActivity::class.java))
    }

    private fun launchLoginActivity() {
        activityLauncher!!.launch(Intent(this@MainActivity, LoginFromOtherPhoneActivity::class.java))
    }


    override fun onDestroy() {
        super.onDestroy()

    }


    /**
     * 左边栏的Adapter。其中：
     * mainMenu是每个条目的父级，其定义了以下信息：
     * 图标， 标题， 点击时的响应事件（下面定义一般处理所有父级条目的一般方法），父级条目下面的子级条目。
     * subMenuTitles定义了不同父级条目下的子条目。
     * 父级对应的view已经定义在XML了，因此getView可以直接从资源里来。需要注意，父级的view需要根据当前的状况，比如是否选中来显示不同的背景色，因此需要在getView
     * 中根据currentMainMenu的值来决定。
     */
    inner class LeftListViewAdapter : BaseExpandableListAdapter() {
        /**
         * The index of the highlighted group. It starts at 0 to match the pager's initial page.
         */
        private var currentMainMenu = 0;

        inner class MainMenu(
            @get:DrawableRes var icon: Int,
            var title: String,
            var listener: View.OnClickListener,
            var subMenuTitle: List<String>?,
        )

        /**
         * Switches the page without animation, then redraws every group so the backgrounds follow
         * the new selection.
         */
        fun setCurrentMainMenu(index: Int) {
            binding.viewPager.setCurrentItem(index, false)
            currentMainMenu = index
            notifyDataSetChanged()
        }

        // 定义主要条目的图标、标题，以及对应要显示的页面。
        private val mainMenus: List<MainMenu> = listOf(
            MainMenu(
                R.drawable.ic_home_black_24dp,
                getString(R.string.home),
                OnClickListener { setCurrentMainMenu(0) },
                null
            ),
            MainMenu(
                R.drawable.ic_stock_layer_black_24dp,
                getString(R.string.existed),
                OnClickListener { setCurrentMainMenu(1) },
                null
            ),
            MainMenu(
                R.drawable.ic_list_black_24dp,
                getString(R.string.require),
                OnClickListener { setCurrentMainMenu(2) },
                null
            ),
            MainMenu(
                R.drawable.ic_cut_black_24dp, getString(R.string.cut),
                OnClickListener { setCurrentMainMenu(3) },
                null
            ),
        )

        /**
         * Indexed by group position, in parallel with mainMenus.
         */
        private val subMenuTitles =
            arrayOf(
                arrayOf<String>(), arrayOf<String>(), arrayOf<String>(),
                arrayOf(
                    getString(R.string.waste),
                    getString(R.string.cutMethod),
                    getString(R.string.remain),
                    getString(R.string.rubbish)
                )
            )

        override fun getGroupCount(): Int {
            return mainMenus.size
        }

        override fun getGroup(groupPosition: Int): Any {
            return mainMenus[groupPosition]
        }

        /**
         * Ids are plain positions, consistent with hasStableIds returning false.
         */
        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return childPosition.toLong()
        }

        override fun getGroupId(groupPosition: Int): Long {
            return groupPosition.toLong()
        }

        override fun getChild(groupPosition: Int, childPosition: Int): Any {
            return subMenuTitles[groupPosition][childPosition]
        }

        /**
         * A recycled convertView may have shown another group, so the icon, title, listener and
         * background are all rebound. After setCurrentMainMenu(2), group 2 is white and groups 0,
         * 1 and 3 are green.
         */
        override fun getGroupView(
            groupPosition: Int,
            isExpanded: Boolean,
            convertView: View?,
            parent: ViewGroup
        ): View {
            var view = convertView
            if (view == null) {
                val inflater = LayoutInflater.from(baseContext)
                view = inflater.inflate(R.layout.fragment_cut_whole_left_main_menu_item, null)
            }
            val icon = view!!.findViewById<ImageView>(R.id.icon)
            val title = view.findViewById<TextView>(R.id.title)
            val mainMenu = getGroup(groupPosition) as MainMenu
            // The row's own click listener carries out the page switch for its group.
            view.setOnClickListener(mainMenu.listener)
            icon.setImageResource(mainMenu.icon)
            title.text = mainMenu.title
            if (currentMainMenu == groupPosition) {
                view.setBackgroundColor(Color.WHITE)
            } else {
                view.setBackgroundColor(baseContext.getColor(R.color.glass_green))
            }
            return view
        }

        /**
         * Only reached if getChildrenCount returns more than 0; it looks up the title by group and
         * child position.
         */
        override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup
        ): View {
            var view: View? = convertView
            if (view == null) {
                // view == null, means it's the first time to show this item.
                val inflater = LayoutInflater.from(baseContext)
                view = inflater.inflate(R.layout.fragment_cut_whole_left_sub_menu_item, null)
            }
            val title = view!!.findViewById<TextView>(R.id.title)
            val s = getChild(groupPosition, childPosition) as String
            title.text = s
            return view
        }

        /**
         * Always 0, so the list never asks for child rows and the subMenuTitles entries are never
         * shown. If this changes, note that the first three subMenuTitles arrays are empty.
         */
        override fun getChildrenCount(groupPosition: Int): Int {
            return 0
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return true
        }
    }
}
