/*
 * Empty Dagger module that declares no bindings, so including it adds nothing.
 */
package de.bradatra.app

import dagger.Module

@Module
abstract class LoadingDialogFragmentModule
{

}
