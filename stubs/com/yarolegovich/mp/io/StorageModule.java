// Stand-in for MaterialPreferences' io.StorageModule (library not served): the members the app calls.
package com.yarolegovich.mp.io;

public interface StorageModule {
    int getInt(String key, int defaultVal);

    boolean getBoolean(String key, boolean defaultVal);

    void saveBoolean(String key, boolean value);

    void saveInt(String key, int value);

    String getString(String key, String defaultVal);

    void saveString(String key, String value);
}
