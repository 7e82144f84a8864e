package de.bradatra.app

import javax.inject.Qualifier

/** A qualifier for an application context. */
@Qualifier
@MustBeDocumented
@Retention(value = AnnotationRetention.RUNTIME)
annotation class AppContext
