/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package de.bradatra.app.settings

import dagger.Module

@Module
abstract class SettingsFragmentModule
