/*
 * Declares an empty Dagger module for this fragment's bindings.
 */
package de.bradatra.app.registration

import dagger.Module

@Module
abstract class RegistrationWelcomeFragmentModule {
}
