/*
 * Dagger 1 module that supplies the application Context and a Retrofit-built ServerService, both
 * singletons, to MyApplication and LoginFragment. The Context comes in through the constructor, so
 * the module must be built with it before the object graph is created.
 */
package com.ralberio.app.application;

import android.content.Context;

import com.ralberio.app.module.login.LoginFragment;
import com.ralberio.app.network.ServerService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;

@Module(
        injects = {MyApplication.class, LoginFragment.class},
        library = true
)
public class ApplicationModule {

    private static final String SERVER_ENDPOINT = "https://localhost";

    private Context applicationContext;

    public ApplicationModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Provides @Singleton public Context applicationContext() {
        return applicationContext;
    }

    // Builds a Retrofit 1 adapter on SERVER_ENDPOINT with FULL logging through APILogger, which
    // logs headers and bodies, then creates a proxy that implements ServerService.
    @Provides @Singleton public ServerService serverService() {
        return new RestAdapter.Builder()
                .setEndpoint(SERVER_ENDPOINT)
                .setLog(new APILogger())
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build()
                .create(ServerService.class);
    }


}
