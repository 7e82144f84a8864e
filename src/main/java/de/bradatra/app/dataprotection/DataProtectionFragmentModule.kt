/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package de.bradatra.app.dataprotection

import dagger.Module

@Module
abstract class DataProtectionFragmentModule {
}
