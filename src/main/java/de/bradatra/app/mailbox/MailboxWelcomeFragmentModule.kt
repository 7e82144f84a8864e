/*
 * Empty Dagger module: it adds no bindings for the welcome fragment.
 */
package de.bradatra.app.mailbox

import dagger.Module

@Module
abstract class MailboxWelcomeFragmentModule
