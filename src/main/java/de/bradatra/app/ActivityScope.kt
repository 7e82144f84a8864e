package de.bradatra.app

import javax.inject.Scope

/** A scope for an activity. */
@Scope
@MustBeDocumented
annotation class ActivityScope
