package de.bradatra.app.testing

import kotlin.annotation.AnnotationTarget.CLASS

/**
 * Marks a class as open for testing.
 */
@Target(CLASS)
annotation class OpenForTesting
