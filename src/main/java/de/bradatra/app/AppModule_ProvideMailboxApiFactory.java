/*
 * Builds the MailboxApi from an auth interceptor and a NullOrEmptyConverterFactory, both pulled
 * from injected providers. get() resolves both providers on each call, and provideInstance passes
 * the instances on. proxyProvideMailboxApi then hands them to AppModule.provideMailboxApi and
 * null-checks the result. Unlike the KeyCloakApi and SickLeaveApi factories in this package, it
 * takes no Retrofit dependency, so AppModule decides how the two inputs are combined.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.api.MailboxApi;
import de.bradatra.app.auth.DracoonAuthInterceptor;
import de.bradatra.app.data.NullOrEmptyConverterFactory;

import javax.inject.Provider;

public final class AppModule_ProvideMailboxApiFactory implements Factory<MailboxApi> {

  /**
   * Read afresh on every get(). The interceptor can differ between calls unless its provider
   * returns the same instance.
   */
  private final Provider<DracoonAuthInterceptor> dracoonAuthInterceptorProvider;

  private final Provider<NullOrEmptyConverterFactory> nullOrEmptyConverterFactoryProvider;

  public AppModule_ProvideMailboxApiFactory(
      Provider<DracoonAuthInterceptor> dracoonAuthInterceptorProvider,
      Provider<NullOrEmptyConverterFactory> nullOrEmptyConverterFactoryProvider) {
    this.dracoonAuthInterceptorProvider = dracoonAuthInterceptorProvider;
    this.nullOrEmptyConverterFactoryProvider = nullOrEmptyConverterFactoryProvider;
  }

  @Override
  public MailboxApi get() {
    return provideInstance(dracoonAuthInterceptorProvider, nullOrEmptyConverterFactoryProvider);
  }

  public static MailboxApi provideInstance(
      Provider<DracoonAuthInterceptor> dracoonAuthInterceptorProvider,
      Provider<NullOrEmptyConverterFactory> nullOrEmptyConverterFactoryProvider) {
    // Java evaluates arguments left to right, so the interceptor provider is queried before the
    // converter factory provider.
    return proxyProvideMailboxApi(
        dracoonAuthInterceptorProvider.get(), nullOrEmptyConverterFactoryProvider.get());
  }

  public static AppModule_ProvideMailboxApiFactory create(
      Provider<DracoonAuthInterceptor> dracoonAuthInterceptorProvider,
      Provider<NullOrEmptyConverterFactory> nullOrEmptyConverterFactoryProvider) {
    return new AppModule_ProvideMailboxApiFactory(
        dracoonAuthInterceptorProvider, nullOrEmptyConverterFactoryProvider);
  }

  public static MailboxApi proxyProvideMailboxApi(
      DracoonAuthInterceptor dracoonAuthInterceptor,
      NullOrEmptyConverterFactory nullOrEmptyConverterFactory) {
    // If AppModule returns null, a NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(
        AppModule.provideMailboxApi(dracoonAuthInterceptor, nullOrEmptyConverterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
