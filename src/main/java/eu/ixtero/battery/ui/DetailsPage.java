/*
 * Builds a vertical list of three sensor rows plus an About row and, on each update, formats the
 * raw values into them. The constructor keeps the value TextView that addRow returns for each row,
 * so updates write to it directly without searching the tree. Clicking About opens a dialog with
 * the app name and version and then turns its message into links.
 */
package eu.ixtero.battery.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.ixtero.battery.egg.R;
import eu.ixtero.battery.model.BatteryInfo;
import eu.ixtero.battery.util.AppInfo;
import eu.ixtero.battery.util.Linkifier;
import eu.ixtero.battery.views.AboutView;
import eu.ixtero.battery.views.SensorItemView;

import java.util.Locale;

/**
 * Page 1: a row each for temperature, voltage and health, then the About row.
 */
public class DetailsPage implements PageItem {
    private final LinearLayout view;
    // Every row has the id item_details, so each value view is kept rather than looked up.
    private final TextView temperature;
    private final TextView voltage;
    private final TextView health;

    public DetailsPage(final Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        temperature = addRow(context, R.string.label_temperature, R.drawable.image_sensor_temperature);
        voltage = addRow(context, R.string.label_voltage, R.drawable.image_sensor_voltage);
        health = addRow(context, R.string.label_health, R.drawable.image_sensor_health);

        AboutView about = new AboutView(context);
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show() must run before the lookup below, because the dialog's message view only
                // exists once the dialog has been shown.
                AlertDialog dialog = new AlertDialog.Builder(context)
                        .setTitle(AppInfo.getAppName(context))
                        .setMessage(context.getString(R.string.about_message,
                                AppInfo.getVersionName(context)))
                        .show();
                Linkifier.getInstance().linkify(dialog.findViewById(android.R.id.message));
            }
        });
        view.addView(about);
    }

    /**
     * Rows are added in call order, so temperature, voltage and health sit at child indices 0, 1
     * and 2; the tests read them by those positions.
     */
    private TextView addRow(Context context, int titleId, int iconId) {
        SensorItemView row = new SensorItemView(context);
        ((TextView) row.findViewById(R.id.textview_detail_title)).setText(titleId);
        ((ImageView) row.findViewById(R.id.image_detail_icon)).setImageResource(iconId);
        view.addView(row);
        return row.findViewById(R.id.textview_detail_text);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void updateBatteryInfo(BatteryInfo info) {
        // Integer division truncates: 331 tenths gives 33C.
        temperature.setText(info.temperature / 10 + "C");
        // Locale.US keeps a dot as the separator; 4012 mV gives 4.012, shown as 4.01V.
        voltage.setText(String.format(Locale.US, "%.2fV", info.voltage / 1000f));
        String[] words = view.getResources().getStringArray(R.array.battery_health);
        // The array is indexed by the health constant itself, so its entries must follow the
        // constants' order; a value out of range, such as 99, shows the entry at the unknown
        // constant's index.
        health.setText(words[info.health >= 0 && info.health < words.length
                ? info.health : BatteryManager.BATTERY_HEALTH_UNKNOWN]);
    }
}
