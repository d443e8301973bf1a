/*
 * Turns the result of a contact pick into JSON for the web page. The returned intent's data URI is
 * queried for the contact's id and display name, then the phone table is queried by that id; both
 * values go into {"name","phone"} and on to the page's callback. An empty result or a missing
 * match gives "" or empty fields rather than an error.
 */
package com.melvitix.framework.plugins;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.melvitix.framework.callback.CallBackIntent;
import com.melvitix.framework.entity.PluginEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The contact the user picked: {"name": ..., "phone": ...} goes to the page's callback ("" if none was picked).
 */
class ContactsResultCallback implements CallBackIntent {

    private final CPContacts plugin;
    private final Activity activity;
    private final PluginEntity entity;

    ContactsResultCallback(CPContacts plugin, Activity activity, PluginEntity entity) {
        this.plugin = plugin;
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onIntent(Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        // With no URI, which is the case when the user backs out, the callback gets "" instead of
        // JSON; with no callback, both queries are skipped.
        if (uri == null || entity.getCallback() == null) {
            if (entity.getCallback() != null) {
                entity.getCallback().onResult("");
            }
            return;
        }
        String name = "";
        String phone = "";
        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // Phone numbers live in a separate table keyed by contact id; only its first row
                // is read, so a contact with several numbers reports just one.
                Cursor phones = activity.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                if (phones != null) {
                    if (phones.moveToFirst()) {
                        phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    phones.close();
                }
            }
            cursor.close();
        }
        JSONObject json = new JSONObject();
        try {
            // getString can return null for an empty column, and JSONObject.put with a null value
            // removes the key; mapping null to "" keeps both keys present.
            json.put("name", name == null ? "" : name);
            json.put("phone", phone == null ? "" : phone);
        } catch (JSONException e) {
            // keys and values are plain strings
        }
        entity.getCallback().onResult(json.toString());
    }
}
