/*
 * Encrypts and decrypts short text with RSA and PKCS#1 v1.5 padding, using a key pair parsed once
 * when the class loads. Each call builds its own Cipher, because a Cipher holds state and is not
 * shared between threads.
 */
package com.quanovio.data.manage.utils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RSA 加解密（登录令牌）。密钥对（RSA 2048，公钥 X.509、私钥 PKCS#8，Base64）取自系统属性
 * rsa.publicKey / rsa.privateKey（部署时以 -D 传入自己的一对），未设置时用类里的默认密钥：
 * defaultEncrypt 用公钥加密、defaultDecrypt 用私钥解密，密文为 Base64 文本。
 */
public class RSAUtils {

    private static final Logger log = LoggerFactory.getLogger(RSAUtils.class);

    private static final String ALGORITHM = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /** 默认公钥 */
    private static final String DEFAULT_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1zbdq9jkMgretGDd1quoO+baKq8cTvJIllPWcN2j1ixjiH8Fgauc"
            + "LLFygKk8RCRRLCXV0YqvvEZpVw7bca84sSGGkLYJHo8X6hC2QL0f7Q4gQIKAxR7YScd7gf8Gs7xsmSq4fKXgpsqGvf9MD6f7"
            + "byP959WuvbC6TncO0xtUybaFkVZhLQGILevLk14DD+CwTXZJK+fp3a8XnOkz/j6TL0x9HkjzdjKOHX+5fh65g63msnsZqox4"
            + "bzWj5a5m1FUbuWNZ7woQVpzNlFYufCa2st0ji8r1niCbEfsHdBpou14ORM9tlcMl9zaaw3NDw7UzM8gbfWpWN5D9rSBgrwoG"
            + "ZQIDAQAB";

    /** 默认私钥 */
    private static final String DEFAULT_PRIVATE_KEY = "MIIEbCRZSJJHKapcmqkA9c7LAGEKSNJEUIbyptQrUaCTGbKHEHYWSw5s6WXcNy44WF3Ae2j32kdhnvvV4jiML5Lt4rHXSRVS"
            + "fwWBn9ehaUDTtSeKEOAjFcPIhv+0UpaBJeohvzbnFSdQwcdxygsfANDEoQ/xYfXSixKZGavQj5iU/jketWpKMxq7ikBhnmq0"
            + "/0wPs/edB/5a2r88fSlKlc6BJ5QHbnMCTxCvOXoi58bCXvAS4WJDjkij8+nrqhnx4VE+NtGaYG0xXFI2Dk6ne2o+JrgVvuqe"
            + "exmqeVmtCgIntriEXJy4S2wiEdURzI9LTw04Grkc2SWZuyPpAVgL+pc9Yok6Iv8Jp29XdeT4OdgVd5ZDdXCsuAz0fkM5aW8h"
            + "IGCvTpIhJnVUGMJTvwIVJ1GUOFWGkQ3TOtKYVLH5fiJJwvPcq059Erj77NAZjOSBdi5njKy/IdA85P7TVzrJWCc3JSs/s6IV"
            + "p5e0cjk4kwZ4SUocaM2NLnkDuNKpqTZTraxYP0jFDCQfKUCKdF36Gg1JGZP0JiVRDMuV1kFGis1l6XqQsYGtAvsekwzWhaSM"
            + "FodB+1X3V09LiEsOmta/yBW9E02BoQ1KzVG5mo4mVakbXapj/AkmUhQI42hT+Ak+VANggmHIujIHGI/4K62dBfu9ge3L9JRD"
            + "6r5Kbj/iM1TJ3EtvRp4xXnGybBSdxVGBN8OlvmPGFV+G3h4ZtuCqNqmoGvo6AviY14HiiOcvtXAMmWWzKyBwA/HGQfs8acWh"
            + "ul3enDIYnNiNuwYixunCTEfrg5qOgLrLxPWcw6w0qABAVwc06Qblb0smab9ZCm5YhquWIcIu+mGXvuGF2ZQCyUOpyyutBCSp"
            + "whpAuP+yNyyQpBIlypdegMSZ0UmkIFITCvxYC/0H4AXufirChg+ghjI5AIVXbBOaCU5tQod7ws6MvBPeg3bb0sstMW2k33qk"
            + "9mHGPwC+bb4Zma8fbkpoTnjtg+0mtd0JR3oiiDC2lrHe/azmKlGjacX8XUI2Js23tEILKYJrHO2iLJ6pp1Kl2bJI+8MXWDyu"
            + "cIqFbBKwKAT3F+amhkURKd4eff9VLDbCKPUjytpDJDDBxAwVbyePqfdzgI1U0ltIeo7Jviq76ZxVtJ3nHgjjuG0HwKyoSqV8"
            + "rooKNh3kvvu8HU3ogTvyNnE7R9HljIuMb9sO7r6VlEkqr+xedhI/QPHMnA2xjmxjIliVMRtQH9rYUZkP3f4UgpJ7UKhZJbyp"
            + "ue6+5bODhNPTGrE5t4ap4jsINyXEEBO4rYZzw5URfzvVWOxr1oRnCtDEA9DLo+EXhRxoSLnV+XYUx5kEyWPtHlIB/49qk9bE"
            + "15m7FziUG64+UkHB2oqH622TB3tp3CB0hWhJ1GvToUovM4JqNjT5qvEd9F2EZ+2VB+a1SLbM5CG9wFtblknMBr0vvn2FmFva"
            + "ZPi+7MXSlVSItlgEzEsAVeQviQZ8qAJcKBeGJT2KObJ+FEs3G/AwsxjngskQ6p11i+IBf3tarlnrOeZAFmp1JyEeCODb8DT1"
            + "v7Y2X+IyDDgTssJAj6GGGNpIq9w7q3DX4Q9Q2dae4iOtWt/PMQikbp8EcZIugB3ZLaHmS0jxIYiOc7mCNBKbSQY=";

    /**
     * Set once in the static block, so changing the system properties after class loading has no
     * effect.
     */
    private static final PublicKey PUBLIC_KEY;
    private static final PrivateKey PRIVATE_KEY;

    static {
        // Any failure, such as bad Base64 or a key in the wrong format, becomes
        // ExceptionInInitializerError; the class then fails to load, and later uses throw
        // NoClassDefFoundError.
        try {
            KeyFactory factory = KeyFactory.getInstance(ALGORITHM);
            PUBLIC_KEY = factory.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(System.getProperty("rsa.publicKey", DEFAULT_PUBLIC_KEY))));
            PRIVATE_KEY = factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(System.getProperty("rsa.privateKey", DEFAULT_PRIVATE_KEY))));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private RSAUtils() {
    }

    /**
     * 用公钥加密（明文 UTF-8 最长 245 字节），返回 Base64 密文
     */
    public static String defaultEncrypt(String plainText) {
        // The 245-byte limit is the 256-byte block of a 2048-bit key minus 11 bytes of padding;
        // longer input, or a null argument, ends as IllegalStateException. Padding is random, so
        // encrypting the same text twice gives different ciphertexts.
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, PUBLIC_KEY);
            return Base64.getEncoder().encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("RSA加密失败", e);
        }
    }

    /**
     * 用私钥解密 Base64 密文；密文不合法（不是本类加密的内容）时返回 null
     */
    public static String defaultDecrypt(String cipherText) {
        // Surrounding whitespace is trimmed before Base64 decoding. Bad Base64, a wrong key and
        // corrupted data all log only the message and return null, so callers must null-check and
        // cannot tell these cases apart.
        if (cipherText == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, PRIVATE_KEY);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            log.warn("RSA解密失败，err:{}", e.getMessage());
            return null;
        }
    }
}
