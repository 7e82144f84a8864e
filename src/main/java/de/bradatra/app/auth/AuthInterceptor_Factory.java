/*
 * Builds AuthInterceptor objects, each wrapping the String BehaviorSubject supplied by the
 * injected provider. get and provideInstance resolve that provider on every call and construct a
 * new interceptor each time. newAuthInterceptor skips the provider and takes a subject that is
 * already resolved.
 */
package de.bradatra.app.auth;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<BehaviorSubject<String>> tokenSubjectProvider;

  public AuthInterceptor_Factory(Provider<BehaviorSubject<String>> tokenSubjectProvider) {
    this.tokenSubjectProvider = tokenSubjectProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideInstance(tokenSubjectProvider);
  }

  public static AuthInterceptor provideInstance(
      Provider<BehaviorSubject<String>> tokenSubjectProvider) {
    // The provider is resolved only here, at build time. Creating the factory through create
    // therefore does not touch the subject yet.
    return new AuthInterceptor(tokenSubjectProvider.get());
  }

  public static AuthInterceptor_Factory create(
      Provider<BehaviorSubject<String>> tokenSubjectProvider) {
    return new AuthInterceptor_Factory(tokenSubjectProvider);
  }

  public static AuthInterceptor newAuthInterceptor(BehaviorSubject<String> tokenSubject) {
    return new AuthInterceptor(tokenSubject);
  }
}
