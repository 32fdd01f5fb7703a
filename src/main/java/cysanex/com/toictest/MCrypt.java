/*
 * Encrypts and decrypts with AES in CBC mode, using a fixed key and IV built from string
 * constants. Both methods use NoPadding: encrypt pads the text with spaces itself, and decrypt
 * expects input whose length is already a multiple of 16 bytes.
 */
package cysanex.com.toictest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, blocks padded with spaces) over the app's key: encrypt gives the cipher bytes,
 * decrypt takes them as hex.
 */
public class MCrypt {
    private static final String IV = "fedcba9876543210";
    private static final String SECRET_KEY = "0123456789abcdef";

    private final IvParameterSpec ivspec = new IvParameterSpec(IV.getBytes());
    private final SecretKeySpec keyspec = new SecretKeySpec(SECRET_KEY.getBytes(), "AES");

    public byte[] encrypt(String text) throws Exception {
        StringBuilder padded = new StringBuilder(text);
        while (padded.toString().getBytes().length % 16 != 0) padded.append(' ');
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
        return cipher.doFinal(padded.toString().getBytes());
    }

    public byte[] decrypt(String code) throws Exception {
        // Two hex digits make one byte, so "0a1b" becomes two bytes; an odd final digit is ignored
        // by the integer division.
        byte[] bytes = new byte[code.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(code.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
        // The result still ends with any spaces that encrypt added.
        return cipher.doFinal(bytes);
    }
}
