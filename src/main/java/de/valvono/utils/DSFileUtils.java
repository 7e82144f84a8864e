package de.valvono.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DSFileUtils {

    private static final String SEPARATOR = "/";

    /**
     * Joins path parts with one "/" each, skipping empty parts, so join("", "a") gives "a" and
     * join("a", "") gives "a" (AssetManager paths must not start or end with "/").
     */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(SEPARATOR);
            }
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Copies the whole stream; neither stream is closed.
     */
    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }

    public static void deleteRecursively(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("could not delete " + file.getAbsolutePath());
        }
    }
}
