/*
 * Bridge plugin that lets the page pick a contact. SearchBySystem checks that the host activity
 * implements ActivityInterface. It then opens the system contact picker through the host's
 * result-callback launcher and gives ContactsResultCallback the activity and the entity.
 * SearchByCustom does nothing.
 */
package com.melvitix.framework.plugins;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.intf.ActivityInterface;
import com.melvitix.framework.util.Logger;
import com.melvitix.framework.web.CSIIPlugin;

/**
 * 功能描述：通讯录类
 */
public class CPContacts extends CSIIPlugin {
    public final static String TAG = "WebBridge-Contacts";

    /**
     * 自定义联系人查找(暂不做)
     */
    public void SearchByCustom(PluginEntity entity) {
    }

    /**
     * 系统联系人查找
     */
    public void SearchBySystem(PluginEntity entity) {
        ActivityInterface cPJSLinactivity = null;
        Activity activity = entity.getActivity();
        //判断activity是否为实现ActivityInterface接口
        if (ActivityInterface.class.isAssignableFrom(activity.getClass())) {
            // If the host lacks the interface, the code logs an error and returns: no picker opens
            // and the request's callback is never called.
            cPJSLinactivity = (ActivityInterface) activity;
        } else {
            Logger.error(TAG, "ActivityInterface接口转换失败，activity未实现ActivityInterface接口！");
            return;
        }
        //启动系统联系人
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        //执行跳转
        cPJSLinactivity.startActivityForResult(intent, new ContactsResultCallback(this, activity, entity));
    }


}
