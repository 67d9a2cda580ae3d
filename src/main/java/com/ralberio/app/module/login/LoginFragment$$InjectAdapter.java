/*
 * Dagger binding for LoginFragment. attach looks up the ServerService binding and the members
 * binding of BaseSubFragment, get builds a new fragment, and injectMembers sets service and then
 * runs the superclass injection.
 */
package com.ralberio.app.module.login;

import com.ralberio.app.module.BaseSubFragment;
import com.ralberio.app.network.ServerService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LoginFragment$$InjectAdapter extends Binding<LoginFragment> implements Provider<LoginFragment>, MembersInjector<LoginFragment> {
  private Binding<ServerService> service;
  private Binding<BaseSubFragment> supertype;

  public LoginFragment$$InjectAdapter() {
    // Registers both the provide key and the members key for LoginFragment; the false marks it as
    // not a singleton.
    super("com.ralberio.app.module.login.LoginFragment", "members/com.ralberio.app.module.login.LoginFragment", false, LoginFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    service = (Binding<ServerService>) linker.requestBinding("com.ralberio.app.network.ServerService", LoginFragment.class, getClass().getClassLoader());
    // Asks only for member injection of the superclass, so BaseSubFragment's own fields are filled
    // by its binding.
    supertype = (Binding<BaseSubFragment>) linker.requestBinding("members/com.ralberio.app.module.BaseSubFragment", LoginFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are reported as member-injection dependencies, since neither is a constructor
    // argument.
    injectMembersBindings.add(service);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LoginFragment get() {
    LoginFragment result = new LoginFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoginFragment object) {
    object.service = service.get();
    // The superclass members are injected after this class's field.
    supertype.injectMembers(object);
  }

}
