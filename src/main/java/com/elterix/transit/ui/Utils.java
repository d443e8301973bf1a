/*
 * Static helpers shared by the screens: list dividers, money and date formatting, connectivity
 * checks, toasts, and timers that lock a button or view for a while. Money moves between integer
 * cents (point) and two-decimal yuan strings. The money parsing helpers throw on non-numeric input
 * rather than returning a default.
 */
package com.elterix.transit.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {
    public static void addDivider(Context context, RecyclerView recyclerView) {
        if (context == null) {
            return;
        }
        DividerItemDecoration itemDecoration =
            new DividerItemDecoration(context, 1);
        Drawable drawable =
            context.getResources().getDrawable(R.drawable.transit_sdk_divider, null);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(itemDecoration);
    }

    public static String formatMoney(String amount) {
        // Always formats two decimals with at least one integer digit: "5" becomes "5.00" and
        // "0.5" becomes "0.50". A null or non-numeric string throws.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(Double.parseDouble(amount));
    }

    public static String formatOrderDetailsDate(String dateStr) {
        String value = "-";
        // Empty, null or unparseable input all return the placeholder "-".
        if (TextUtils.isEmpty(dateStr)) {
            return value;
        }

        try {
            // parse
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date createTime = inputFormat.parse(dateStr);

            // format
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy / MM / dd HH:mm:ss");
            value = outputFormat.format(createTime);
            return value;

        } catch (Exception e) {
            return value;
        }
    }

    public static String formatPointToYuan(int value) {
        // Converts cents to yuan: 1234 divides to 12.34 and 5 to 0.05. Dividing an int by 100 at
        // scale 2 never needs rounding.
        BigDecimal yuan = new BigDecimal(value).divide(new BigDecimal(100), 2,
            RoundingMode.HALF_UP);
        return formatMoney(yuan.toString());
    }

    public static int formatYuanToPoint(String value) {
        // intValue drops any extra fraction: "12.345" gives 1234.5 and returns 1234. Values past
        // the int range wrap.
        return new BigDecimal(value).multiply(new BigDecimal(100)).intValue();
    }

    public static void frozenButton(final Button mTvSendCode) {

        mTvSendCode.setEnabled(false);

        // Counts down 60 seconds, updating the button each second with the remaining whole
        // seconds; the button stays disabled until onFinish.
        CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSendCode.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                mTvSendCode.setEnabled(true);
                mTvSendCode.setText("重新发送");
            }
        };

        //start
        mCountDownTimer.start();
    }

    /**
     * A null context or no active network counts as disconnected.
     */
    public static boolean isConnectedNetwork(Context context) {
        boolean isConnected = false;
        if (context != null) {
            ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                isConnected = networkInfo.isAvailable();
            }
        }
        return isConnected;
    }

    public static void showToast(Context context, int resourceId) {
        if (context != null) {
            Toast.makeText(context, resourceId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, String text) {
        if (context != null) {
            if (TextUtils.isEmpty(text)) {
                // Empty text is replaced so the toast never shows blank.
                text = "Unknown";
            }
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void throttle(View view) {
        view.setClickable(false);
        // The interval equals the duration, so onTick does no useful work; the view becomes
        // clickable again after two seconds.
        new CountDownTimer(2000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                view.setClickable(true);
            }
        }.start();
    }
}
