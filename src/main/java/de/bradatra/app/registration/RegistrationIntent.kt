/*
 * Lists every action the registration screens can raise, each carrying the raw text it needs.
 * Because the class is sealed, a when over these intents can be exhaustive without an else branch.
 */
package de.bradatra.app.registration

import de.bradatra.app.base.MviIntent

sealed class RegistrationIntent : MviIntent {
    data class ValidateAccountData(
        val username: String,
        val activationCode: String
    ) : RegistrationIntent()

    data class ValidatePersonalData(
        val insuranceNumber: String
    ) : RegistrationIntent()

    data class ValidateEmail(val email: String) : RegistrationIntent()

    data class ValidatePassword(val password: String) : RegistrationIntent()

    /**
     * As an object it holds no data, so one shared instance serves every use; NavigateToAccessData
     * and HideDatePicker behave the same way.
     */
    object NavigateToAccountData : RegistrationIntent()

    data class NavigateToPersonalData(
        val username: String,
        val activationCode: String
    ) : RegistrationIntent()

    data class NavigateToEmail(
        val insuranceNumber: String
    ) : RegistrationIntent()

    data class NavigateToPassword(val email: String) : RegistrationIntent()

    data class Login(val password: String) : RegistrationIntent()

    data class ValidateAccessData(val insuranceNumber: String, val birthDate: String) :
        RegistrationIntent()

    object NavigateToAccessData : RegistrationIntent()
    /**
     * Both values stay plain Strings here, so no date parsing or format check happens in this
     * type.
     */
    data class NavigateToRegistration(
        val insuranceNumber: String,
        val birthDate: String
    ) : RegistrationIntent()

    data class ShowDatePicker(val date: String) : RegistrationIntent()
    object HideDatePicker : RegistrationIntent()
}
