/*
 * Supplies a NullOrEmptyConverterFactory by calling the companion module's
 * provideNullOrEmptyConverterFactory, which takes no inputs. get() forwards to provideInstance,
 * which forwards to the proxy method where a null result is rejected. Nothing is cached, so each
 * call reaches the module again.
 */
package de.bradatra.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.data.NullOrEmptyConverterFactory;

public final class AppModule_Companion_ProvideNullOrEmptyConverterFactoryFactory implements Factory<NullOrEmptyConverterFactory> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideNullOrEmptyConverterFactoryFactory(AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public NullOrEmptyConverterFactory get() {
    return provideInstance(module);
  }

  public static NullOrEmptyConverterFactory provideInstance(AppModule.Companion module) {
    return proxyProvideNullOrEmptyConverterFactory(module);
  }

  public static AppModule_Companion_ProvideNullOrEmptyConverterFactoryFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideNullOrEmptyConverterFactoryFactory(module);
  }

  public static NullOrEmptyConverterFactory proxyProvideNullOrEmptyConverterFactory(
      AppModule.Companion instance) {
    // A null from the module fails here with this message instead of reaching whichever consumer
    // asked for the converter factory.
    return Preconditions.checkNotNull(instance.provideNullOrEmptyConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
