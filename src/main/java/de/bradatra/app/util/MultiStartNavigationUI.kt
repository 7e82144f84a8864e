package de.bradatra.app.util

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

/**
 * Navigation UI for a graph with several start destinations: each listed destination is treated as
 * top level (drawer icon, Up opens the drawer); every other destination shows the Up arrow.
 */
class MultiStartNavigationUI(private val startDestinations: List<Int>) {

    private fun configuration(drawerLayout: DrawerLayout) =
        AppBarConfiguration.Builder(startDestinations.toSet()).setOpenableLayout(drawerLayout).build()

    fun setupActionBarWithNavController(activity: AppCompatActivity, navController: NavController,
                                        drawerLayout: DrawerLayout) {
        NavigationUI.setupActionBarWithNavController(activity, navController, configuration(drawerLayout))
    }

    fun navigateUp(drawerLayout: DrawerLayout, navController: NavController): Boolean =
        NavigationUI.navigateUp(navController, configuration(drawerLayout))
}
