/*
 * Supplies a MailboxApi by pulling a DracoonAuthInterceptor and a NullOrEmptyConverterFactory from
 * their providers and handing both to the companion module's provideMailboxApi. get() passes the
 * stored module and providers to the static provideInstance, which resolves the interceptor first
 * and the converter factory second, then calls proxyProvideMailboxApi, where a null result is
 * rejected. The static methods let a caller that already holds the dependencies skip the factory
 * object. Nothing is cached here, so each get() asks both providers again and calls the module
 * method again.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.api.MailboxApi;
import de.bradatra.app.auth.DracoonAuthInterceptor;
import de.bradatra.app.data.NullOrEmptyConverterFactory;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideMailboxApiFactory implements Factory<MailboxApi> {
  /**
   * Module object whose provideMailboxApi builds the result; it is kept so that every get() can
   * call it.
   */
  private final AppModule.Companion module;

  /**
   * Both providers are resolved only inside provideInstance, so their objects are fetched when an
   * API is requested rather than when this factory is built.
   */
  private final Provider<DracoonAuthInterceptor> dracoonAuthInterceptorProvider;

  private final Provider<NullOrEmptyConverterFactory> nullOrEmptyConverterFactoryProvider;

  public AppModule_Companion_ProvideMailboxApiFactory(AppModule.Companion module,
      Provider<DracoonAuthInterceptor> dracoonAuthInterceptorProvider,
      Provider<NullOrEmptyConverterFactory> nullOrEmptyConverterFactoryProvider) {
    this.module = module;
    this.dracoonAuthInterceptorProvider = dracoonAuthInterceptorProvider;
    this.nullOrEmptyConverterFactoryProvider = nullOrEmptyConverterFactoryProvider;
  }

  @Override
  public MailboxApi get() {
    return provideInstance(module, dracoonAuthInterceptorProvider, nullOrEmptyConverterFactoryProvider);
  }

  public static MailboxApi provideInstance(AppModule.Companion module,
      Provider<DracoonAuthInterceptor> dracoonAuthInterceptorProvider,
      Provider<NullOrEmptyConverterFactory> nullOrEmptyConverterFactoryProvider) {
    return proxyProvideMailboxApi(module, dracoonAuthInterceptorProvider.get(), nullOrEmptyConverterFactoryProvider.get());
  }

  public static AppModule_Companion_ProvideMailboxApiFactory create(AppModule.Companion module,
      Provider<DracoonAuthInterceptor> dracoonAuthInterceptorProvider,
      Provider<NullOrEmptyConverterFactory> nullOrEmptyConverterFactoryProvider) {
    return new AppModule_Companion_ProvideMailboxApiFactory(module, dracoonAuthInterceptorProvider, nullOrEmptyConverterFactoryProvider);
  }

  public static MailboxApi proxyProvideMailboxApi(AppModule.Companion instance,
      DracoonAuthInterceptor dracoonAuthInterceptor,
      NullOrEmptyConverterFactory nullOrEmptyConverterFactory) {
    // A null from the module fails here with this message, so no consumer ever receives a null
    // MailboxApi.
    return Preconditions.checkNotNull(instance.provideMailboxApi(dracoonAuthInterceptor, nullOrEmptyConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
