/*
 * Sends Retrofit's REST log messages to Android's debug log, tagged with this class's fully
 * qualified name.
 */
package com.ralberio.app.application;

import android.util.Log;

import retrofit.RestAdapter;

public class APILogger implements RestAdapter.Log {

    private static final String TAG = APILogger.class.getName();

    @Override
    public void log(String message) {
        Log.d(TAG, message);
    }
}
