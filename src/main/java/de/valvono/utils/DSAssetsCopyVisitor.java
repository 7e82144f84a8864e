/*
 * Mirrors an asset subtree into a destination folder, acting as the visitor that DSAssetsWalker
 * calls once per asset level. Each call to on() creates the level's folders, skips files whose
 * size and MD5 digest already match the asset, copies the rest, and then deletes destination
 * entries whose names are missing from that level's lists. The walker passes its root as assetDir
 * and paths relative to that root, so the same relative path names the asset and, under
 * mDestination, its copy.
 */
package de.valvono.utils;

import android.content.res.AssetManager;
import android.util.Log;

import de.valvono.DSContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DSAssetsCopyVisitor implements DSAssetsWalker.Visitor {

    /**
     * Root of the mirror; relative paths from the walker are resolved under it, so the copy keeps
     * the asset tree's layout.
     */
    private String mDestination;
    private AssetManager mAssetManager;


    /**
     * Needs DSContext's application context to be set before construction.
     */
    public DSAssetsCopyVisitor(String destination) {
        mDestination = destination;
        mAssetManager = DSContext.getApplicationContext().getAssets();
    }

    @Override
    public void on(String assetDir, List<String> dirs,
                   List<String> files) {

        if (!new File(mDestination).exists()) {
            ((new File(mDestination))).mkdirs();
        }
        // Subfolders are made before the walker descends into them, so the next level's files find
        // their parent folder in place.
        for (String subDir : dirs) {
            File dir = new File(mDestination, subDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        for (String assetFile : files) {
            File file = new File(mDestination, assetFile);

            if (assetDidNotChange(DSFileUtils.join(assetDir, assetFile), file)) {
                continue;
            }

            // A failed createNewFile is only printed; the copy is still tried, because
            // FileOutputStream creates the file itself when it can.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            copyFileFromAssetsToInternalMemory(assetDir, assetFile, file);
        }

        // Cleanup runs after the copies and uses the same lists.
        removeOldFiles(dirs, files);
    }

    /**
     * The destination is opened in overwrite mode, so old bytes are dropped. An IOException is
     * logged and not thrown, so the walk goes on with the next file.
     */
    private void copyFileFromAssetsToInternalMemory(String assetDir, String assetFile, File file) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = mAssetManager.open(DSFileUtils.join(assetDir, assetFile));
            out = new FileOutputStream(file, false);
            Log.i("DSAssetsCopyVisitor","Copying assetFile from '" + DSFileUtils.join(assetDir, assetFile) + "' to '"+ DSFileUtils.join(mDestination, assetFile) + "'");
            DSFileUtils.copyFile(in, out);
        }
        catch (IOException e) {
            Log.e("DSAssetsCopyVisitor","Failure while copying assetFile " + assetFile + " : ''" + e.getMessage() + "'" );
        } finally {
            // Each stream is closed in its own try, so an error closing the input still lets the
            // output be flushed and closed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("DSAssetsCopyVisitor","catched exception while closing input stream");
                }
            }
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    Log.e("DSAssetsCopyVisitor","catched exception while closing output stream");
                }
            }
        }
    }

    /**
     * Names are compared by their last path part only. For files "a/x.txt" and "a/y.txt",
     * allowedFiles is {x.txt, y.txt} and paths is {"a/"}, so in destination/a an entry z.txt is
     * deleted and x.txt is kept. A level with no files adds no paths and cleans nothing.
     */
    private void removeOldFiles(List<String> allDirs, List<String> allFiles) {

        HashSet<String> allowedDirs = new HashSet<>();
        for (String dir : allDirs) {
            // getName keeps the last part, so "a/b" allows a folder named "b".
            allowedDirs.add(new File(dir).getName());
        }

        HashSet<String> paths = new HashSet<>();
        HashSet<String> allowedFiles = new HashSet<>();
        for (String path : allFiles) {
            String[] split = path.split("/");
            String filename = split[split.length-1];
            allowedFiles.add(filename);
            // Cutting the name off leaves the parent with a trailing slash: "a/x.txt" gives "a/",
            // and a top-level "x.txt" gives "", which stands for the destination root.
            paths.add(path.substring(0, path.length() - filename.length()));
        }

        for (File path : getDestinationsToBeCleanedUp(paths)) {
            if (path.exists() && path.isDirectory()) {
                File[] files = path.listFiles();
                if (files != null) {
                    for (File destinationFile : files) {
                        cleanupDestination(allowedFiles, allowedDirs, destinationFile);
                    }
                }
            }
        }
    }

    @NotNull
    private ArrayList<File> getDestinationsToBeCleanedUp(HashSet<String> paths) {
        ArrayList<File> cleanupDirs = new ArrayList<>();
        for (String path : paths) {
            String testPath = DSFileUtils.join(mDestination, path);
            cleanupDirs.add(new File(testPath));
        }
        return cleanupDirs;
    }

    private void cleanupDestination(HashSet<String> allowedFiles, HashSet<String> allowedDirs, File destinationFile) {
        if (destinationFile.exists()) {
            if (destinationFile.isDirectory()) {
                cleanUpDirectory(allowedDirs, destinationFile);
            } else if (destinationFile.isFile()) {
                cleanUpFile(allowedFiles, destinationFile);
            }
        }
    }

    private void cleanUpFile(HashSet<String> allowedFiles, File destinationFile) {
        if (!allowedFiles.contains(destinationFile.getName())) {
            destinationFile.delete();
            Log.d("DSAssetsCleanup", "delete destinationFile:" + destinationFile.getAbsolutePath());
        } else {
            Log.d("DSAssetsCleanup", "keep destinationFile: \t" + destinationFile.getAbsolutePath());
        }
    }

    /**
     * A folder whose name is not allowed is removed with its whole subtree; a failure is printed
     * and cleanup continues with the next entry.
     */
    private void cleanUpDirectory(HashSet<String> allowedDirs, File destinationFile) {
        if (!allowedDirs.contains(destinationFile.getName())) {
            try {
                DSFileUtils.deleteRecursively(destinationFile);
                Log.d("DSAssetsCleanup", "delete destinationDir:" + destinationFile.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.d("DSAssetsCleanup", "keep destinationDir: \t" + destinationFile.getAbsolutePath());
        }
    }

    /**
     * Returns true only when the destination exists, both sizes match and both full-content MD5
     * digests match. A missing file or any exception gives false.
     */
    private boolean assetDidNotChange(String path, File file) {
        // check if file exists
        if (!file.exists()) {
            return false;
        }
        // open input streams
        try {
            InputStream assetInputStream = mAssetManager.open(path);

            // check if they have the same length
            long sourceLength = assetInputStream.available();
            long destinationLength = file.length();
            // On a size mismatch the destination has not been opened yet, so only the asset stream
            // needs closing.
            if (sourceLength != destinationLength) {
                assetInputStream.close();
                return false;
            }
            FileInputStream destinationStream = new FileInputStream(file);


            // Each stream gets its own MD5 instance, so each digest covers only its own bytes.
            DigestInputStream source = new DigestInputStream(assetInputStream, MessageDigest.getInstance("MD5"));
            DigestInputStream destination = new DigestInputStream(destinationStream, MessageDigest.getInstance("MD5"));

            // let the streams compute the check sums over the whole content; digesting is on
            // from the start, so every byte is hashed
            byte[] byteBuffer = new byte[128 * 1024];

            int read;
            // With a non-empty buffer, read gives -1 only at the end, so this loop drains the
            // whole stream through the digest.
            do {
                read = source.read(byteBuffer);
            } while (read > 0);

            do {
                read = destination.read(byteBuffer);
            } while (read > 0);

            // compare the check sums
            MessageDigest sourceDigest = source.getMessageDigest();
            MessageDigest destinationDigest = destination.getMessageDigest();
            // Arrays.equals compares the two 16-byte MD5 results by content.
            boolean checkSumsEqual = Arrays.equals(sourceDigest.digest(), destinationDigest.digest());

            assetInputStream.close();
            destinationStream.close();
            return checkSumsEqual;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
