package com.lanlabex.addressselector;

/**
 * An entry of one level (province, city or county) that AddressSelector lists by name.
 */
public interface CityInterface {
    /**
     * Shown as the list text and the tab title, and compared with equals by PcaAddress.find.
     */
    String getCityName();
}
