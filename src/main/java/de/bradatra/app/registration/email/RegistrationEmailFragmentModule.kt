/*
 * Dagger module for the email registration fragment; it declares no bindings.
 */
package de.bradatra.app.registration.email

import dagger.Module

@Module
abstract class RegistrationEmailFragmentModule {
}
