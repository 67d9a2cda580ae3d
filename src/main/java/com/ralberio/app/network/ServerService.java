package com.ralberio.app.network;

/**
 * The app's own REST API, built by Retrofit from ApplicationModule's RestAdapter.
 */
public interface ServerService {
}
