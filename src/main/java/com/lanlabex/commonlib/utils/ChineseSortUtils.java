/*
 * Sorts NameBean items in place by namePinYin using a bubble sort that compares adjacent items and
 * swaps them when the first is larger.
 */
package com.lanlabex.commonlib.utils;

import java.util.List;

// 按中文名拼音首字母排序
public class ChineseSortUtils {

    public static void sortList(List<NameBean> list) {
        transferList(list);
    }

    /**
     * 把list传过来，然后对里面的对象属性排序
     */
    private static void transferList(List<NameBean> list) {
        // Pass i moves the largest remaining name to index size-1-i. A list of 0 or 1 items does
        // no passes.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = 0; j < list.size() - 1 - i; j++) {
                // 按首字母顺序排
                exchangeNameOrder(j, list);
            }
        }
    }

    /**
     * 按名字排序的方法
     * 把name拿出来进行比较
     * @param i index
     */
    private static void exchangeNameOrder(int i, List<NameBean> list) {
        String e1Name = list.get(i).namePinYin;
        String e2Name = list.get(i+1).namePinYin;
        // Comparison stops at the shorter length, so when one name is a prefix of the other, as
        // with "li" and "lin", the pair keeps its order.
        int len = e1Name.length()>=e2Name.length()?e2Name.length():e1Name.length();
        for (int j=0; j<len; j++){
            char c1 = e1Name.charAt(j);
            char c2 = e2Name.charAt(j);
            if (c1 < c2){
                break;
            }
            else if (c1 > c2){
                NameBean temp = list.get(i);
                list.set(i, list.get(i+1));
                list.set(i+1, temp);
                break;
            }
        }
    }
}
