/*
 * Describes ApplicationModule to Dagger 1 at runtime: the module class, the entry points it may
 * inject, and one binding per provider method. getBindings registers two bindings keyed by type
 * name. Each binding holds the module instance and forwards get() to the matching module method.
 */
package com.ralberio.app.application;

import android.content.Context;

import com.ralberio.app.network.ServerService;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  /**
   * The "members/" keys name entry points whose members are injected; they match the injects list
   * on the module annotation.
   */
  private static final String[] INJECTS = { "members/com.ralberio.app.application.MyApplication", "members/com.ralberio.app.module.login.LoginFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public ApplicationModule$$ModuleAdapter() {
    // Arguments after the arrays: false means this module does not override other bindings; the
    // two trues mark it complete and a library, matching library = true on the module.
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, ApplicationModule module) {
    // Keys are plain type names with no qualifier, so every unqualified Context injection point
    // gets the application context.
    map.contributeProvidesBinding("android.content.Context", new ApplicationContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralberio.app.network.ServerService", new ServerServiceProvidesAdapter(module));
  }

  /**
   * A provides method binding for {@link ApplicationModule#applicationContext()}.
   */
  public static final class ApplicationContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final ApplicationModule module;

    public ApplicationContextProvidesAdapter(ApplicationModule module) {
      // The true flag marks the binding singleton, matching @Singleton on applicationContext().
      super("android.content.Context", true, "com.ralberio.app.application.ApplicationModule", "applicationContext");
      this.module = module;
      // As a library binding, it is not reported by Dagger's unused-binding check when nothing
      // injects it.
      setLibrary(true);
    }

    @Override public Context get() {
      return module.applicationContext();
    }
  }

  /**
   * A provides method binding for {@link ApplicationModule#serverService()}.
   */
  public static final class ServerServiceProvidesAdapter extends ProvidesBinding<ServerService> implements Provider<ServerService> {
    private final ApplicationModule module;

    public ServerServiceProvidesAdapter(ApplicationModule module) {
      // Same shape as the Context binding: singleton, library, and delegating to serverService().
      super("com.ralberio.app.network.ServerService", true, "com.ralberio.app.application.ApplicationModule", "serverService");
      this.module = module;
      setLibrary(true);
    }

    @Override public ServerService get() {
      return module.serverService();
    }
  }
}
