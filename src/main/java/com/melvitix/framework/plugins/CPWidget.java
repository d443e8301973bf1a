/*
 * Offers picker dialogs to web script; DatePicker opens a DatePickerDialog configured by the
 * plugin data and passes the chosen result JSON back to the script callback.
 */
package com.melvitix.framework.plugins;

import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.web.CSIIPlugin;
import com.melvitix.framework.widget.datepicker.DatePickerDialog;

/***
 * 选择器；
 * 包含：DatePicker(日期选择器)、ListPicker(选择器)、TimePicker(时间选择器)
 */
public class CPWidget extends CSIIPlugin {
	public static String TAG = "WebBridge-CPWidget";

	// 日期选择器
	public void DatePicker(final PluginEntity pluginEntity) {
		// The dialog reads its settings from the data's string form; the result arrives later
		// through getResult and is dropped if no callback was given.
		new DatePickerDialog(pluginEntity.getActivity()).show(pluginEntity.getData().toString(),
				new OnSelectCallback() {
					@Override
					public void getResult(String rtnJson) {
						// 回调
						if (pluginEntity.getCallback() != null) {
							pluginEntity.getCallback().onResult(rtnJson);
						}
					}
				});
	}

	// 列表选择器
	public void ListPicker(PluginEntity pluginEntity) {
	}

	// 时间选择
	public void TimePicker(PluginEntity pluginEntity) {
	}

}
