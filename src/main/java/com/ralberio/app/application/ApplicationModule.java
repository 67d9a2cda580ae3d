package com.ralberio.app.application;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = MyApplication.class,
        library = true
)
public class ApplicationModule {

    private Context applicationContext;

    public ApplicationModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Provides @Singleton public Context applicationContext() {
        return applicationContext;
    }


}
