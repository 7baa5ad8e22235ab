/*
 * Builds an A4 cutting-plan PDF from a JSON-encoded CutProject and lets the user choose its layout
 * options in this dialog. The init block restores the per-page count and check boxes from
 * Configs.global.glassGlobalConfig, and writes every change back with saveConfig so the choices
 * persist. Pressing the PDF button closes the dialog and starts a new thread that runs createPDF
 * and then viewPDF on the same path. createPDF goes through each CutProgress, may emit a
 * statistics page, and then places the solution images maxGlassPerPage at a time, with
 * addPageHeader and addPageFooter around each page.
 */
package com.lanlabex.glasscutter.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.alibaba.fastjson.JSONObject
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.io.source.ByteArrayOutputStream
import com.itextpdf.kernel.colors.Color
import com.itextpdf.kernel.colors.DeviceRgb
import com.itextpdf.kernel.font.PdfFont
import com.itextpdf.kernel.font.PdfFontFactory
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.geom.Rectangle
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.canvas.draw.DottedLine
import com.itextpdf.kernel.pdf.xobject.PdfImageXObject
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.AreaBreak
import com.itextpdf.layout.element.Cell
import com.itextpdf.layout.element.Image
import com.itextpdf.layout.element.LineSeparator
import com.itextpdf.layout.element.Paragraph
import com.itextpdf.layout.element.Table
import com.itextpdf.layout.element.Text
import com.itextpdf.layout.properties.AreaBreakType
import com.itextpdf.layout.properties.TextAlignment
import com.lanlabex.commonlib.activity.PDFViewerActivity
import com.lanlabex.commonlib.utils.FileUtils
import com.lanlabex.commonlib.utils.Utils
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.database.GlassColorItem
import com.lanlabex.glasscutter.database.GlassDepot
import com.lanlabex.glasscutter.database.GlassTypeItem
import com.lanlabex.glasscutter.databinding.DialogPdfSettingBinding
import com.lanlabex.glasscutter.netservice.bean.UserAccount
import com.lanlabex.glasscutter.netservice.glass.CutProgress
import com.lanlabex.glasscutter.netservice.glass.CutProject
import com.lanlabex.glasscutter.netservice.glass.GlassJS
import com.lanlabex.glasscutter.ui.utils.BuildUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * solutionText is the JSON that createPDF parses into a CutProject. It is captured by the button
 * listener and only read when the PDF button is pressed.
 */
class PdfSettingDialog(context: Context, solutionText: String):AlertDialog(context) {

    /**
     * These are the allowed images-per-page values, and count is the number stored in the config.
     * Six and four give a two-column grid, while two and one give a single column, as computed in
     * createPDF.
     */
    enum class CountPerPage(val count:Int){
        Count6(6),
        Count4(4),
        Count2(2),
        Count1(1),
    }
    private val binding = DialogPdfSettingBinding.inflate(layoutInflater)
    private val mColorAccent: Color = DeviceRgb(153, 204, 255)
    private val mColorBlack: Color = DeviceRgb(0, 0, 0)
    /**
     * This grey is used only for the small generator line in addPageFooter.
     */
    private val mColorBackground: Color = DeviceRgb(55, 55, 55)
    private val mHeadingFontSize = 20.0f
    private val mValueFontSize = 26.0f

    /**
     * This is the divisor for page counts and grid rows, so it must stay positive. init overwrites
     * it from the config, and setCountPerPage overwrites it on each button press.
     */
    private var maxGlassPerPage = CountPerPage.Count6.count

    /**
     * This stays null if font creation throws, and every later setFont(font) call then receives
     * null.
     */
    private var font: PdfFont? = null

    init {
        setView(binding.root)
        setTitle(R.string.pdfAndPrint)
        setIcon(R.drawable.ic_pdf_thin)

        try {
            // STSong-Light with the UniGB-UCS2-H encoding is one of iText's Asian fonts. It is
            // used for all the Chinese headings and labels in the PDF.
            font = PdfFontFactory.createFont("STSong-Light", "UniGB-UCS2-H")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // addPageHeader reads this field's text when the PDF is built and uses it as the page
        // heading.
        binding.title.setText(GlassDepot.require().selectedTitle)

        binding.cancel.setOnClickListener { this.cancel() }
        binding.toPDF.setOnClickListener {
            // The dialog closes before generation starts, and the PDF is built off the main
            // thread. viewPDF runs only after createPDF returns, whether or not createPDF caught
            // an IOException.
            this.cancel()
            Thread{
                // The file name is fixed under the app path, so each export replaces the previous
                // file.
                val pdfFile = FileUtils.getAppPath(context) +"切割方案.pdf"
                createPDF(pdfFile,solutionText, binding.isShowFN.isChecked, binding.isShowColor.isChecked)
                viewPDF(pdfFile)
            }.start()
        }
        binding.count1Btn.setOnClickListener {
            setCountPerPage(CountPerPage.Count1)
        }
        binding.count2Btn.setOnClickListener {
            setCountPerPage(CountPerPage.Count2)
        }
        binding.count4Btn.setOnClickListener {
            setCountPerPage(CountPerPage.Count4)
        }
        binding.count6Btn.setOnClickListener {
            setCountPerPage(CountPerPage.Count6)
        }

        // maxGlassPerPage always takes the stored value. The when only syncs the buttons, so a
        // stored value other than 1, 2, 4 or 6 leaves no button checked but is still used.
        maxGlassPerPage = Configs.global.glassGlobalConfig.countPerPdfPage
        when (Configs.global.glassGlobalConfig.countPerPdfPage) {
            CountPerPage.Count1.count -> binding.count1Btn.isChecked = true
            CountPerPage.Count2.count -> binding.count2Btn.isChecked = true
            CountPerPage.Count4.count -> binding.count4Btn.isChecked = true
            CountPerPage.Count6.count -> binding.count6Btn.isChecked = true
        }


        binding.isShowColor.isChecked = Configs.global.glassGlobalConfig.isPdfShowColor
        binding.isPrintStatistics.isChecked = Configs.global.glassGlobalConfig.isPdfShowStatisticPage
        binding.isShowFN.isChecked = Configs.global.glassGlobalConfig.isPdfShowFNLabel
        binding.isShowCompanyInfo.isChecked = Configs.global.glassGlobalConfig.isPdfShowCompanyInfo

        // Each check box writes straight to the shared config and saves it. isShowColor and
        // isShowFN are read once, at click time. isPrintStatistics and isShowCompanyInfo are read
        // from the binding while the pages are drawn.
        binding.isShowColor.setOnCheckedChangeListener { _, isChecked ->
            Configs.global.glassGlobalConfig.isPdfShowColor = isChecked
            Configs.global.glassGlobalConfig.saveConfig()
        }
        binding.isPrintStatistics.setOnCheckedChangeListener { _, isChecked ->
            Configs.global.glassGlobalConfig.isPdfShowStatisticPage = isChecked
            Configs.global.glassGlobalConfig.saveConfig()
        }
        binding.isShowFN.setOnCheckedChangeListener { _, isChecked ->
            Configs.global.glassGlobalConfig.isPdfShowFNLabel = isChecked
            Configs.global.glassGlobalConfig.saveConfig()
        }
        binding.isShowCompanyInfo.setOnCheckedChangeListener { _, isChecked ->
            Configs.global.glassGlobalConfig.isPdfShowCompanyInfo = isChecked
            Configs.global.glassGlobalConfig.saveConfig()
        }
    }

    /**
     * Opens the generated file in PDFViewerActivity, passing the path under the "filePath" extra.
     */
    private fun viewPDF(filePath:String){
        val intent = Intent(context, PDFViewerActivity::class.java)
        intent.putExtra("filePath", filePath)
        context.startActivity(intent)
    }

    /**
     * Parses jsonString and writes the whole document to dest in one pass. First it sums the page
     * total for the footers. Then, for each progress, it draws the optional statistics page and
     * follows it with the image pages. Only IOException is caught; it is printed, and
     * document.close is not reached on that path.
     */
    private fun createPDF(dest: String, jsonString: String, isShowFN: Boolean, isShowColor: Boolean) {
        try {
            val file = File(dest)
            if (file.exists()) {
                file.delete()
            }

            val writer = PdfWriter(FileOutputStream(dest))
            val pdfDoc = PdfDocument(writer)
            val info = pdfDoc.documentInfo
            info.setTitle("切割方案")
            info.setAuthor("切割大师")
            info.setSubject("切割方案")
            info.setKeywords("切割大师, PDF, 切割方案")
            info.setCreator("切割方案")

            val pageSize = PageSize.A4
            // The third argument turns on immediate flushing. Text placed with showTextAligned
            // goes onto whichever page is current when it is called, so each footer must be drawn
            // before the following page break.
            val document = Document(pdfDoc, pageSize, true)

            val cutResultList: CutProject = JSONObject.parseObject(jsonString, CutProject::class.java)
            var totalPage = 0;

            for (cutResult in cutResultList.cutProgressList) {
                // Page count for each progress is solutions divided by the per-page limit, rounded
                // up. For example, 7 solutions at 6 per page gives 2 pages, 6 gives 1. The total
                // is only used for the "page X of Y" footer, so it must follow the same paging
                // rules as the drawing loop below.
                var pageNum = (cutResult.cutSolutions.size + maxGlassPerPage - 1) / maxGlassPerPage
                // A statistics page adds exactly one page per progress. This total holds only
                // while the tables and notes fit on a single page.
                totalPage += pageNum

                if(binding.isPrintStatistics.isChecked){
                    totalPage += 1
                }
            }

            // 计算小图片的最大宽高
            val maxImageWidth = PageSize.A4.width - document.leftMargin * 2
            // With iText's default 36-point margins, A4 (595 x 842 points) gives a usable width of
            // 523. The height keeps 250 points back for the header and footer, leaving 592.
            val maxImageHeight = PageSize.A4.height - 250
            
            // 根据最大图片数量确定行列数
            val columns = if (maxGlassPerPage > 2) 2 else 1
            // Six per page gives 3 rows, and four gives 2 rows, both in two columns. Two per page
            // gives 2 rows and one gives 1, both in one column.
            val rows = if (maxGlassPerPage > 2) (maxGlassPerPage + 1) / 2 else maxGlassPerPage
            
            // 计算每个区域的最大尺寸
            val singleImageMaxWidth = maxImageWidth / columns  // 确保左右分布
            // At six per page, each slot is 523 / 2 = 261.5 points wide and 592 / 3 ≈ 197.3 points
            // high.
            val singleImageMaxHeight = maxImageHeight / rows

            // glassCountThisPage counts the images in the open paragraph, and page is the
            // zero-based index passed to the footer. shouldAreaBreak means the current page is
            // finished and the next content must start a new one. All three carry over from one
            // progress to the next.
            var glassCountThisPage = 0
            var page = 0
            var shouldAreaBreak = false

            for (cutResult in cutResultList.cutProgressList) {
                val allCombine = cutResult.cutSolutions.flatMap { it.allCombines() }
                // These are the distinct non-blank list names, sorted. A name's index in this list
                // decides its circled label.
                val legendList = allCombine.filter { it.listName.isNotBlank() }.map { it.listName }.distinct().sorted()

                val circledNumbers = "①②③④⑤⑥⑦⑧⑨⑩⑪⑫⑬⑭⑮⑯⑰⑱⑲⑳㉑㉒㉓㉔㉕㉖㉗㉘㉙㉚㉛㉜㉝㉞㉟㊱㊲㊳㊴㊵㊶㊷㊸㊹㊺㊻㊼㊽㊾㊿"
                // The map keeps insertion order, so the legend prints in sorted-name order. Labels
                // restart at ① for every progress.
                val legendMap = mutableMapOf<String, String>()
                legendList.take(circledNumbers.length).forEachIndexed { index, name ->
                    legendMap["标号${circledNumbers[index]}:"] = name
                }
                // Each combine's listName is replaced in place by its circled label, so the drawn
                // images show the short label. The full name appears only in the legend on the
                // statistics page. The legend must be built before this rewrite, because
                // afterwards the original names are gone. Names past the last label (more than 50
                // lists) keep their text.
                allCombine.forEach {
                    val index = legendList.indexOf(it.listName)
                    if (index in circledNumbers.indices) {
                        it.listName = circledNumbers[index].toString()
                    }
                }

                // paragraph starts as this branch's value or null. It is reassigned before the
                // first image of every page, so the null is never added to.
                var paragraph = if(binding.isPrintStatistics.isChecked){
                    // This break is needed when an earlier progress's image pages came before, so
                    // the statistics page starts on a page of its own.
                    if (shouldAreaBreak) {
                        document.add(AreaBreak(AreaBreakType.NEXT_PAGE))
                    }

                    val para = Paragraph().setTextAlignment(TextAlignment.JUSTIFIED)
                    addPageHeader(document, cutResult)
                    document.add(Paragraph(""))
                    // The bBox of the current area is the space left on the page. Its height plus
                    // the bottom margin gives the y coordinate just below the header, which is
                    // later used as the top of the notes column.
                    val rect: Rectangle = document.renderer.currentArea.bBox
                    val dHeight = rect.height
                    // The widths sum to 350 points. With the default 36-point left margin, the
                    // table ends at x = 386, just left of the notes drawn from x = 400.
                    val columnsWidth = floatArrayOf(50f,120f, 60f, 50f, 70f)
                    val table = Table(columnsWidth)
                    table.addCell(Cell().add(Paragraph("序号").setFontSize(12f).setFont(font).setFontColor(mColorBlack)).setTextAlignment(TextAlignment.CENTER))
                    table.addCell(Cell().add(Paragraph("用料(mm)").setFontSize(12f).setFont(font).setFontColor(mColorBlack)).setTextAlignment(TextAlignment.CENTER))
                    table.addCell(Cell().add(Paragraph("面积(㎡)").setFontSize(12f).setFont(font).setFontColor(mColorBlack)).setTextAlignment(TextAlignment.CENTER))
                    table.addCell(Cell().add(Paragraph("数量").setFontSize(12f).setFont(font).setFontColor(mColorBlack)).setTextAlignment(TextAlignment.CENTER))
                    table.addCell(Cell().add(Paragraph("总面积(㎡)").setFontSize(12f).setFont(font).setFontColor(mColorBlack)).setTextAlignment(TextAlignment.CENTER))
                    //增加数据
                    val sortedMaterialGlassList = cutResult.cutSolutions.map { it.glass }
                    // groupBy keeps first-seen order and makes one row per group of equal material
                    // glass objects, with value.size as that row's count.
                    val map = sortedMaterialGlassList.groupBy { it }
                    var infoRowCount = 1
                    var totalGlassCount = 0
                    var totalMaterialArea = 0.0f
                    for ((key, value) in map.entries) {
                        table.addCell(Cell().add(Paragraph("${infoRowCount++}")).setTextAlignment(TextAlignment.CENTER))
                        table.addCell(Cell().add(Paragraph("${key.width} x ${key.height}")).setTextAlignment(TextAlignment.CENTER))
                        // Areas are divided by 1,000,000 for the ㎡ column. For example, an area
                        // value of 4,465,200 prints as 4.465.
                        table.addCell(Cell().add(Paragraph(String.format("%.3f", key.area / 1000000f))).setTextAlignment(TextAlignment.CENTER))
                        table.addCell(Cell().add(Paragraph("${value.size}")).setTextAlignment(TextAlignment.CENTER))
                        totalGlassCount += value.size
                        table.addCell(Cell().add(Paragraph(String.format("%.3f", key.area * value.size / 1000000f))).setTextAlignment(TextAlignment.CENTER))
                        totalMaterialArea += (key.area * value.size / 1000000f)
                    }
                    //footer合计
                    table.addCell(Cell().add(Paragraph("合计").setFontSize(12f).setFont(font).setFontColor(mColorBlack)).setTextAlignment(TextAlignment.CENTER))
                    table.addCell(Cell().add(Paragraph("-")).setTextAlignment(TextAlignment.CENTER))
                    table.addCell(Cell().add(Paragraph("-")).setTextAlignment(TextAlignment.CENTER))
                    table.addCell(Cell().add(Paragraph("${totalGlassCount}")).setTextAlignment(TextAlignment.CENTER))
                    table.addCell(Cell().add(Paragraph(String.format("%.3f", totalMaterialArea))).setTextAlignment(TextAlignment.CENTER))

                    document.add(table)
                    document.add(Paragraph(""))

                    val columnsSolutionWidth = floatArrayOf(50f,120f, 60f, 50f, 70f)
                    val solutionTable = Table(columnsSolutionWidth)

                    solutionTable.addCell(Cell().add(Paragraph("序号").setFontSize(12f).setFont(font).setFontColor(mColorBlack)).setTextAlignment(TextAlignment.CENTER))
                    solutionTable.addCell(Cell().add(Paragraph("需求(mm)").setFontSize(12f).setFont(font).setFontColor(mColorBlack)).setTextAlignment(TextAlignment.CENTER))
                    solutionTable.addCell(Cell().add(Paragraph("面积(㎡)").setFontSize(12f).setFont(font).setFontColor(mColorBlack)).setTextAlignment(TextAlignment.CENTER))
                    solutionTable.addCell(Cell().add(Paragraph("数量").setFontSize(12f).setFont(font).setFontColor(mColorBlack)).setTextAlignment(TextAlignment.CENTER))
                    solutionTable.addCell(Cell().add(Paragraph("总面积(㎡)").setFontSize(12f).setFont(font).setFontColor(mColorBlack)).setTextAlignment(TextAlignment.CENTER))
                    //增加数据
                    val sortedSolutionGlassList = allCombine.map{ GlassJS(it.getTWidth(), it.getTHeight())}.sortedWith(compareBy({-it.width},))
                    val mapSolutionGlass = sortedSolutionGlassList.groupBy { it }
                    // The material total is saved here because totalMaterialArea is reset and then
                    // reused for the demand total. The two totals form the ratio below.
                    val materialArea = totalMaterialArea
                    infoRowCount = 1
                    totalGlassCount = 0
                    totalMaterialArea = 0.0f
                    for ((key, value) in mapSolutionGlass.entries) {
                        solutionTable.addCell(Cell().add(Paragraph("${infoRowCount++}")).setTextAlignment(TextAlignment.CENTER))
                        solutionTable.addCell(Cell().add(Paragraph("${key.width} x ${key.height}")).setTextAlignment(TextAlignment.CENTER))
                        solutionTable.addCell(Cell().add(Paragraph(String.format("%.3f", key.area / 1000000f))).setTextAlignment(TextAlignment.CENTER))
                        solutionTable.addCell(Cell().add(Paragraph("${value.size}")).setTextAlignment(TextAlignment.CENTER))
                        totalGlassCount += value.size
                        solutionTable.addCell(Cell().add(Paragraph(String.format("%.3f", key.area * value.size / 1000000f))).setTextAlignment(TextAlignment.CENTER))
                        totalMaterialArea += (key.area * value.size / 1000000f)
                    }
                    //footer合计
                    solutionTable.addCell(Cell().add(Paragraph("合计").setFontSize(12f).setFont(font).setFontColor(mColorBlack)).setTextAlignment(TextAlignment.CENTER))
                    solutionTable.addCell(Cell().add(Paragraph("-")).setTextAlignment(TextAlignment.CENTER))
                    solutionTable.addCell(Cell().add(Paragraph("-")).setTextAlignment(TextAlignment.CENTER))
                    solutionTable.addCell(Cell().add(Paragraph("${totalGlassCount}")).setTextAlignment(TextAlignment.CENTER))
                    solutionTable.addCell(Cell().add(Paragraph(String.format("%.3f", totalMaterialArea))).setTextAlignment(TextAlignment.CENTER))

                    // Each note line is drawn 20 points below the previous one, starting 20 points
                    // under the header's y.
                    var noteHeight = dHeight + document.bottomMargin
                    val topHeight = 20f
                    noteHeight -= topHeight
                    document.showTextAligned(Paragraph("注：").setFontSize(12f).setFont(font).setFontColor(mColorBlack), 400f, noteHeight, TextAlignment.LEFT)
                    noteHeight -= topHeight
                    // For example, 3.2 ㎡ of demand over 4.0 ㎡ of material prints 80.00 %. The %%
                    // in the format produces a literal percent sign.
                    document.showTextAligned(Paragraph(String.format("总优化率:   %.2f %%",totalMaterialArea * 100/materialArea)).setFontSize(10f).setFont(font).setFontColor(mColorBlack), 400f+10, noteHeight, TextAlignment.LEFT)
                    noteHeight -= topHeight
                    document.showTextAligned(Paragraph("刀口:   ${cutResultList.splitSize} mm").setFontSize(10f).setFont(font).setFontColor(mColorBlack), 400f+10, noteHeight, TextAlignment.LEFT)
                    noteHeight -= topHeight
                    document.showTextAligned(Paragraph("保持纹理:   ${if (cutResultList.isKeepWenLi) "是" else "否"}").setFontSize(10f).setFont(font).setFontColor(mColorBlack), 400f+10, noteHeight, TextAlignment.LEFT)
                    noteHeight -= topHeight
                    // This draws one line per legend entry, so many lists push the notes further
                    // down. The notes are drawn at fixed positions and do not take layout space
                    // away from the tables.
                    for ((key, value) in legendMap) {
                        document.showTextAligned(Paragraph("${key}   ${value}").setFontSize(10f).setFont(font).setFontColor(mColorBlack), 400f+10, noteHeight, TextAlignment.LEFT)
                        noteHeight -= topHeight
                    }

                    document.add(solutionTable)

                    // The footer is drawn while the statistics page is still current, and then the
                    // break starts the image pages. shouldAreaBreak is cleared so that the first
                    // image page does not add a second break.
                    addPageFooter(document, page++, totalPage)

                    document.add(AreaBreak(AreaBreakType.NEXT_PAGE))
                    shouldAreaBreak = false
                    para
                }else{
                    null
                }

                for (cutSolution in cutResult.cutSolutions) {
                    // At the first image of a page, it breaks only if the previous page was
                    // filled, then starts a new paragraph and header.
                    if(glassCountThisPage == 0){
                        // 判断是否需要插入分页
                        if (shouldAreaBreak) {
                            document.add(AreaBreak(AreaBreakType.NEXT_PAGE))
                            shouldAreaBreak = false
                        }

                        paragraph = Paragraph().setTextAlignment(TextAlignment.JUSTIFIED)

                        addPageHeader(document, cutResult)
                    }
                    // These are points per unit of glass size, computed separately so the whole
                    // glass fits its slot in each direction.
                    val imageWidth = singleImageMaxWidth / cutSolution.glass.width
                    val imageHeight = singleImageMaxHeight / cutSolution.glass.height

                    // Both scales are multiplied by 7 before rendering. The drawn width is fixed
                    // by the Image width argument below, so this factor changes only the bitmap
                    // passed in, not its size on the page.
                    val resizeScale = 7f
                    val bitmapImg = cutSolution.toImage(
                        true,
                        true,
                        null,
                        null,
                        if (isShowColor) null else -1,
                        isShowFN,
                        isShowColor,
                        imageWidth * resizeScale,
                        imageHeight * resizeScale,
                    )

                    val data = ImageDataFactory.create(bitmap2Bytes(bitmapImg, Bitmap.CompressFormat.PNG))
                    val img: PdfImageXObject = PdfImageXObject(data)

                    // Every image gets the full slot width, so in two-column layouts two images
                    // sit side by side inside the paragraph.
                    val finalImage = Image(img, singleImageMaxWidth)
                    paragraph?.add(finalImage)

                    // When a page is full, the paragraph is added and its footer drawn. The break
                    // is deferred until more content arrives, so no blank page is left after the
                    // last image.
                    glassCountThisPage++
                    if(glassCountThisPage >= maxGlassPerPage){
                        // 当前页已放满
                        document.add(paragraph)
                        addPageFooter(document, page++, totalPage)
                        glassCountThisPage = 0

                        // 设置标志，下一页需要插入分页
                        shouldAreaBreak = true
                    }
                }
                // A partly filled last page is flushed the same way. This is the rounded-up page
                // in the page count.
                if(glassCountThisPage != 0){
                    document.add(paragraph)
                    addPageFooter(document, page++, totalPage)
                    glassCountThisPage = 0
                }

                // This sends the next progress to a new page even if the last page was only partly
                // filled.
                shouldAreaBreak = true
            }

            // Closing writes the pages that are still open and finishes the file.
            document.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Returns null for a null bitmap. Android ignores the quality value 100 for PNG, which is
         * lossless.
         */
        fun bitmap2Bytes(bm: Bitmap?, format: Bitmap.CompressFormat): ByteArray? {
            if (bm == null) {
                return null
            }
            val baos = com.itextpdf.io.source.ByteArrayOutputStream()
            bm.compress(format, 100, baos)
            return baos.toByteArray()
        }
    }

    private fun addPageHeader(document: Document, cutResult: CutProgress) {
        // The heading is the dialog's title text plus a fixed suffix, drawn at mHeadingFontSize on
        // every page.
        val pageTitle = binding.title.text.toString() + " - 切割方案"
        val title: com.itextpdf.layout.element.Text = com.itextpdf.layout.element.Text(pageTitle).setFont(font).setFontSize(mHeadingFontSize).setFontColor(mColorBlack)
        val art = Paragraph(title).setTextAlignment(TextAlignment.CENTER)
        document.add(art)

        document.add(
            Paragraph(
                GlassTypeItem.fromThicknessID(cutResult.glassTypeID).title + " " +
                        GlassColorItem.fromColorItemID(cutResult.glassColorID).name
            ).setFont(font).setFontSize(14F).setFontColor(mColorBlack)
                .setTextAlignment(TextAlignment.CENTER)
        )

        val project = Paragraph()
        // This is the generation time, in the given pattern; no font is set on this Text.
        project.add(com.itextpdf.layout.element.Text(Utils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")).setTextAlignment(TextAlignment.LEFT))
        document.add(project)

        val rect: Rectangle = document.renderer.currentArea.bBox
        // The y of the company name is 6 points above the top of the space left after the
        // time-stamp line. The name is right-aligned to the right margin.
        val dHeight = rect.height + 6

        if(binding.isShowCompanyInfo.isChecked){
            // UserAccount.global must be non-null when the company box is checked. A null company
            // name prints as an empty string.
            document.showTextAligned(Paragraph(if(UserAccount.global!!.companyName == null) "" else UserAccount.global!!.companyName).setFont(font).setFontColor(mColorBlack), PageSize.A4.width - document.rightMargin, document.bottomMargin + dHeight, TextAlignment.RIGHT)
        }

        val line = DottedLine()
        val ls = LineSeparator(line).setStrokeColor(DeviceRgb(0, 0, 68))
        document.add(ls)
    }

    private fun addPageFooter(document: Document, pageNumber: Int, length: Int) {
        // pageNumber is zero-based, so index 0 with a length of 5 prints as page 1 of 5. Both
        // footer lines sit at fixed heights of 50 and 30 points above the page bottom.
        val textFooter = String.format("第%d页 / 共%d页", pageNumber + 1, length)
        document.showTextAligned(Paragraph(textFooter).setFontSize(12f).setFont(font).setFontColor(mColorBlack), PageSize.A4.width / 2f, 50f, TextAlignment.CENTER)

        document.showTextAligned(Paragraph(String.format("本页面由 %sV%s 生成",context.getString(R.string.app_name), BuildUtils.getVersionName())).setFontSize(8f).setFont(font).setFontColor(mColorBackground), PageSize.A4.width / 2f, 30f, TextAlignment.CENTER)
    }

    /**
     * The new count applies to the next createPDF call and is also saved as the default for later
     * dialogs.
     */
    private fun setCountPerPage(countPerPage:CountPerPage){
        maxGlassPerPage = countPerPage.count

        Configs.global.glassGlobalConfig.countPerPdfPage = countPerPage.count
        Configs.global.glassGlobalConfig.saveConfig()
    }

}
