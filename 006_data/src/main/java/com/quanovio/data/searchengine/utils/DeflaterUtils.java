/*
 * Compresses a string for use in a cache key: the UTF-8 bytes are deflated at best compression and
 * the output is Base64-encoded, so the result is plain ASCII text, and null maps to null.
 */
package com.quanovio.data.searchengine.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.Deflater;

/**
 * 字符串压缩（用于缓存 key）
 */
public class DeflaterUtils {

    private DeflaterUtils() {
    }

    /**
     * deflate 压缩后 base64 编码
     */
    public static String zipString(String str) {
        if (str == null) {
            return null;
        }
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        try {
            deflater.setInput(str.getBytes(StandardCharsets.UTF_8));
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // finish() was already called, so this loop drains the compressed output in 1 KB
            // chunks until the stream is complete; end() in finally frees the deflater's native
            // memory even if a step throws.
            while (!deflater.finished()) {
                int n = deflater.deflate(buffer);
                out.write(buffer, 0, n);
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } finally {
            deflater.end();
        }
    }
}
