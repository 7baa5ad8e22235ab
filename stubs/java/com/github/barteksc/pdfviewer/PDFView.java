// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), not served by Maven Central: only the members this app calls; renders with android.graphics.pdf.PdfRenderer.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.IOException;

/**
 * Shows a PDF file one page at a time, rendered by PdfRenderer to the view's width. Swiping along
 * the swipe axis turns pages (page numbers are 0-based); a page taller than the view scrolls
 * vertically. There is no zoom, so double tap does nothing either way.
 */
public class PDFView extends View {
    private static final String TAG = "PDFView";

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final GestureDetector gestures;
    private Configurator config;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private int pageCount;
    private int currentPage;
    private Bitmap pageBitmap;
    private int renderedPage = -1;
    private int renderedWidth;
    private float dragX;
    private float dragY;
    private float scrollY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new Gestures());
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private float spacingPx() {
        return config.spacing * getResources().getDisplayMetrics().density;
    }

    /**
     * The file is opened and onLoad is called on the calling thread before load returns; the
     * library instead decodes in a background task and reports completion later.
     */
    private void load(Configurator configurator) {
        recycle();
        config = configurator;
        paint.setAntiAlias(config.antialiasing);
        paint.setFilterBitmap(config.antialiasing);
        if (config.nightMode) {
            paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                    -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0})));
        } else {
            paint.setColorFilter(null);
        }
        setBackgroundColor(config.nightMode ? Color.BLACK : Color.LTGRAY);
        try {
            descriptor = ParcelFileDescriptor.open(config.file, ParcelFileDescriptor.MODE_READ_ONLY);
            // Below Android 15 the password is dropped, so a protected file fails to open and
            // lands in the catch; the library passes the password to its PDF engine on any
            // version.
            if (config.password != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                renderer = new PdfRenderer(descriptor, new LoadParams.Builder().setPassword(config.password).build());
            } else {
                renderer = new PdfRenderer(descriptor);
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            Log.e(TAG, "cannot open " + config.file, e);
            recycle();
            invalidate();
            return;
        }
        pageCount = renderer.getPageCount();
        currentPage = Math.max(0, Math.min(config.defaultPage, pageCount - 1));
        if (config.onLoad != null) {
            config.onLoad.loadComplete(pageCount);
        }
        invalidate();
    }

    private void recycle() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // already closed
            }
            descriptor = null;
        }
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
        renderedPage = -1;
        pageCount = 0;
    }

    /** Renders the current page at the view's width (FitPolicy.WIDTH) when it is not ready yet. */
    private Bitmap currentBitmap() {
        // Pages are always fitted to the width, whatever pageFitPolicy holds; the library also
        // fits by height or by both as the policy says.
        int width = (int) (getWidth() - 2 * spacingPx());
        if (renderer == null || pageCount == 0 || width <= 0) {
            return null;
        }
        if (renderedPage == currentPage && renderedWidth == width && pageBitmap != null) {
            return pageBitmap;
        }
        if (pageBitmap != null) {
            pageBitmap.recycle();
        }
        try (PdfRenderer.Page page = renderer.openPage(currentPage)) {
            float scale = (float) width / page.getWidth();
            pageBitmap = Bitmap.createBitmap(width, Math.max(1, (int) (page.getHeight() * scale)), Bitmap.Config.ARGB_8888);
            pageBitmap.eraseColor(Color.WHITE);
            page.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        }
        renderedPage = currentPage;
        renderedWidth = width;
        return pageBitmap;
    }

    private float maxScrollY(Bitmap bitmap) {
        return Math.max(0f, bitmap.getHeight() + 2 * spacingPx() - getHeight());
    }

    /**
     * Only the current page is drawn, and a page change replaces it; the library lays all pages
     * out in one continuous scroll and also zooms, which this view cannot do.
     */
    private void showPage(int page) {
        int target = Math.max(0, Math.min(page, pageCount - 1));
        dragX = dragY = scrollY = 0f;
        if (target != currentPage) {
            currentPage = target;
            if (config.onPageChange != null) {
                config.onPageChange.onPageChanged(currentPage, pageCount);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config == null) {
            return;
        }
        Bitmap bitmap = currentBitmap();
        if (bitmap == null) {
            return;
        }
        float spacing = spacingPx();
        float top = spacing - scrollY + dragY;
        if (bitmap.getHeight() < getHeight() - 2 * spacing) {
            top += (getHeight() - 2 * spacing - bitmap.getHeight()) / 2f;
        }
        canvas.drawBitmap(bitmap, spacing + dragX, top, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (config == null || renderer == null) {
            return super.onTouchEvent(event);
        }
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && (dragX != 0f || dragY != 0f)) {
            float drag = config.swipeHorizontal ? dragX : dragY;
            float size = config.swipeHorizontal ? getWidth() : getHeight();
            if (config.pageSnap && Math.abs(drag) > size / 3f) {
                showPage(currentPage + (drag < 0 ? 1 : -1));
            } else {
                dragX = dragY = 0f;
                invalidate();
            }
        }
        return handled || super.onTouchEvent(event);
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Bitmap bitmap = currentBitmap();
            if (bitmap == null) {
                return false;
            }
            if (config.swipeHorizontal) {
                scrollY = Math.max(0f, Math.min(maxScrollY(bitmap), scrollY + distanceY));
                if (config.swipe) {
                    dragX -= distanceX;
                }
            } else if (config.swipe && (scrollY + distanceY < 0 || scrollY + distanceY > maxScrollY(bitmap))) {
                dragY -= distanceY;
            } else {
                scrollY += distanceY;
            }
            invalidate();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!config.swipe || !config.pageFling) {
                return false;
            }
            float along = config.swipeHorizontal ? velocityX : velocityY;
            float across = config.swipeHorizontal ? velocityY : velocityX;
            if (Math.abs(along) < Math.abs(across) || (config.swipeHorizontal ? dragX : dragY) == 0f) {
                return false;
            }
            showPage(currentPage + (along < 0 ? 1 : -1));
            return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /** Collects the options for one file; load() opens it. */
    public class Configurator {
        private final File file;
        private boolean swipe = true;
        private boolean swipeHorizontal;
        private boolean doubletap = true;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private boolean annotationRendering;
        private String password;
        private ScrollHandle scrollHandle;
        private boolean autoSpacing;
        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;
        private boolean fitEachPage;
        private boolean pageSnap = true;
        private boolean pageFling = true;
        private boolean nightMode;
        private boolean antialiasing = true;
        private int spacing;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            swipeHorizontal = horizontal;
            return this;
        }

        /** There is no zoom for a double tap to toggle; kept only. */
        public Configurator enableDoubletap(boolean enable) {
            doubletap = enable;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        /** PdfRenderer's display mode always draws the annotations, so this is only kept. */
        public Configurator enableAnnotationRendering(boolean enable) {
            annotationRendering = enable;
            return this;
        }

        /** Used on Android 15 and later, where PdfRenderer can open protected files. */
        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        /** One page is shown at a time, so there is no scroll handle to draw; kept only. */
        public Configurator scrollHandle(ScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        /** Single-page display has no gaps to size automatically; kept only. */
        public Configurator autoSpacing(boolean auto) {
            autoSpacing = auto;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            pageFitPolicy = policy;
            return this;
        }

        /** Each page is fitted on its own in any case (one page at a time); kept only. */
        public Configurator fitEachPage(boolean fit) {
            fitEachPage = fit;
            return this;
        }

        /** A drag past a third of the view turns the page on release, else it snaps back. */
        public Configurator pageSnap(boolean snap) {
            pageSnap = snap;
            return this;
        }

        /** A fling turns one page. */
        public Configurator pageFling(boolean fling) {
            pageFling = fling;
            return this;
        }

        /** Inverts the page colours. */
        public Configurator nightMode(boolean night) {
            nightMode = night;
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            antialiasing = enable;
            return this;
        }

        /** Margin round the page, in dp. */
        public Configurator spacing(int dp) {
            spacing = dp;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
