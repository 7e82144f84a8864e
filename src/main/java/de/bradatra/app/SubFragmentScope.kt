package de.bradatra.app

import javax.inject.Scope

/** A scope for a sub fragment. */
@Scope
@MustBeDocumented
annotation class SubFragmentScope
