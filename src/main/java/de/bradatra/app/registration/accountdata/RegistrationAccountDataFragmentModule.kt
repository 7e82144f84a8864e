/*
 * An abstract Dagger module with no body, so it contributes no bindings of its own.
 */
package de.bradatra.app.registration.accountdata

import dagger.Module

@Module
abstract class RegistrationAccountDataFragmentModule
