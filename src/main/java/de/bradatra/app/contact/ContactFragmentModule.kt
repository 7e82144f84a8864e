/*
 * Empty Dagger module for the contact screen; it declares no bindings.
 */
package de.bradatra.app.contact

import dagger.Module

@Module
abstract class ContactFragmentModule
