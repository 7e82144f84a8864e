/*
 * Empty Dagger module for the help fragment, which contributes no bindings.
 */
package de.bradatra.app.help

import dagger.Module

@Module
abstract class HelpFragmentModule
