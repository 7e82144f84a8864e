/*
 * An empty abstract Dagger module that declares no bindings or providers.
 */
package de.bradatra.app.registration.password

import dagger.Module

@Module
abstract class RegistrationPasswordFragmentModule
