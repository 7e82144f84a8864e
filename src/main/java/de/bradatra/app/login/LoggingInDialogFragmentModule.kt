/*
 * Empty Dagger module for the logging-in dialog fragment, with no bindings.
 */
package de.bradatra.app.login

import dagger.Module

@Module
abstract class LoggingInDialogFragmentModule
