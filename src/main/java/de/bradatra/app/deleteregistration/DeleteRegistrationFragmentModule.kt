/*
 * Declares an empty Dagger module that adds no bindings or providers.
 */
package de.bradatra.app.deleteregistration

import dagger.Module

@Module
abstract class DeleteRegistrationFragmentModule
