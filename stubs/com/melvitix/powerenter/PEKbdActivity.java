// Stand-in for the PowerEnter secure keyboard SDK's keyboard screen (which no registry serves): a plain key pad
// at the bottom of the screen that types into the named field (PEJNILib) and tells the field by the broadcast
// "com.melvitix.powerenter.action.Send_msg" (PEKbdName, PEKbdInfo StartInfo / kbdchanged / CloseInfo).
package com.melvitix.powerenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;

public class PEKbdActivity extends Activity {

    private static final String ACTION = "com.melvitix.powerenter.action.Send_msg";
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "删除", "0", "完成"};

    private String name;
    private boolean closeOnMax;
    private int maxLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        name = args.getString("saEditTextName");
        closeOnMax = args.getBoolean("whenMaxCloseKbd");
        maxLength = args.getInt("maxLength");

        LinearLayout root = new LinearLayout(this);
        root.setGravity(Gravity.BOTTOM);
        GridLayout pad = new GridLayout(this);
        pad.setColumnCount(3);
        pad.setBackgroundColor(0xFFECEFF1);
        int width = getResources().getDisplayMetrics().widthPixels / 3;
        for (final String key : KEYS) {
            Button b = new Button(this);
            b.setText(key);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    press(key);
                }
            });
            pad.addView(b, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(pad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        send("StartInfo");
    }

    private void press(String key) {
        if ("完成".equals(key)) {
            finish();
            return;
        }
        if ("删除".equals(key)) {
            PEJNILib.delete(name);
        } else {
            PEJNILib.append(name, key.charAt(0));
        }
        send("kbdchanged");
        if (closeOnMax && maxLength > 0 && PEJNILib.length(name) >= maxLength) {
            finish();
        }
    }

    private void send(String info) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(getPackageName());
        intent.putExtra("PEKbdName", name);
        intent.putExtra("PEKbdInfo", info);
        intent.putExtra("PEKbdTouch", false);
        sendBroadcast(intent);
    }

    @Override
    public void finish() {
        send("CloseInfo");
        super.finish();
    }
}
