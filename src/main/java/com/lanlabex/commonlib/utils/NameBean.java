/*
 * Keeps a name alongside its pinyin and the pinyin's first letter, all worked out once in the
 * constructor.
 */
package com.lanlabex.commonlib.utils;

import com.github.promeg.pinyinhelper.Pinyin;

public class NameBean {
    public String nameChinese;
    public String namePinYin;
    public String firstLetter;

    // 通过入参 中文名 构造函数 获取到 其余所有成员变量 简化用户操作
    public NameBean(String name) {
        nameChinese = name;
        namePinYin = Pinyin.toPinyin(name, "");
        // substring(0, 1) throws StringIndexOutOfBoundsException when the pinyin string is empty.
        firstLetter = namePinYin.substring(0, 1);
    }
}
