/*
 * Lets plugins drive their host activity: lifecycle hooks, launching intents with or without a
 * result callback, and a progress dialog.
 */
package com.melvitix.framework.intf;

import android.content.Intent;

import com.melvitix.framework.callback.CallBackIntent;

public interface ActivityInterface {

	void onResume();

	void onPause();

	// 跳转并通过回调接收返回结果
	void startActivityForResult(Intent intent, CallBackIntent callBack);
	
	void startActivity(Intent intent);

	void showProgressDialog(String message);

	void hideProgressDialog();

}
