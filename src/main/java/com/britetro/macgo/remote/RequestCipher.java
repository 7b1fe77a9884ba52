/*
 * Encrypts request text for AppApiHelper by XOR-ing each character with the panel_key resource,
 * cycling through the key. It reads the context that AppApiHelper's constructor stores, so that
 * constructor must run first.
 */
package com.britetro.macgo.remote;

import com.britetro.macgo.fiber4k.R;

class RequestCipher {

    /** The key the request's json field is XOR-ed with: the panel_key setting. */
    public static String getKeyValue() {
        return AppApiHelper.context.getString(R.string.panel_key);
    }

    /**
     * Returns null when the key or the source is null, and also when any exception is thrown.
     * Example: with a key of length 3, character 4 is combined with key[1], because 4 % 3 = 1.
     */
    public static String encrypt(String SRC) {
        try {
            String KEY  = getKeyValue();
            if (KEY!=null && SRC!=null) {
                char[] keyArray = KEY.toCharArray();
                char[] dataArray = SRC.toCharArray();
                char[] encryptedArray = new char[dataArray.length];
                for (int i = 0; i < dataArray.length; i++) {
                    // XOR of two chars fits in 16 bits, so the cast loses nothing. Running the
                    // output through encrypt again with the same key restores the input, because x
                    // ^ k ^ k = x.
                    encryptedArray[i] = (char) (dataArray[i] ^ keyArray[i % keyArray.length]);
                }
                return new String(encryptedArray);
            }
        }catch (Exception e){
            return null;
        }
        return null;
    }
}
