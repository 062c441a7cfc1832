/*
 * Encrypts and decrypts strings with AES under a key made from CONSTANTS.CSK, carrying the
 * ciphertext as Base64 text. Both methods return null for null input. Encryption failures throw
 * IllegalArgumentException, while decryption failures print the stack trace and return null.
 */
package com.valmerio.headsoccer.utils;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHandler {
    private static final String ALGORITHM = "AES";
    /**
     * Read once when this class is first loaded, so CSK must hold its value by then. AES accepts
     * only 16, 24 or 32 key bytes, and other lengths make init throw.
     */
    private static final byte[] KEY = CONSTANTS.CSK.getBytes();

    public String getEncrypted(String text) {
        if (text == null) return null;
        Key key = getKey();
        try {
            // Plain "AES" leaves the mode and padding to the provider's default.
            Cipher cipher = Cipher.getInstance(CryptoHandler.ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encValue = cipher.doFinal(text.getBytes());
            // NO_WRAP keeps the text on one line, and the DEFAULT decode below accepts it.
            return Base64.encodeToString(encValue, Base64.NO_WRAP);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new IllegalArgumentException("Failed to encrypt data");
        }
    }

    public String getDecrypted(String encrypted) {
        if (encrypted == null) return null;
        Key key = getKey();
        try {
            Cipher cipher = Cipher.getInstance(CryptoHandler.ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decodedValue = Base64.decode(encrypted, Base64.DEFAULT);
            byte[] decValue = cipher.doFinal(decodedValue);
            return new String(decValue);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    static Key getKey() {
        return new SecretKeySpec(KEY, ALGORITHM);
    }
}
