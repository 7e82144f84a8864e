/*
 * Supplies TilesAdapter by resolving a tile list from tilesProvider and passing it to the
 * companion's provideTilesAdapter$app_release. The list comes from whichever Provider of
 * List<Tile> is wired in, so list creation and adapter creation are configured separately. Each
 * get asks for the list again and builds a new adapter through the module.
 */
package de.bradatra.app.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MainFragmentModule_Companion_ProvideTilesAdapter$app_releaseFactory implements Factory<TilesAdapter> {
  private final MainFragmentModule.Companion module;

  /**
   * Resolved only inside provideInstance, so an expensive list is not built until an adapter is
   * requested.
   */
  private final Provider<List<Tile>> tilesProvider;

  public MainFragmentModule_Companion_ProvideTilesAdapter$app_releaseFactory(
      MainFragmentModule.Companion module, Provider<List<Tile>> tilesProvider) {
    this.module = module;
    this.tilesProvider = tilesProvider;
  }

  @Override
  public TilesAdapter get() {
    return provideInstance(module, tilesProvider);
  }

  public static TilesAdapter provideInstance(MainFragmentModule.Companion module,
      Provider<List<Tile>> tilesProvider) {
    return proxyProvideTilesAdapter$app_release(module, tilesProvider.get());
  }

  public static MainFragmentModule_Companion_ProvideTilesAdapter$app_releaseFactory create(
      MainFragmentModule.Companion module, Provider<List<Tile>> tilesProvider) {
    return new MainFragmentModule_Companion_ProvideTilesAdapter$app_releaseFactory(module, tilesProvider);
  }

  /**
   * Takes an already resolved list, so the module method can be called directly with any list. A
   * null adapter result throws NullPointerException.
   */
  public static TilesAdapter proxyProvideTilesAdapter$app_release(MainFragmentModule.Companion instance,
      List<Tile> tiles) {
    return Preconditions.checkNotNull(instance.provideTilesAdapter$app_release(tiles), "Cannot return null from a non-@Nullable @Provides method");
  }
}
