package com.synelia.wheelpicker.listener;

/**
 * Receives the region confirmed in CityWheelPickerPopupWindow: the province, city and district
 * names and the district's area code.
 */
public interface OnCityWheelComfirmListener {

    void onSelected(String province, String city, String district, String areaCode);
}
