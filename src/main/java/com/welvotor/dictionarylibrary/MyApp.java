/*
 * Stores the running Application in a static field during onCreate; getInstance returns null
 * before that runs.
 */
package com.welvotor.dictionarylibrary;

import android.app.Application;

public class MyApp extends Application {
    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
