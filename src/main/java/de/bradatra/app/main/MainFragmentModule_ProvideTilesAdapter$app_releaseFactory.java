/*
 * Supplies TilesAdapter by resolving the tile list from its provider and passing it to the static
 * MainFragmentModule.provideTilesAdapter$app_release. Each get fetches the list again and asks the
 * module for a new adapter. A null adapter is turned into a NullPointerException.
 */
package de.bradatra.app.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MainFragmentModule_ProvideTilesAdapter$app_releaseFactory implements Factory<TilesAdapter> {
  private final Provider<List<Tile>> tilesProvider;

  public MainFragmentModule_ProvideTilesAdapter$app_releaseFactory(
      Provider<List<Tile>> tilesProvider) {
    this.tilesProvider = tilesProvider;
  }

  @Override
  public TilesAdapter get() {
    return provideInstance(tilesProvider);
  }

  public static TilesAdapter provideInstance(Provider<List<Tile>> tilesProvider) {
    return proxyProvideTilesAdapter$app_release(tilesProvider.get());
  }

  /**
   * Needs a provider, unlike the stateless tiles factory, so a new factory object is created each
   * time.
   */
  public static MainFragmentModule_ProvideTilesAdapter$app_releaseFactory create(
      Provider<List<Tile>> tilesProvider) {
    return new MainFragmentModule_ProvideTilesAdapter$app_releaseFactory(tilesProvider);
  }

  public static TilesAdapter proxyProvideTilesAdapter$app_release(List<Tile> tiles) {
    return Preconditions.checkNotNull(MainFragmentModule.provideTilesAdapter$app_release(tiles), "Cannot return null from a non-@Nullable @Provides method");
  }
}
