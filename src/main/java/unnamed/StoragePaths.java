/*
 * Builds absolute directory path strings under the external storage root once, at class
 * initialization: an app folder and seven subfolders inside it.
 */
package unnamed;

import android.os.Environment;

import com.zensaza.app.StringCipher;

import java.io.File;

public class StoragePaths {

    /**
     * Read from Environment when the class loads, so the value stays fixed afterwards even if
     * storage state changes.
     */
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().getPath();
    public static final String appDir = externalStorageDir + File.separator + StringCipher.decode("");
    /**
     * Each subfolder is appDir, the platform separator and one decoded name; static fields
     * initialize in source order, so appDir is already set here.
     */
    public static final String subDirOne = appDir + File.separator + StringCipher.decode("");
    public static final String subDirTwo = appDir + File.separator + StringCipher.decode("");
    public static final String subDirThree = appDir + File.separator + StringCipher.decode("");
    public static final String subDirFour = appDir + File.separator + StringCipher.decode("");
    public static final String subDirFive = appDir + File.separator + StringCipher.decode("");
    public static final String subDirSix = appDir + File.separator + StringCipher.decode("");
    public static final String subDirSeven = appDir + File.separator + StringCipher.decode("");
}
