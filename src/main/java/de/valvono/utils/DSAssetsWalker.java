/*
 * Lists an asset directory tree level by level and hands each level to a Visitor before descending
 * into its subdirectories. walk() stores the visitor and starts at "", and each level reports
 * paths relative to mDirectory together with mDirectory itself.
 */
package de.valvono.utils;

import android.content.res.AssetManager;

import de.valvono.DSContext;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class DSAssetsWalker {

    private Visitor mVisitor;
    AssetManager mAssetManager;
    private String mDirectory;

    public DSAssetsWalker(String directory) {
        mDirectory = directory;
        mAssetManager = DSContext.getApplicationContext().getAssets();
    }

    public void walk(Visitor visitor) {
        mVisitor = visitor;
        walkRecursively("");
    }

    private void walkRecursively(String dir) {
        try {
            String[] list = mAssetManager.list(DSFileUtils.join(mDirectory, dir));
            List<String> directories = new LinkedList<String>();
            List<String> files = new LinkedList<String>();
            // process each file/directory and visit it
            for (String filename : list) {
                String path = DSFileUtils.join(mDirectory, dir, filename);
                // AssetManager.list gives no children for a plain file, so an entry without
                // children counts as a file; an empty asset folder is treated the same way.
                String[] subNodes = mAssetManager.list(path);
                // check if the file is just a file or really contains sub directories
                if (subNodes.length == 0) {
                    files.add(DSFileUtils.join(dir, filename));
                } else {
                    directories.add(DSFileUtils.join(dir, filename));
                }
            }
            // The visitor sees a level before its subdirectories are walked, so it can create
            // their folders first.
            mVisitor.on(mDirectory, directories, files);

            for (String subdir : directories) {
                walkRecursively(subdir);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public interface Visitor {
        void on(String assetDir, List<String> dirs, List<String> files);
    }
}
