package de.bradatra.app

import javax.inject.Scope

/** A scope for a fragment. */
@Scope
@MustBeDocumented
annotation class FragmentScope
