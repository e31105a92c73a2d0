/*
 * Sets UploadLogActivity's only dependency. injectMembers takes a SupportLogSender from the
 * provider and stores it through the static helper. A caller can also use that helper directly
 * with its own instance.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.SupportLogSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadLogActivity_MembersInjector implements MembersInjector<UploadLogActivity> {
  private Provider<SupportLogSender> supportLogManagerProvider;

  public UploadLogActivity_MembersInjector(Provider<SupportLogSender> supportLogManagerProvider) {
    this.supportLogManagerProvider = supportLogManagerProvider;
  }

  @Override
  public void injectMembers(UploadLogActivity instance) {
    injectSupportLogManager(instance, supportLogManagerProvider.get());
  }

  public static void injectSupportLogManager(
      UploadLogActivity instance, SupportLogSender supportLogManager) {
    instance.supportLogManager = supportLogManager;
  }
}
