/*
 * The embedded key is the Base64 of an X.509 public key. Each call decodes it, builds a new cipher
 * and encrypts the UTF-8 bytes of the input.
 */
package com.galtevan.aionlineyn.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 用服务端的公钥加密密码，结果为 Base64 文本
 */
public class RSAUtil {
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCsyosi2GXkK93jZNjrMCKwCrMy8rbLTQWWCqz2+Jv3E+qLFt/znmNKMS8i4Ed6q/rBwigLzmoRZttiqPyaLGYhvZJKBhVTxz+1qgOE5qZ0bLnQrXdZhK0OhsIvfm5B5u0iCDrOqRGgyy5dykmdXOTuUf1VGF/TfxsQVrPlRl8fbQIDAQAB";

    public static String encrypt(String data) throws Exception {
        byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        // PKCS#1 v1.5 padding is randomized, so the same input gives different output each time.
        // Input longer than the key length minus 11 bytes makes doFinal throw.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
