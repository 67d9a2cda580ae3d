/*
 * Sets up process-wide state when the app starts. The application context goes into a static field
 * for code without a Context, and the image folder path is fixed under the files directory. The
 * Dagger graph and Firebase Analytics are created here and handed out through getters.
 * SharedPrefManager is initialised before its language is set from the device locale, and only
 * then are the Pokemon and move helpers initialised.
 */
package com.ralberio.app.application;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralberio.app.util.MoveUtil;
import com.ralberio.app.util.PokemonUtil;

import java.util.Locale;

import dagger.ObjectGraph;

public class MyApplication extends Application implements Injector {

    public static final int UPDATE_TIPS_VERSION = 1;
    public static final boolean GOOGLE_OAUTH_WEB_MODE = true;
    public static final boolean VERSION_SUBMIT_GOOGLE = true;
    public static String UNZIP_IMAGE_PATH;

    private static Context context;
    private ObjectGraph objectGraph;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        UNZIP_IMAGE_PATH = getFilesDir().getPath() + "/pokemon";
        objectGraph = ObjectGraph.create(new ApplicationModule(this));
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        SharedPrefManager.init(this);
        SharedPrefManager.setLanguage(Locale.getDefault().getLanguage());
        PokemonUtil.init(this);
        MoveUtil.init(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    @Override
    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @Override
    public <T> void inject(T object) {
        // Fills the object's injectable fields from the graph built in onCreate.
        objectGraph.inject(object);
    }
}
