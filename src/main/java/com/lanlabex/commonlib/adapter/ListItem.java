/*
 * Holds one menu-style row: a title, optional content and icons, a click listener and a recommend
 * flag. Every constructor ends in the five-argument one, which leaves isRecommend false. The
 * shorter forms fill content with an empty string and both icons with -1.
 */
package com.lanlabex.commonlib.adapter;

import android.view.View.OnClickListener;

public class ListItem extends BaseListItem {

  /**
   * -1 means no icon; SimpleItemAdapter then hides the icon view and sets the title margin to
   * zero.
   */
  private int icon = -1;
  private String title;
  private String content;
  /**
   * A null listener also hides the detail image in SimpleItemAdapter, which shows that image only
   * for clickable rows.
   */
  private OnClickListener clickListener;
  private boolean isRecommend;
  //detail的角标图片
  private int detailIcon = -1;

  public ListItem(String title, OnClickListener clickListener) {
    this(title, "", clickListener);
  }

  public ListItem(String title, String content, OnClickListener clickListener) {
    this(-1, title, content, clickListener);
  }

  public ListItem(int icon, String title, OnClickListener clickListener) {
    this(icon, title, "", clickListener);
  }

  public ListItem(int icon, String title, String content, int detailIcon, OnClickListener clickListener) {
    this.icon = icon;
    this.title = title;
    this.content = content;
    this.clickListener = clickListener;
    this.detailIcon = detailIcon;
    this.isRecommend = false;
  }

  public ListItem(int icon, String title, String content, OnClickListener clickListener) {
    this(icon, title, content, -1, clickListener);
  }

  public boolean isRecommend() {
    return isRecommend;
  }

  public void setRecommend(boolean recommend) {
    isRecommend = recommend;
  }

  public int getDetailIcon() {
    return detailIcon;
  }

  public void setDetailIcon(int detailIcon) {
    this.detailIcon = detailIcon;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public OnClickListener getClickListener() {
    return clickListener;
  }

  public void setClickListener(OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public int getIcon() {
    return icon;
  }

  public void setIcon(int icon) {
    this.icon = icon;
  }
}
