/*
 * Declares an empty Dagger module with no bindings of its own.
 */
package de.bradatra.app.start

import dagger.Module

@Module
abstract class StartFragmentModule
