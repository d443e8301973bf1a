/*
 * Bridges QR code work to web script through ZXingHelper: making a code from text, reading a code
 * from an encoded image string, and starting a camera scan. Images cross the bridge as strings,
 * converted by QrCodeUtil's bitmapToString and stringToBitmap. Create and decode answer the
 * callback within the call, while scan answers only when the scanner reports content.
 */
package com.melvitix.framework.plugins;

import android.graphics.Bitmap;

import cn.com.csii.mobile.zxing.ZXingHelper;
import cn.com.csii.mobile.zxing.callback.ScanCallback;

import com.melvitix.core.util.QrCodeUtil;
import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.web.CSIIPlugin;

/**
 * 二维码操作类； 包含：调用扫描功能、生成二维码、二维码解码
 */
public class CPZXing extends CSIIPlugin {

	/**
	 * 二维码生成器
	 */
	public void CreateQrCode(final PluginEntity pluginEntity) {
		String str = pluginEntity.getData().toString();
		ZXingHelper helper = new ZXingHelper(pluginEntity.getActivity());
		// The plugin data's string form is the text to encode; the bitmap is turned into a string
		// before it is returned to script.
		Bitmap img = helper.createQrCode(str);
		QrCodeUtil qrCodeUtil = QrCodeUtil.getInstance();
		if (pluginEntity.getCallback() != null)
			pluginEntity.getCallback().onResult(qrCodeUtil.bitmapToString(img));
	}

	/**
	 * 二维码解码器
	 */
	public void DecodeQrCode(final PluginEntity pluginEntity) {
		String str = pluginEntity.getData().toString();
		QrCodeUtil qrCodeUtil = QrCodeUtil.getInstance();
		ZXingHelper helper = new ZXingHelper(pluginEntity.getActivity());
		// The data must be in the string form that stringToBitmap reads, which is the form
		// CreateQrCode returns, so the two calls round-trip.
		String api_sc = helper.decodeQrCode(qrCodeUtil.stringToBitmap(str));
		if (pluginEntity.getCallback() != null)
			pluginEntity.getCallback().onResult(api_sc);
	}

	/**
	 * 扫描二维码获取字符串
	 */
	public void ScanQrCode(final PluginEntity pluginEntity) {
		ZXingHelper helper = new ZXingHelper(pluginEntity.getActivity());
		// 扫描二维码
		helper.startScan(new ScanCallback() {
			@Override
			public void onScanResult(String content) {
				if (pluginEntity.getCallback() != null)
					pluginEntity.getCallback().onResult(content);
			}

		});
	}

}
