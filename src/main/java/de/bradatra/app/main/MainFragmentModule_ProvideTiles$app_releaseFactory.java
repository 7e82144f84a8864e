/*
 * Supplies the tile list from the static MainFragmentModule.provideTiles$app_release. The factory
 * has no state, so one shared instance serves every caller.
 */
package de.bradatra.app.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MainFragmentModule_ProvideTiles$app_releaseFactory implements Factory<List<Tile>> {
  private static final MainFragmentModule_ProvideTiles$app_releaseFactory INSTANCE = new MainFragmentModule_ProvideTiles$app_releaseFactory();

  @Override
  public List<Tile> get() {
    return provideInstance();
  }

  public static List<Tile> provideInstance() {
    return proxyProvideTiles$app_release();
  }

  /**
   * Always returns the same INSTANCE; no new factory is created per call.
   */
  public static MainFragmentModule_ProvideTiles$app_releaseFactory create() {
    return INSTANCE;
  }

  /**
   * Rejects a null list from the module with NullPointerException.
   */
  public static List<Tile> proxyProvideTiles$app_release() {
    return Preconditions.checkNotNull(MainFragmentModule.provideTiles$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
