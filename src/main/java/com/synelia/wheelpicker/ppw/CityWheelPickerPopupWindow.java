/*
 * The three wheels are tied by index: cities() and districts() read the current values of the
 * wheels above them, so a wheel's list always follows from the choices above it. Values only go
 * downward: a province change refills the city and district wheels, and a city change refills only
 * the district wheel. The JSON is read once, in the constructor; the region names and the
 * district's code are looked up from it again at confirm time.
 */
package com.synelia.wheelpicker.ppw;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.synelia.wheelpicker.R;
import com.synelia.wheelpicker.listener.OnCityWheelComfirmListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A popup from the bottom of the screen with three wheels: province, city and district, read from
 * assets/region.json. Turning a wheel refills the wheels after it. Confirm hands the selection to
 * the listener and closes; cancel only closes.
 */
public class CityWheelPickerPopupWindow extends PopupWindow implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    private static final String REGION_FILE = "region.json";

    private final Activity activity;
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker districtPicker;
    /**
     * An array of provinces, each with a name and a city array; each city has a name and a
     * district array; each district has a name and a code.
     */
    private final JSONArray provinces;
    private OnCityWheelComfirmListener listener;

    public CityWheelPickerPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.ppw_wheel_picker_view, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.Animation);

        provincePicker = view.findViewById(R.id.id_province);
        cityPicker = view.findViewById(R.id.id_city);
        districtPicker = view.findViewById(R.id.id_district);
        // The district wheel needs no listener, since no other wheel depends on it.
        provincePicker.setOnValueChangedListener(this);
        cityPicker.setOnValueChangedListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);

        // The wheels are filled top down: cities() reads the province wheel's value, which
        // setItems has just set to 0, and districts() then reads the city wheel's value the same
        // way.
        provinces = readRegions();
        setItems(provincePicker, provinces);
        setItems(cityPicker, cities());
        setItems(districtPicker, districts());
    }

    public void setListener(OnCityWheelComfirmListener listener) {
        this.listener = listener;
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // For example, turning the province wheel from 0 to 3 loads province 3's cities with city
        // 0 selected, and the line after then loads city 0's districts.
        if (picker == provincePicker) {
            setItems(cityPicker, cities());
        }
        // Runs for both wheels, because a new city, or a new province's first city, always brings
        // a new district list.
        setItems(districtPicker, districts());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm && listener != null) {
            // The names and code are read from the current wheel values, so confirm returns
            // exactly what the wheels show.
            JSONObject district = districts().optJSONObject(districtPicker.getValue());
            listener.onSelected(provinces.optJSONObject(provincePicker.getValue()).optString("name"),
                    cities().optJSONObject(cityPicker.getValue()).optString("name"),
                    district.optString("name"), district.optString("code"));
        }
        // Both the confirm and cancel buttons close the popup; confirm with no listener set just
        // closes.
        dismiss();
    }

    private JSONArray cities() {
        // Recomputed on each call from the province wheel's current value.
        return provinces.optJSONObject(provincePicker.getValue()).optJSONArray("city");
    }

    private JSONArray districts() {
        return cities().optJSONObject(cityPicker.getValue()).optJSONArray("district");
    }

    /**
     * Shows the names of items on the wheel and moves it back to the first one.
     */
    private void setItems(NumberPicker picker, JSONArray items) {
        String[] names = new String[items.length()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.optJSONObject(i).optString("name");
        }
        // Clears the old names before the range changes, so a shorter or longer list never indexes
        // past the previous array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // Resetting to 0 makes each refilled wheel start at its first entry, which the wheels
        // after it rely on.
        picker.setValue(0);
        // Set after the range, because setting the range can turn wrapping on again.
        picker.setWrapSelectorWheel(false);
    }

    private JSONArray readRegions() {
        // The stream is closed by try-with-resources, including when reading or parsing fails.
        try (InputStream in = activity.getAssets().open(REGION_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The bytes are decoded as UTF-8 in one go, after the whole file is read.
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            // A missing or unparsable file makes the constructor throw rather than leave the
            // wheels unfilled.
            throw new IllegalStateException("cannot read " + REGION_FILE, e);
        }
    }
}
