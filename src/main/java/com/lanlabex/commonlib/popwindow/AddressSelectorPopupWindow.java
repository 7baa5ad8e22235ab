/*
 * Three-level address picker popup that parses the given address string into a PcaAddress tree and
 * shows its provinces in an AddressSelector. Each item click stores the pick as the current
 * province, city or county and loads the next level's list. Tab clicks reload a level's list from
 * whatever has been stored so far. Picking a county completes the address, notifies the listener
 * and closes the popup.
 */
package com.lanlabex.commonlib.popwindow;

import android.app.Activity;

import com.lanlabex.addressselector.AddressSelector;
import com.lanlabex.addressselector.PcaAddress;
import com.lanlabex.commonlib.R;

import java.util.ArrayList;

public class AddressSelectorPopupWindow extends WnPopupWindow {
    public interface IPcaAddressSelectedListener {
        void onPcaAddressSelected(PcaAddress pcaAddress);
    }

    /**
     * Shared by both handlers: item clicks write the current province, city and county into it,
     * and tab clicks read them back.
     */
    private final PcaAddress pcaAddress;

    public AddressSelectorPopupWindow(Activity activity, String address, IPcaAddressSelectedListener listener) {
        super(activity, R.layout.popup_window_address_selector);
        AddressSelector addressSelector = findViewById(R.id.address);
        this.pcaAddress = PcaAddress.parse(address);
        // Each setCities call gets a fresh ArrayList copy of the level's list.
        addressSelector.setCities(new ArrayList<>(pcaAddress.provinceList));
        addressSelector.setOnItemClickListener((selector, city, position) -> {
            // Position is the level just picked: 0 province, 1 city, 2 county.
            switch (position) {
                case 0:
                    pcaAddress.currentProvince = pcaAddress.getProvince(city.getCityName());
                    selector.setCities(new ArrayList<>(pcaAddress.currentProvince.children));
                    break;
                case 1:
                    pcaAddress.currentProvince.currentCity = pcaAddress.currentProvince.getCity(city.getCityName());
                    // A city with no children leaves the city list showing.
                    if (pcaAddress.currentProvince.currentCity.children != null) {
                        selector.setCities(new ArrayList<>(pcaAddress.currentProvince.currentCity.children));
                    }
                    break;
                case 2:
                    // The listener receives the whole tree with all three levels set, then the
                    // popup dismisses itself.
                    pcaAddress.currentProvince.currentCity.currentCounty = pcaAddress.currentProvince.currentCity.getCounty(city.getCityName());
                    if (listener != null) {
                        listener.onPcaAddressSelected(pcaAddress);
                    }
                    dismiss();
                    break;
            }
        });
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // Tabs 1 and 2 read currentProvince and currentCity, so they rely on earlier item
                // clicks having set those levels.
                switch (tab.getIndex()) {
                    case 0:
                        selector.setCities(new ArrayList<>(pcaAddress.provinceList));
                        break;
                    case 1:
                        selector.setCities(new ArrayList<>(pcaAddress.currentProvince.children));
                        break;
                    case 2:
                        selector.setCities(new ArrayList<>(pcaAddress.currentProvince.currentCity.children));
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }
        });

        setAnimationStyle(R.style.PopupAnimation);
    }
}
