package com.lanlabex.commonlib.adapter;

/**
 * 当使用ListView时，分隔符
 */

public class SeparatorListItem extends BaseListItem {
}
