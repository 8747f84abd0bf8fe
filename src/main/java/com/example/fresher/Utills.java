/*
 * Static helpers that build a 14-digit timestamp format, normalise phone numbers to a leading 254
 * form, and Base64-encode a concatenated password.
 */
package com.example.fresher;

import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utills {
    public static SimpleDateFormat getTimestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss",Locale.getDefault());

    }

    public static String sanitizePhoneNumber(String phoneNumber) {
        if(phoneNumber.equals("")) return "";
        // For example, "0712345678" (10 chars) becomes "254712345678", and "+254712345678" (13
        // chars) loses its plus sign.
        if(phoneNumber.length()<11 && phoneNumber.startsWith("0"))
            phoneNumber = phoneNumber.replaceFirst("^0","254");
        if(phoneNumber.length()==13&&phoneNumber.startsWith("+"))
            phoneNumber = phoneNumber.replaceFirst("^\\+","");
        return phoneNumber;
    }

    public static String getPassword(String businessShortCode , String passKey, String timestamp) {
        String str = businessShortCode + passKey + timestamp;
        // NO_WRAP keeps the encoded string on one line, and getBytes uses the platform default
        // charset.
        return Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);
    }
}
