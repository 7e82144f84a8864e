/*
 * Writes a bitmap as a JPEG at quality 100 to a file named imageName plus ".jpg" in a folder under
 * the external storage root, creating that folder first. The stream is flushed and closed in
 * finally, and any IOException goes to the caller.
 */
package de.valvono.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DSImageUtils {

    public static void saveImage(Context context, Bitmap bitmap, String imageName, String dirName) throws IOException {
        FileOutputStream foStream = null;
        File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + dirName);
        directory.mkdirs();
        File imageFile = new File(directory, imageName + ".jpg");
        try {
            foStream = new FileOutputStream(imageFile);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, foStream);

        }  finally {
            if(foStream!=null){
                foStream.flush();
                foStream.close();
            }
        }
    }
}
