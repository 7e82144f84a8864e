/*
 * Shows one item view per tile with its icon and title and, on a tap, navigates by the tile's
 * action id through the NavController found from the tapped view; the list is fixed at
 * construction.
 */
package de.bradatra.app.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import de.bradatra.app.R

/**
 * Shows the tiles; a tap on one navigates by its action.
 */
class TilesAdapter(private val tiles: List<Tile>) : RecyclerView.Adapter<TilesAdapter.TileViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder =
        TileViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tile_item, parent, false))

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        val tile = tiles[position]
        holder.icon.setImageResource(tile.iconResId)
        holder.title.setText(tile.titleResId)
        // Set again on each bind, replacing the listener left by the tile that last used this
        // recycled holder.
        holder.itemView.setOnClickListener {
            Navigation.findNavController(it).navigate(tile.navigationActionId)
        }
    }

    override fun getItemCount() = tiles.size

    class TileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * A missing id makes findViewById return null, which fails here when the holder is created
         * rather than on first use.
         */
        val icon: ImageView = view.findViewById(R.id.iv_tile_icon)
        val title: TextView = view.findViewById(R.id.tv_tile_title)
    }
}
