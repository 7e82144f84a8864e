/*
 * Declares an empty Dagger module for the guidance fragment, with no bindings.
 */
package de.bradatra.app.uploadsickleave

import dagger.Module

@Module
abstract class UploadSickLeaveGuidanceFragmentModule
