/*
 * Contract for the application object that owns the Dagger object graph and injects components
 * into it.
 */
package com.ralberio.app.application;

import dagger.ObjectGraph;

public interface Injector {

    ObjectGraph getObjectGraph();

    <T> void inject(T object);
}
