/*
 * Shows a cut project as a list of solution cards, one per cutProgress, and runs the calculation
 * that produces new projects. On creation it loads a project JSON string, parses it into a
 * CutProject and rebuilds the list through updateView. The account observer repeats this for the
 * account's phone number. A run goes from handleStartCalc to CutCheckDialog, then
 * checkStockCapacity, then MainViewModel.startCalcSolution, whose success callback stores, parses
 * and shows the result. cutProcessListeners carries the run state between these steps, and
 * cutProjectJsonString is shared by the display, the PDF export and the detail activity opened on
 * item click.
 */
package com.lanlabex.glasscutter.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import cn.hutool.core.util.StrUtil
import com.alibaba.fastjson.JSONObject
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.orhanobut.logger.Logger
import com.lanlabex.commonlib.utils.Utils
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.data.JsonGlassConfig
import com.lanlabex.glasscutter.data.JsonGlassDepot
import com.lanlabex.glasscutter.database.GlassColorItem
import com.lanlabex.glasscutter.database.GlassCutSolutionItem
import com.lanlabex.glasscutter.database.GlassDepot
import com.lanlabex.glasscutter.database.GlassTypeItem
import com.lanlabex.glasscutter.databinding.FragmentCutMethodBinding
import com.lanlabex.glasscutter.netservice.bean.UserAccount
import com.lanlabex.glasscutter.netservice.glass.CombineJS
import com.lanlabex.glasscutter.netservice.glass.CutProject
import com.lanlabex.glasscutter.ui.activity.GlassCutSolutionDisplayActivity
import com.lanlabex.glasscutter.ui.dialog.ConfirmDialog
import com.lanlabex.glasscutter.ui.dialog.CutCheckDialog
import com.lanlabex.glasscutter.ui.dialog.PdfSettingDialog
import com.lanlabex.glasscutter.ui.dialog.PopMenu
import com.lanlabex.glasscutter.ui.glass.Glass
import com.lanlabex.glasscutter.ui.glass.GlassCutSolution
import com.lanlabex.glasscutter.ui.glass.GlassCutSolutionAdapter
import com.lanlabex.glasscutter.ui.glass.GlassListOperationItem
import com.lanlabex.glasscutter.ui.glass.GlassPiece
import com.lanlabex.glasscutter.ui.glass.GlassStatisticsItem
import com.lanlabex.glasscutter.viewModel.MainViewModel
import java.util.concurrent.atomic.AtomicInteger

class CutMethodFragment :BaseFragment() {
    private lateinit var binding: FragmentCutMethodBinding
    /**
     * Set in initMenu. The run-state callbacks rename it with !!, so it must exist before any run
     * fires them.
     */
    private var calcMenuItem: GlassListOperationItem? = null
    private var applyMenuItem: GlassListOperationItem? = null
    private var glassCutMethodAdapter: GlassCutSolutionAdapter? = null
    /**
     * True from doBeforeStart until a stop. handleStartCalc reads it to decide between asking to
     * stop the run and opening the check dialog.
     */
    private var isCalcRunning = false
    /**
     * JSON text of the project now on screen. When it is null or blank, createAndViewPDF asks for
     * a calculation instead, and item clicks pass it as it stands to the display activity.
     */
    internal var cutProjectJsonString: String? = null
    internal var mainViewModel: MainViewModel? = null
    /**
     * Shared channel for run-state events. handleStartCalc and stopCalc fire them, and the
     * listener added in initCutProcessListener turns them into UI and flag changes.
     */
    internal val cutProcessListeners = CutProcessListeners()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding is assigned first because initMainAdapter, initMenu and the header setup below
        // all reach views through it.
        binding = FragmentCutMethodBinding.inflate(inflater,container,false)

        binding.header.title.setText(R.string.cutSolution)
        binding.header.icon.setImageResource(R.drawable.ic_cut_black_24dp)

        // initMainAdapter has to run before the parse further down, because updateView
        // dereferences glassCutMethodAdapter with !!.
        initViewModel()
        initMainAdapter()
        initMenu()
        initCutProcessListener()

        //读取缓存中最后的切割方案
        cutProjectJsonString =  if (UserAccount.global==null){
            // Without a global account the bundled demo asset is shown. With one, the stored
            // solution is used, and the demo is the fallback when there is no item or its solution
            // is null.
            Utils.getFromAssets(requireActivity(), "text/demo.json")
        }else{
            val solution = GlassCutSolutionItem.latest()
            solution?.solution ?: Utils.getFromAssets(requireActivity(), "text/demo.json")
        }
        // A project that fails to parse leaves the list empty, and its string is dropped so that
        // PDF export asks for a calculation instead of exporting it.
        try {
            val cutProject = JSONObject.parseObject(cutProjectJsonString, CutProject::class.java)
            updateView(cutProject)
        } catch (e: Exception) {
            e.printStackTrace()
            cutProjectJsonString = null
        }

        // The fab and the calc menu item both call handleStartCalc, so the same control starts a
        // run or offers to stop one.
        binding.fab.setOnClickListener { handleStartCalc() }

        return binding.root
    }

    /**
     * Rebuilds the whole list from one CutProject. It is called from onCreateView, the account
     * observer and the calculation success callback. The clear and the card building run on the
     * caller's thread, and only the final notify is posted through runOnUiThread.
     */
    internal fun updateView(cutProject: CutProject){
        glassCutMethodAdapter!!.clear()
        // Only updateView locks on binding here, so two overlapping calls build their cards one
        // after the other.
        synchronized(binding) {
            cutProject.cutProgressList.forEach { cutProgress ->
                val glassCutSolution = GlassCutSolution(requireActivity())
                glassCutMethodAdapter!!.add(glassCutSolution)

                glassCutSolution.glassColorID = cutProgress.glassColorID
                glassCutSolution.glassTypeID = cutProgress.glassTypeID
                glassCutSolution.isExpand = true

                // The colour is looked up once per progress and reused for every waste, remain and
                // method piece built below.
                val glassColor = GlassColorItem.fromColorItemID(cutProgress.glassColorID).color

                //用料
                val useArea = cutProgress.cutSolutions.sumOf { it.glass.area }
                //总需求
                val requireArea = cutProgress.cutSolutions.sumOf { it.totalCombineArea() }
                // These display flags are read from the global config when the card is built, so a
                // later change to the config only shows after another updateView.
                glassCutSolution.cutViewAdapter.isColorPiece = Configs.global.glassGlobalConfig.isShowColor
                glassCutSolution.cutViewAdapter.isShowLNLabel = Configs.global.glassGlobalConfig.isShowLNLabel
                with(glassCutSolution.statisticsAdapter) {
                    add(
                        GlassStatisticsItem().apply {
                            title = "用料:"
                            unit = "(m²)"
                            // Dividing by 1,000,000 gives the m² unit shown, with three decimals.
                            // For example, 2,500,000 becomes "2.500".
                            value = String.format("%.3f", (useArea / 1000000f))
                        }
                    )
                    add(
                        GlassStatisticsItem().apply {
                            title = "需求:"
                            unit = "(m²)"
                            value = String.format("%.3f", (requireArea / 1000000f))
                        }
                    )
                    add(
                        GlassStatisticsItem().apply {
                            title = "刀口:"
                            unit = "(mm)"
                            // The cut gap is shown as the raw project value with an mm unit. It is
                            // not scaled like the areas above.
                            value = cutProject.splitSize.toString()
                        }
                    )
                    add(
                        GlassStatisticsItem().apply {
                            title = "保持纹理:"
                            value = if (cutProject.isKeepWenLi) "是" else "否"
                        }
                    )

                    //标号
                    val allCombines = mutableListOf<CombineJS>().apply {
                        cutProgress.cutSolutions.forEach { addAll(it.allCombines()) }
                    }
                    // Blank names are dropped, duplicates are collapsed through the set, and the
                    // rest are sorted as strings. The numeral a name gets therefore depends on its
                    // sorted position: names B, A, B give A ① and B ②.
                    val lNames = allCombines.filter { it.listName.isNotBlank() }.map { it.listName }.toSet().toList().sorted()
                    lNames.take(50).forEachIndexed { idx, name ->
                        add(
                            GlassStatisticsItem().apply {
                                // The sorted, de-duplicated list names map to circled numerals by
                                // position, so the first name gets ① and the second ②. The string
                                // holds 50 symbols, so only the first 50 names get one.
                                title = "标号${"①②③④⑤⑥⑦⑧⑨⑩⑪⑫⑬⑭⑮⑯⑰⑱⑲⑳㉑㉒㉓㉔㉕㉖㉗㉘㉙㉚㉛㉜㉝㉞㉟㊱㊲㊳㊴㊵㊶㊷㊸㊹㊺㊻㊼㊽㊾㊿"[idx]}:"
                                value = name
                            }
                        )
                    }
                    // This runs after the legend rows are built, so the legend keeps the full
                    // names and each combine's listName is shortened to its numeral. The lookup
                    // needs the original name, so the two steps cannot be swapped. Blank names are
                    // not in lNames and stay as they are, and so do names past the 50th.
                    allCombines.forEach {
                        val index = lNames.indexOf(it.listName)
                        if (index in 0 until 50) {
                            it.listName = "①②③④⑤⑥⑦⑧⑨⑩⑪⑫⑬⑭⑮⑯⑰⑱⑲⑳㉑㉒㉓㉔㉕㉖㉗㉘㉙㉚㉛㉜㉝㉞㉟㊱㊲㊳㊴㊵㊶㊷㊸㊹㊺㊻㊼㊽㊾㊿"[index].toString()
                        }
                    }
                }
                //废料
                val useGlass = mutableListOf<GlassPiece>()
                // Each waste map entry is a size with a count. Its width and height become one
                // GlassPiece, built with the progress colour and 150.
                cutProgress.getWaste().glassMap.forEach {
                    useGlass.add(
                        GlassPiece().apply {
                            glass = Glass(it.key.width, it.key.height)
                            count = it.value
                            color = glassColor
                        }.build(requireActivity(), glassColor, 150)
                    )
                }
                glassCutSolution.setUseGlass(useGlass)
                // The same list object is reused below as sList, so after this clear the method
                // list starts empty.
                useGlass.clear()
                //剩余
                val rubbishList = mutableListOf<GlassPiece>()
                val remainGlass = mutableListOf<GlassPiece>()
                cutProgress.getRemain().glassMap.forEach {
                    val piece = GlassPiece().apply {
                        glass = Glass(it.key.width, it.key.height)
                        count = it.value
                        color = glassColor
                    }
                    // The remainder is split by tHeight. Above the configured error it counts as
                    // usable remain, between 0 and the error it counts as rubbish, and 0 or less
                    // is dropped. For example, with error 5, tHeight 8 is remain, 3 is rubbish and
                    // 0 is not shown.
                    if (it.key.tHeight > Configs.global.glassGlobalConfig.error) {
                        remainGlass.add(piece.build(requireActivity(), glassColor, 150))
                    } else if (it.key.tHeight > 0) {
                        rubbishList.add(piece.build(requireActivity(), glassColor, 150))
                    }
                }
                glassCutSolution.setRemainGlass(remainGlass)
                glassCutSolution.setRubbishAdapter(rubbishList)
                //方案
                val sList = useGlass
                // These counters add up the sheet count, the sheet area and the combined piece
                // area over all cut solutions of this progress.
                val countAdder = AtomicInteger()
                val areaAdder = AtomicInteger()
                val combineAreaAdder = AtomicInteger()
                cutProgress.cutSolutions.forEach {
                    val p = GlassPiece().apply {
                        glass = Glass(it.glass.width,it.glass.height)
                        count = it.glassCount()
                        color = glassColor
                        solution = it
                        optimizeRatio = it.optimizeRatio
                    }
                    sList.add(p)

                    countAdder.addAndGet(it.glassCount())
                    areaAdder.addAndGet(p.glass!!.area)
                    combineAreaAdder.addAndGet(it.totalCombineArea())
                }

                // The ratio is the combined piece area over the sheet area. For example, 3,000,000
                // over 4,000,000 gives 0.75. With no cut solutions both values are 0, and the
                // double division gives NaN instead of throwing.
                glassCutSolution.totalOptimizeRatio = combineAreaAdder.get() * 1.0 / areaAdder.get()
                glassCutSolution.setMethodAdapter(sList, countAdder.get())
            }

            // The adapter is notified once after every card is built, on the main thread whichever
            // thread called updateView.
            requireActivity().runOnUiThread {
                glassCutMethodAdapter!!.notifyDataSetChanged()
            }
        }
    }

    private fun initViewModel(){
        // The ViewModel is scoped to the activity, so everything in the same activity shares this
        // instance and its running calculation.
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        // The observer is bound to the view lifecycle. For a non-null account it shows that phone
        // number's latest saved solution. The string is assigned only after the parse succeeds, so
        // a bad record leaves both the view and cutProjectJsonString as they were.
        MainViewModel.userAccount.observe(viewLifecycleOwner){
            it?.apply {
                GlassCutSolutionItem.latest(phoneNumber)?.apply {
                    try {
                        val cutProject = JSONObject.parseObject(solution, CutProject::class.java)
                        cutProjectJsonString = solution
                        updateView(cutProject)
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    private fun initCutProcessListener(){
        // This is the single listener that maps run events to the screen: start clears the list
        // and sets the flag, after-start spins the fab and relabels the menu, and after-stop
        // undoes both.
        cutProcessListeners.addListener(object :ICutProcessListener{
            override fun onBeforeStart() {
                isCalcRunning = true
                // Old results are cleared before the new run, so cards from the previous project
                // are not shown while it computes.
                glassCutMethodAdapter!!.clear()
                glassCutMethodAdapter!!.notifyDataSetChanged()
            }

            override fun onAfterStart() {
                setStartCalcButtonAnimation()
                calcMenuItem!!.name = "停止计算"
            }

            override fun onAfterStop() {
                resetStartCalcButtonAnimation()
                calcMenuItem!!.name = "开始计算"
                isCalcRunning = false
            }

            override fun onUpdateResult() {
            }
        })
    }

    private fun initMainAdapter(){
        glassCutMethodAdapter = GlassCutSolutionAdapter(requireActivity())
        glassCutMethodAdapter!!.setCutMethodItemClickedHandler(object : GlassCutSolutionAdapter.ICutMethodItemClickedHandler{
            override fun onClicked(position: Int, itemID: Int) {
                // The bundle holds the card position, its type and colour IDs, the clicked image
                // index and the full project JSON. The display activity receives these as extras.
                Thread{
                    val glassCutMethodItem = glassCutMethodAdapter!!.getItem(position)
                    val bundle = Bundle()
                    bundle.putInt("solutionIndex",position)
                    bundle.putLong("glassTypeID", glassCutMethodItem.glassTypeID)
                    bundle.putLong("glassColorID", glassCutMethodItem.glassColorID)
                    bundle.putInt("imageIndex",itemID)
                    bundle.putString("cutProject",cutProjectJsonString)

                    val intent = Intent()
                    intent.setClass(requireActivity(), GlassCutSolutionDisplayActivity::class.java)
                    intent.putExtras(bundle)
                    requireActivity().startActivity(intent)
                }.start()
            }
        })
        binding.glassListItemsView.adapter = glassCutMethodAdapter!!
    }
    private fun initMenu() {
        calcMenuItem = GlassListOperationItem(
            R.drawable.ic_cut_black_24dp,
            getString(R.string.startCalc)
        ) { handleStartCalc() }

        val exportMenuItem = GlassListOperationItem(
            R.drawable.ic_pdf_thin,
            getString(R.string.pdfAndPrint)
        ) {
            // Exporting needs a logged-in account. Without one, only an alert is shown.
            if (!Configs.global.userAccount.isLogin){
                Utils.alertMessage("请先登录", context)
                isCalcRunning = false
                return@GlassListOperationItem
            }

            // If the permission is already granted, the PDF dialog opens straight away. Otherwise
            // it opens only when the request reports that every requested permission was granted,
            // and a denial ends the action silently.
            if (!XXPermissions.isGranted(requireActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request { _, all ->
                        if(all){
                            createAndViewPDF()
                        }
                    }
            }else{
                createAndViewPDF()
            }
        }

        // The header menu button opens this two-item pop menu anchored at the button.
        val popMenu = PopMenu(requireContext(), requireActivity()).apply {
            addMenuItem(calcMenuItem)
            addMenuItem(exportMenuItem)
        }
        binding.header.menu.setOnClickListener { popMenu.showAt(it) }
    }

    private fun createAndViewPDF(){
        // StrUtil.isNotBlank rejects null, empty and whitespace-only strings. Inside apply, this
        // is the non-null project string handed to PdfSettingDialog.
        if (StrUtil.isNotBlank(cutProjectJsonString)){
            cutProjectJsonString?.apply {
                val pdfSettingDialog = PdfSettingDialog(requireContext(),this)
                pdfSettingDialog.show()
            }
        }else{
            Utils.alertMessage("请您先进行计算",context)
        }
    }
    /**
     * 重置开始计算按钮动画
     */
    private fun resetStartCalcButtonAnimation() {
        isCalcRunning = false
        // Clearing the animation stops the spin started by setStartCalcButtonAnimation.
        binding.fab.clearAnimation()
    }

    /**
     * 设置开始计算按钮动画
     */
    private fun setStartCalcButtonAnimation() {
        val anim =
            AnimationUtils.loadAnimation(context, R.anim.rotate)
        val interpolator = LinearInterpolator()
        // A linear interpolator keeps the rotation at a constant speed instead of easing at each
        // end.
        anim.setInterpolator(interpolator)
        binding.fab.startAnimation(anim)
    }


    /**
     * Asks the ViewModel to stop checking progress and then fires doAfterStop, which resets the
     * fab, the menu label and isCalcRunning. It is used by the stop confirmation and by onError.
     */
    internal fun stopCalc(){
        mainViewModel!!.stopCheckProgress()
        cutProcessListeners.doAfterStop()
    }
    private fun handleStartCalc() {
        if (isCalcRunning) {
            // During a run, a tap only asks for confirmation, and stopCalc runs when the user
            // confirms.
            ConfirmDialog.onStop(context,
                getText(R.string.confirmStopCalcMessage) as String) { _, _ -> stopCalc() }
        } else {
            val login = Configs.global.userAccount.isLogin
            if (!login){
                Utils.alertMessage("请先登录", context)
                isCalcRunning = false
                return
            }
            // Even when the config says the user is logged in, a null global account ends the
            // handler with no message.
            val userAccount = UserAccount.global ?: return
            // Both depots are captured now, before the dialog shows, so edits made while the
            // dialog is open are not part of this run.
            val jsonGlassDepot = GlassDepot.stock().allToJsonGlassDepot()
            val jsonGlassDepot2 = GlassDepot.require().selectedToJsonGlassDepot()
            val cutCheckDialog = CutCheckDialog(context)
            cutCheckDialog.coins = userAccount.coins
            cutCheckDialog.stockCount = jsonGlassDepot.count.toString()
            // A count equal to the limit is still valid. With a limit of 100, 100 pieces pass and
            // 101 do not.
            cutCheckDialog.stockValid = jsonGlassDepot.count <= userAccount.stockLimitCount
            cutCheckDialog.stockMaxCount = userAccount.stockLimitCount
            cutCheckDialog.stockArea = jsonGlassDepot.totalArea().toString()
            cutCheckDialog.requireArea = jsonGlassDepot2.totalArea().toString()
            cutCheckDialog.requireCount = jsonGlassDepot2.count.toString()
            cutCheckDialog.requireMaxCount = userAccount.requireLimitCount
            cutCheckDialog.requireValid = jsonGlassDepot2.count <= userAccount.requireLimitCount
            cutCheckDialog.userType = userAccount.userTypeName
            cutCheckDialog.keepWenLi = Configs.global.glassGlobalConfig.keepWenLi
            cutCheckDialog.splitSize = Configs.global.glassGlobalConfig.splitSize
            // Confirming closes the dialog first. The dialog's choices are saved to the global
            // config only after checkStockCapacity passes, so a rejected run leaves the config
            // unchanged.
            cutCheckDialog.setCutListener {
                cutCheckDialog.cancel()
                if (!checkStockCapacity(jsonGlassDepot, jsonGlassDepot2, userAccount)) return@setCutListener
                Configs.global.glassGlobalConfig.keepWenLi = cutCheckDialog.isKeepWenLi
                Configs.global.glassGlobalConfig.splitSize = cutCheckDialog.splitSize
                Configs.global.glassGlobalConfig.saveConfig()

                // doBeforeStart must come before the request so the list is cleared and
                // isCalcRunning is set while the run is pending. doAfterStart runs after
                // startCalcSolution returns.
                cutProcessListeners.doBeforeStart()
                val config = JsonGlassConfig()
                config.isKeepWenLi = cutCheckDialog.isKeepWenLi
                config.splitSize = cutCheckDialog.splitSize
                config.phone = Utils.getPhoneInfo()

                mainViewModel!!.startCalcSolution(jsonGlassDepot, jsonGlassDepot2, config, object :MainViewModel.CheckProgressListener{
                    // On success the new JSON replaces the shown project and is stored under the
                    // current account's phone number, with the selected requirement title as its
                    // group. It is then parsed and shown, the account is fetched again, and the
                    // run is marked stopped.
                    override fun onSuccess(cutProjectJsonString: String) {
                        val groupName = GlassDepot.require().selectedTitle
                        val userAccount = MainViewModel.userAccount
                        // The qualified name is needed because the callback parameter has the same
                        // name and would otherwise shadow the field.
                        this@CutMethodFragment.cutProjectJsonString = cutProjectJsonString
                        if (userAccount.value != null) {
                            GlassCutSolutionItem(
                                userAccount.value!!.phoneNumber,
                                groupName
                            ).apply {
                                solution = cutProjectJsonString
                            }.insert()
                        }
                        Logger.d(cutProjectJsonString)

                        val cutProject =
                            JSONObject.parseObject(cutProjectJsonString, CutProject::class.java)
                        updateView(cutProject)
                        mainViewModel!!.fetchUserAccount()
                        cutProcessListeners.doAfterStop()
                    }

                    override fun onError(message: String) {
                        ToastUtils.show(message)
                        // On failure the message is shown as a toast, and stopCalc resets the
                        // running state.
                        stopCalc()
                    }
                })
                cutProcessListeners.doAfterStart()
            }
            cutCheckDialog.show()
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing its alert and
     * returning false. The order is: empty stock area, empty requirement area, stock count over
     * the limit, requirement count over the limit, then requirement area over stock area for each
     * type and colour.
     */
    private fun checkStockCapacity(
        jsonGlassDepot: JsonGlassDepot,
        jsonGlassDepot2: JsonGlassDepot,
        userAccount: UserAccount
    ): Boolean {
        // Emptiness is judged by total area, not by piece count.
        if (jsonGlassDepot.totalArea() == 0L) {
            Utils.alertMessage(
                "库存量为空！请输入库存板材",
                { _: DialogInterface?, _: Int -> }, context
            )
            return false
        } else if (jsonGlassDepot2.totalArea() == 0L) {
            Utils.alertMessage(
                "需求量为空！请输入需求板材",
                { _: DialogInterface?, _: Int -> }, context
            )
            return false
        } else if (jsonGlassDepot.count > userAccount.stockLimitCount) {
            Utils.alertMessage(
                String.format(
                    "%s 最大库存数为 %d 块",
                    userAccount.userTypeName,
                    userAccount.stockLimitCount
                ),
                context
            )
            return false
        } else if (jsonGlassDepot2.count > userAccount.requireLimitCount) {
            Utils.alertMessage(
                String.format(
                    "%s 最大需求数为 %d 块",
                    userAccount.userTypeName,
                    userAccount.requireLimitCount
                ),
                context
            )
            return false
        }
        // Only type and colour pairs present in the requirement are checked. For each, the
        // requirement's area must not exceed the stock area of the same type and colour, otherwise
        // the alert names both.
        for (glassTypeID in jsonGlassDepot2.allGlassTypeIDs()) {
            for (glassColorID in jsonGlassDepot2.allGlassColorIDs(glassTypeID)) {
                //需求总面积大于指定厚度颜色的库存总面积
                if (jsonGlassDepot2.totalArea(glassTypeID, glassColorID) > jsonGlassDepot.totalArea(
                        glassTypeID,
                        glassColorID
                    )
                ) {
                    Utils.alertMessage(
                        String.format(
                            "%s %s %s!",
                            GlassTypeItem.fromThicknessID(glassTypeID).title,
                            GlassColorItem.fromColorItemID(glassColorID).name,
                            getString(R.string.stock_not_enough)
                        ), context
                    )
                    return false
                }
            }
        }
        // True is reached only when every check above has passed, and only then does the
        // calculation start.
        return true
    }
}
