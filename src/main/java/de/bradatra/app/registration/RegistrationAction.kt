/*
 * Declares the registration screen's actions as a closed set of MviAction subtypes. Validate
 * variants carry the raw text of one step's fields, and most Navigate variants carry that same
 * step's values forward, while plain objects mark steps and events needing no input.
 */
package de.bradatra.app.registration

import de.bradatra.app.base.MviAction

/**
 * Being sealed, a when over this type can cover every subclass without an else branch.
 */
sealed class RegistrationAction : MviAction {

    data class ValidateAccountData(
        val username: String,
        val activationCode: String
    ) : RegistrationAction()

    data class ValidatePersonalData(
        val insuranceNumber: String

    ) : RegistrationAction()

    data class ValidateEmail(
        val email: String
    ) : RegistrationAction()

    data class ValidatePassword(
        val password: String
    ) : RegistrationAction()

    data class ValidateAccessData(
        val insuranceNumber: String,
        val birthDate: String
    ) : RegistrationAction()

    /**
     * A single shared instance, since it holds no data.
     */
    object NavigateToAccountData : RegistrationAction()

    data class NavigateToPersonalData(
        val username: String,
        val activationCode: String
    ) : RegistrationAction()

    data class NavigateToEmail(
        val insuranceNumber: String
    ) : RegistrationAction()

    data class NavigateToPassword(
        val email: String
    ) : RegistrationAction()

    data class NavigateToLogin(
        val password: String
    ) : RegistrationAction()

    object NavigateToAccessData : RegistrationAction()

    data class NavigateToRegistration(
        val insuranceNumber: String,
        val birthDate: String
    ) : RegistrationAction()

    /**
     * The date stays an unparsed String here.
     */
    data class ShowDatePicker(val date: String) : RegistrationAction()

    object HideDatePicker : RegistrationAction()
}
