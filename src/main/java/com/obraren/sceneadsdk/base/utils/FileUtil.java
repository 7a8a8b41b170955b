/*
 * GZIP compression and decompression of byte arrays, plus small file size and delete helpers.
 */
package com.obraren.sceneadsdk.base.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 文件与 GZIP 工具
 */
public class FileUtil {

    public static byte[] getGZIPBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The return sits after the try so the stream is closed first. Closing writes the GZIP
        // trailer; reading the buffer earlier would give an incomplete archive.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the input comes back uncompressed, so callers cannot tell the two results
            // apart by type.
            return data;
        }
        return out.toByteArray();
    }

    public static String getUnZipString(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data))) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = gzip.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        // Non-GZIP input throws IOException from the stream; the inflated bytes are decoded as
        // UTF-8.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Gives false both when the file is absent and when File.delete fails, for example on a
        // non-empty directory.
        return file.exists() && file.delete();
    }
}
