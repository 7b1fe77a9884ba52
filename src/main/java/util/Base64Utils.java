package util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Base64 of typed text, as the panel takes a search keyword ("base64:" + it). */
public final class Base64Utils {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
