/*
 * Singleton cache of the properties file at StoragePaths.subDirSeven, read once when the instance
 * is built and exposing one value under keyName. store writes a new value only when
 * ChannelUtils.isEnabled() and creates the file and its parent directory if they are missing. It
 * rewrites the file through setPropertyInFile and then replaces the singleton so that
 * getStoredValue reads the new contents.
 */
package com.quavafen.stepaward.business.net;

import com.orhanobut.logger.Logger;
import com.zensaza.app.StringCipher;
import com.obraren.tool.utils.ChannelUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import unnamed.StoragePaths;

public class PropertiesStore {
    private static volatile PropertiesStore instance = null;
    private static final String keyName = StringCipher.decode("");
    private Properties properties = new Properties();

    private PropertiesStore() {
        try {
            // A load failure, such as a missing file, is printed and leaves properties empty, so
            // getStoredValue returns "".
            properties.load(new FileInputStream(StoragePaths.subDirSeven));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully constructed
     * instance.
     */
    public static PropertiesStore getInstance() {
        if (instance == null) {
            synchronized (PropertiesStore.class) {
                if (instance == null) {
                    instance = new PropertiesStore();
                }
            }
        }
        return instance;
    }

    private static void setProperty(String key, String value) {
        setPropertyInFile(StoragePaths.subDirSeven, key, value);
    }

    /**
     * Loads every existing entry before opening the output stream, because opening it truncates
     * the file; all entries are then stored back with the one key changed. If the file cannot be
     * read, nothing is written and the failure is logged.
     */
    public static void setPropertyInFile(String filename, String key, String value) {
        Properties props = new Properties();
        InputStream fis = null;
        OutputStream fos = null;
        try {
            fis = new FileInputStream(filename);
            props.load(fis);
            fos = new FileOutputStream(filename);
            props.setProperty(key, value);
            props.store(fos, StringCipher.decode("") + key + StringCipher.decode(""));
        } catch (IOException e) {
            Logger.t(StringCipher.decode("")).e(StringCipher.decode("") + filename + StringCipher.decode("") + key + StringCipher.decode(""));
        } finally {
            try {
                if (fis != null)
                    fis.close();
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getStoredValue() {
        if (properties != null) {
            return properties.getProperty(keyName, "");
        }
        return "";
    }

    public void store(String value) {
        if (ChannelUtils.isEnabled()) {
            File storeFile = new File(StoragePaths.subDirSeven);
            File parentDir = new File(StoragePaths.appDir);
            if (!storeFile.exists()) {
                try {
                    if (!parentDir.exists()) {
                        // mkdir creates only the last directory level, so appDir's own parent must
                        // already exist.
                        parentDir.mkdir();
                    }
                    storeFile.createNewFile();
                } catch (IOException e) {
                    try {
                        parentDir.delete();
                        storeFile.createNewFile();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            setProperty(keyName, value);
            // Replaced without locking; callers still holding the old instance keep seeing the old
            // value.
            instance = new PropertiesStore();
        }
    }
}
