/*
 * Keeps color and thickness selections, the error value, split size, on-screen display flags and
 * PDF export options, persisted per field in the preferences file "GlassGlobalConfig". Constructor
 * values act as defaults that loadConfig replaces with any stored ones. Setters change memory only
 * until saveConfig runs.
 */
package com.lanlabex.glasscutter.config;

import android.content.Context;

public class GlassGlobalConfig extends SharedPreferencesConfig {
    /**
     * Not set in the constructor, so it stays null; loadConfig then passes null as the fallback
     * and keeps null while no string is stored.
     */
    @SharedPreferencesField
    private String appDescription;
    /**
     * Also not set in the constructor, so false is its value until one is saved.
     */
    @SharedPreferencesField
    private boolean isAppliedSolution;

    /**
     * Both item IDs are set to 0 before loading, so 0 is what callers see on a fresh install.
     */
    @SharedPreferencesField
    private long glassColorItemID;

    @SharedPreferencesField
    private long glassThicknessItemID;

    /**
     * Set to 50 in the constructor and stored under the key "error".
     */
    @SharedPreferencesField
    private int error;

    @SharedPreferencesField
    private boolean isKeepWenLi;

    @SharedPreferencesField
    private int splitSize;

    @SharedPreferencesField
    private boolean isShowColor;

    @SharedPreferencesField
    private boolean isShowLNLabel;

    /**
     * Set to 6 in the constructor; that value holds whenever the key "countPerPdfPage" is absent.
     */
    @SharedPreferencesField
    private int countPerPdfPage;

    @SharedPreferencesField
    private boolean isPdfShowColor;

    @SharedPreferencesField
    private boolean isPdfShowStatisticPage;

    @SharedPreferencesField
    private boolean isPdfShowFNLabel;

    @SharedPreferencesField
    private boolean isPdfShowCompanyInfo;

    /**
     * Keys are the field names and the file is the class name, so renaming an annotated field or
     * this class means previously saved values no longer load.
     */
    public GlassGlobalConfig(Context context) {
        super(context);
        glassColorItemID = 0l;
        glassThicknessItemID = 0l;
        error = 50;
        isKeepWenLi = false;
        splitSize = 0;
        isShowColor = true;
        isShowLNLabel = true;
        countPerPdfPage = 6;
        isPdfShowColor = false;
        isPdfShowStatisticPage = true;
        isPdfShowFNLabel = true;
        isPdfShowCompanyInfo = true;
    }

    public boolean isPdfShowColor() {
        return isPdfShowColor;
    }

    public void setPdfShowColor(boolean pdfShowColor) {
        isPdfShowColor = pdfShowColor;
    }

    public boolean isPdfShowStatisticPage() {
        return isPdfShowStatisticPage;
    }

    public void setPdfShowStatisticPage(boolean pdfShowStatisticPage) {
        isPdfShowStatisticPage = pdfShowStatisticPage;
    }

    public boolean isPdfShowFNLabel() {
        return isPdfShowFNLabel;
    }

    public void setPdfShowFNLabel(boolean pdfShowFNLabel) {
        isPdfShowFNLabel = pdfShowFNLabel;
    }

    public boolean isPdfShowCompanyInfo() {
        return isPdfShowCompanyInfo;
    }

    public void setPdfShowCompanyInfo(boolean pdfShowCompanyInfo) {
        isPdfShowCompanyInfo = pdfShowCompanyInfo;
    }

    public int getCountPerPdfPage() {
        return countPerPdfPage;
    }

    public void setCountPerPdfPage(int countPerPdfPage) {
        this.countPerPdfPage = countPerPdfPage;
    }

    public boolean isShowColor() {
        return isShowColor;
    }

    public void setShowColor(boolean showColor) {
        isShowColor = showColor;
    }

    public boolean isShowLNLabel() {
        return isShowLNLabel;
    }

    public void setShowLNLabel(boolean showLNLabel) {
        isShowLNLabel = showLNLabel;
    }

    /**
     * The getter is named getKeepWenLi rather than the is-prefixed form the other flags use; the
     * stored key is still the field name "isKeepWenLi".
     */
    public boolean getKeepWenLi() {
        return isKeepWenLi;
    }

    public void setKeepWenLi(boolean keepWenLi) {
        isKeepWenLi = keepWenLi;
    }

    public int getSplitSize() {
        return splitSize;
    }

    public void setSplitSize(int splitSize) {
        this.splitSize = splitSize;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public boolean isAppliedSolution() {
        return isAppliedSolution;
    }

    public void setAppliedSolution(boolean appliedSolution) {
        isAppliedSolution = appliedSolution;
    }

    public long getGlassColorItemID() {
        return glassColorItemID;
    }

    public void setGlassColorItemID(long glassColorItemID) {
        this.glassColorItemID = glassColorItemID;
    }

    public long getGlassThicknessItemID() {
        return glassThicknessItemID;
    }

    public void setGlassThicknessItemID(long glassThicknessItemID) {
        this.glassThicknessItemID = glassThicknessItemID;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }
}
