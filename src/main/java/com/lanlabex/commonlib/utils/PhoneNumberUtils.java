package com.lanlabex.commonlib.utils;

public class PhoneNumberUtils {

    /**
     * 根据用户的手机号，返回“+86 000 0000 0000”格式的手机号
     * @param phone 手机号码 字符串
     * @return 转后的手机号 字符串
     */
    public static String format(String phone) {
        // Phone needs at least 7 characters, e.g. "13812345678" gives "+86 138 1234 5678".
        return String.format("+86 %s %s %s", phone.substring(0, 3), phone.substring(3, 7), phone.substring(7));
    }

    /**
     * 根据用户的手机号，返回“000****0000”格式的手机号
     * @param phone 手机号码 字符串
     * @return 转后的手机号 字符串
     */
    public static String hide(String phone) {
        // Characters 3 to 6 are replaced by four stars.
        return String.format("%s****%s", phone.substring(0, 3), phone.substring(7));
    }

}
