/*
 * Dagger factory that builds an S3ApiClient from a provided S3ApiService and pulls a fresh service
 * from the provider on each get() call.
 */
package com.android.oskar.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class S3ApiClient_Factory implements Factory<S3ApiClient> {
  private final Provider<S3ApiService> serviceProvider;

  public S3ApiClient_Factory(Provider<S3ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  @Override
  public S3ApiClient get() {  
    return new S3ApiClient(serviceProvider.get());
  }

  public static Factory<S3ApiClient> create(Provider<S3ApiService> serviceProvider) {  
    return new S3ApiClient_Factory(serviceProvider);
  }

  /** Proxies {@link S3ApiClient#S3ApiClient(S3ApiService)}. */
  public static S3ApiClient newS3ApiClient(Object service) {  
    // The argument is typed as Object and cast, so anything other than an S3ApiService fails here
    // with a ClassCastException.
    return new S3ApiClient((S3ApiService) service);
  }
}
