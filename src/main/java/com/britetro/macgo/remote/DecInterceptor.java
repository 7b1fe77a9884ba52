package com.britetro.macgo.remote;

class DecInterceptor {

    public static native String getKeyValue();

    public static String decrypt(String SRC) {
        try {
            String KEY  = getKeyValue();
            if (KEY!=null && SRC!=null) {
                char[] keyArray = KEY.toCharArray();
                char[] dataArray = SRC.toCharArray();
                char[] decryptedArray = new char[dataArray.length];
                for (int i = 0; i < dataArray.length; i++) {
                    decryptedArray[i] = (char) (dataArray[i] ^ keyArray[i % keyArray.length]);
                }
                return new String(decryptedArray);
            }
        }catch (Exception e){
            return null;
        }
        return null;
    }
}
