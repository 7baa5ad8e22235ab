/*
 * Shows the PDF named by the filePath intent extra as swipeable pages. onCreate builds a
 * PDFPagerAdapter for that path and sets it on the pager. onDestroy fetches the same adapter back
 * from the pager and closes it, so the two calls work as a pair.
 */
package com.lanlabex.commonlib.activity;

import android.os.Bundle;

import com.lanlabex.commonlib.databinding.ActivityPdfviewPageBinding;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

/**
 * 这个主要是通过一个库:PdfViewPager,把pdf文件分页转换为多个图片展示
 */
public class PDFViewPageActivity extends BaseAppCompatActivity {

  ActivityPdfviewPageBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityPdfviewPageBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setToolBar(binding.toolbar.toolbar);
    binding.toolbar.title.setText("PDF");

    String path = getIntent().getStringExtra("filePath");
    PDFPagerAdapter pdfPagerAdapter = new PDFPagerAdapter(this, path);
    binding.pdfView.setAdapter(pdfPagerAdapter);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    PDFPagerAdapter pagerAdapter = (PDFPagerAdapter) binding.pdfView.getAdapter();
    pagerAdapter.close();
  }
}
