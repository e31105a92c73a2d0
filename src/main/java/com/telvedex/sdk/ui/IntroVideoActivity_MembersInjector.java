/*
 * Sets IntroVideoActivity's realmManager field. injectMembers asks the provider for a value on
 * each call, while the static injectRealmManager assigns a given manager directly.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.RealmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroVideoActivity_MembersInjector implements MembersInjector<IntroVideoActivity> {
  private Provider<RealmManager> realmManagerProvider;

  public IntroVideoActivity_MembersInjector(Provider<RealmManager> realmManagerProvider) {
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public void injectMembers(IntroVideoActivity instance) {
    injectRealmManager(instance, realmManagerProvider.get());
  }


  public static void injectRealmManager(IntroVideoActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }
}
