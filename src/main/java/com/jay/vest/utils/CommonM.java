/*
 * Static helpers shared by the screens: a phone-number check and a short toast.
 */
package com.jay.vest.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 公共方法
 */
public class CommonM {

    /**
     * A mainland mobile number: 11 digits, 1 then 3 to 9, then nine more.
     */
    public static boolean isMobileNO(String mobiles) {
        // String.matches needs the whole text to match, so 13800000001 passes, while 12800000004
        // and a number with a space around it fail.
        return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
