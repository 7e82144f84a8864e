/*
 * Empty Dagger module for the imprint fragment, with no bindings.
 */
package de.bradatra.app.imprint

import dagger.Module

@Module
abstract class ImprintFragmentModule
