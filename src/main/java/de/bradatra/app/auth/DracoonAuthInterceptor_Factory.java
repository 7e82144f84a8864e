/*
 * Builds DracoonAuthInterceptor objects around a String BehaviorSubject taken from the injected
 * provider. get delegates to provideInstance, which resolves the provider and constructs a new
 * interceptor on every call. create only wraps the provider. newDracoonAuthInterceptor accepts a
 * subject directly, for callers that already hold one.
 */
package de.bradatra.app.auth;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class DracoonAuthInterceptor_Factory implements Factory<DracoonAuthInterceptor> {
  private final Provider<BehaviorSubject<String>> dracoonTokenBehaviorSubjectProvider;

  public DracoonAuthInterceptor_Factory(
      Provider<BehaviorSubject<String>> dracoonTokenBehaviorSubjectProvider) {
    this.dracoonTokenBehaviorSubjectProvider = dracoonTokenBehaviorSubjectProvider;
  }

  @Override
  public DracoonAuthInterceptor get() {
    return provideInstance(dracoonTokenBehaviorSubjectProvider);
  }

  public static DracoonAuthInterceptor provideInstance(
      Provider<BehaviorSubject<String>> dracoonTokenBehaviorSubjectProvider) {
    // The subject is fetched anew on each call, so every interceptor gets whatever the provider
    // returns at that moment, not a value captured when the factory was made.
    return new DracoonAuthInterceptor(dracoonTokenBehaviorSubjectProvider.get());
  }

  public static DracoonAuthInterceptor_Factory create(
      Provider<BehaviorSubject<String>> dracoonTokenBehaviorSubjectProvider) {
    return new DracoonAuthInterceptor_Factory(dracoonTokenBehaviorSubjectProvider);
  }

  public static DracoonAuthInterceptor newDracoonAuthInterceptor(
      BehaviorSubject<String> dracoonTokenBehaviorSubject) {
    return new DracoonAuthInterceptor(dracoonTokenBehaviorSubject);
  }
}
