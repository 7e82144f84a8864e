/*
 * Supplies the tile list by calling provideTiles$app_release on a stored
 * MainFragmentModule.Companion. get passes through provideInstance to the proxy, which makes the
 * call. Nothing is cached, so whether callers share one list depends on what the module method
 * returns each time.
 */
package de.bradatra.app.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MainFragmentModule_Companion_ProvideTiles$app_releaseFactory implements Factory<List<Tile>> {
  private final MainFragmentModule.Companion module;

  public MainFragmentModule_Companion_ProvideTiles$app_releaseFactory(
      MainFragmentModule.Companion module) {
    this.module = module;
  }

  @Override
  public List<Tile> get() {
    return provideInstance(module);
  }

  public static List<Tile> provideInstance(MainFragmentModule.Companion module) {
    return proxyProvideTiles$app_release(module);
  }

  public static MainFragmentModule_Companion_ProvideTiles$app_releaseFactory create(
      MainFragmentModule.Companion module) {
    return new MainFragmentModule_Companion_ProvideTiles$app_releaseFactory(module);
  }

  /**
   * A null list from the module is turned into a NullPointerException here; an empty list passes.
   */
  public static List<Tile> proxyProvideTiles$app_release(MainFragmentModule.Companion instance) {
    return Preconditions.checkNotNull(instance.provideTiles$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
