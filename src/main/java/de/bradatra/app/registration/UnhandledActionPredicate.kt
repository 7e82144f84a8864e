/*
 * Decides which registration actions count as unhandled: the fourteen listed action types are
 * rejected and anything else is accepted.
 */
package de.bradatra.app.registration

import io.reactivex.functions.Predicate

/** Lets through any action that slips by untreated, so that it triggers an error. */
internal object UnhandledActionPredicate : Predicate<RegistrationAction> {

    /**
     * Returns false for each listed type and true through else. A RegistrationAction subtype that
     * is added later but not listed here is therefore accepted, and in SharedStreamTransformer
     * that routes it to UnknownActionHandler, whose error ends the result stream.
     */
    override fun test(action: RegistrationAction) =

            when (action) {

                // Registering data
                is RegistrationAction.ValidateAccountData,
                is RegistrationAction.ValidatePersonalData,
                is RegistrationAction.ValidateEmail,
                is RegistrationAction.ValidatePassword,
                is RegistrationAction.ValidateAccessData,

                // Navigations
                is RegistrationAction.NavigateToAccountData,
                is RegistrationAction.NavigateToPersonalData,
                is RegistrationAction.NavigateToEmail,
                is RegistrationAction.NavigateToPassword,
                is RegistrationAction.NavigateToLogin,
                is RegistrationAction.NavigateToRegistration,
                is RegistrationAction.NavigateToAccessData,


                // Date Pickers
                is RegistrationAction.ShowDatePicker,
                is RegistrationAction.HideDatePicker ->

                    false
                else ->

                    true
            }
}
