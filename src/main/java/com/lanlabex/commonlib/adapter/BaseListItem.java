package com.lanlabex.commonlib.adapter;

/**
 * 基类，为了兼容不同类型的实例对象
 */

public class BaseListItem {
}
