/*
 * Supplies the NullOrEmptyConverterFactory that the Retrofit and MailboxApi factories take as a
 * dependency. It obtains the instance from AppModule.provideNullOrEmptyConverterFactory and
 * null-checks it. Because the factory holds no state, it exists once as INSTANCE.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.data.NullOrEmptyConverterFactory;

public final class AppModule_ProvideNullOrEmptyConverterFactoryFactory implements Factory<NullOrEmptyConverterFactory> {

  private static final AppModule_ProvideNullOrEmptyConverterFactoryFactory INSTANCE = new AppModule_ProvideNullOrEmptyConverterFactoryFactory();

  @Override
  public NullOrEmptyConverterFactory get() {
    return provideInstance();
  }

  public static NullOrEmptyConverterFactory provideInstance() {
    return proxyProvideNullOrEmptyConverterFactory();
  }

  public static AppModule_ProvideNullOrEmptyConverterFactoryFactory create() {
    return INSTANCE;
  }

  public static NullOrEmptyConverterFactory proxyProvideNullOrEmptyConverterFactory() {
    // A null converter factory from AppModule triggers a NullPointerException here. Each call
    // invokes AppModule again.
    return Preconditions.checkNotNull(
        AppModule.provideNullOrEmptyConverterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
