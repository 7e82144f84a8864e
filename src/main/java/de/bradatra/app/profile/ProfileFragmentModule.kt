/*
 * Declares an empty Dagger module for the profile screen.
 */
package de.bradatra.app.profile

import dagger.Module

@Module
abstract class ProfileFragmentModule
