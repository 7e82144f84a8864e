package de.bradatra.app.main

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * One tile of the main screen: its title, its icon and the navigation action a tap runs.
 */
data class Tile(
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
    @IdRes val navigationActionId: Int
)

class TileBuilder {
    private var titleResId = 0
    private var iconResId = 0
    private var navigationActionId = 0

    fun setTitleResId(@StringRes resId: Int) { titleResId = resId }

    fun setIconResId(@DrawableRes resId: Int) { iconResId = resId }

    fun setNavigationActionId(@IdRes actionId: Int) { navigationActionId = actionId }

    fun build() = Tile(titleResId, iconResId, navigationActionId)
}

class TilesBuilder {
    private val tiles = mutableListOf<Tile>()

    fun tile(block: TileBuilder.() -> Unit) {
        tiles.add(TileBuilder().apply(block).build())
    }

    fun build(): List<Tile> = tiles
}

/**
 * Builds the tiles in the order their tile blocks are written.
 */
fun tiles(block: TilesBuilder.() -> Unit): List<Tile> = TilesBuilder().apply(block).build()
