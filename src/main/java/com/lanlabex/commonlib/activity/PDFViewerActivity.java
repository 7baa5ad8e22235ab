/*
 * Opens the PDF named by the filePath intent extra in a PDFView, and offers share and print from
 * the toolbar menu. onCreate loads the file with horizontal paging that snaps to whole pages, and
 * keeps a page label current through the load and page-change callbacks. The menu handler reads
 * the same extra again and turns the path into a content Uri through FileProvider before passing
 * it to the share or print helper.
 */
package com.lanlabex.commonlib.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.lanlabex.commonlib.R;
import com.lanlabex.commonlib.databinding.ActivityPdfviewerBinding;
import com.lanlabex.commonlib.utils.FileUtils;
import com.lanlabex.commonlib.utils.PdfUtils;

import java.io.File;

public class PDFViewerActivity extends BaseAppCompatActivity {

  ActivityPdfviewerBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityPdfviewerBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setToolBar(binding.toolbar.toolbar, getString(R.string.exportPDF));
    binding.toolbar.toolbar.setBackgroundColor(Color.WHITE);

    String path = getIntent().getStringExtra("filePath");

    binding.pdfView.fromFile(new File(path))
      .enableSwipe(true) //是否允许翻页，默认是允许翻页
      .swipeHorizontal(true)//设置是否为水平滑动
      .enableDoubletap(false)//设置是否允许通过双击放大视图
      .defaultPage(0) //设置默认显示第1页
      .onLoad(totalPage -> {
        // Before any page change fires, the label starts at the first page, for example 1 / 12 for
        // a twelve-page file.
        binding.pageNumber.setText(String.format("%d / %d", 1, totalPage));
      }) //加载回调
      .onPageChange((page, pageCount) -> {
        // page is 0-based, the label 1-based.
        final String number = String.format("%d / %d", page + 1, pageCount);
        binding.pageNumber.setText(number);
      }) //翻页回调
      .enableAnnotationRendering(true) //设置是否允许渲染注释，默认为true
      .password(null) //打开pdf文件密码
      .scrollHandle(null) //滚动条
      .autoSpacing(true) //设置是否进行自动间距，默认为true
      .pageFitPolicy(FitPolicy.WIDTH)//页面按宽度适配
      .fitEachPage(false)
      .pageSnap(true) //设置显示每页的边界
      .pageFling(true) //设置一次是否翻一整页，默认为true
      .nightMode(false) //设置是否开启夜间模式
      .enableAntialiasing(true) //设置改善低分辨率设备上的渲染，默认为true
      .spacing(10)
      .load();

  }


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.pdf_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {

    int id = item.getItemId();

    String path = getIntent().getStringExtra("filePath");
    // The authority string must match a provider declared for the app, or getUriForFile throws.
    // The Uri is built for every item, even one that is neither share nor print.
    Uri uri = FileProvider.getUriForFile(this,
      "com.lanlabex.glasscutter.fileProvider",
      new File(path));

    if (id == R.id.share) {
      FileUtils.shareFile(this, uri, "application/pdf");
    } else if (id == R.id.print) {
      PdfUtils.toMopriaPrint(this, uri);
    }
    // True is returned for every item, so no item falls through to default handling.
    return true;
  }
}
