/*
 * Lists every result the registration flow can produce, as immutable values under one sealed type
 * that implements MviResult. The Validate cases carry the entered values together with validity
 * flags. Each NavigateTo group uses the same three-part shape: a case for accepted data, a
 * notification case whose flags give the rejection reasons, and an object that hides that
 * notification. The file holds only data, with no logic.
 */
package de.bradatra.app.registration

import de.bradatra.app.base.MviResult

/**
 * Because the class is sealed, all its subtypes are in this file, so an exhaustive `when` over it
 * must handle any case added here.
 */
sealed class RegistrationResult : MviResult {

    /**
     * A single combined flag covers both fields, so this type cannot show which field failed.
     */
    data class ValidateAccountData(
        val username: String,
        val activationCode: String,
        val isAccountDataValid: Boolean
    ) : RegistrationResult()

    data class ValidatePersonalData(
        val insuranceNumber: String,
        val isInsuranceNumberValid: Boolean
    ) : RegistrationResult()

    data class ValidateEmail(
        val email: String,
        val isEmailValid: Boolean
    ) : RegistrationResult()

    data class ValidatePassword(
        val password: String,
        val isPasswordValid: Boolean

    ) : RegistrationResult()

    /**
     * Each field has its own flag, so insurance number and birth date can be marked invalid
     * separately.
     */
    data class ValidateAccessData(
        val insuranceNumber: String,
        val birthDate: String,
        val isInsuranceNumberValid: Boolean,
        val isBirthDateValid: Boolean
    ) : RegistrationResult()

    object NavigateToAccountData: RegistrationResult()

    sealed class NavigateToPersonalData : RegistrationResult() {

        data class ValidAccountData(
            val username: String,
            val activationCode: String
        ) : NavigateToPersonalData()

        /**
         * The blank flags are kept apart from the validity flags, so an empty field can be told
         * apart from one that is filled but wrong.
         */
        data class InvalidAccountDataNotification(
            val isUsernameBlank: Boolean,
            val isActivationCodeBlank: Boolean,
            val isUsernameValid: Boolean,
            val isActivationCodeValid: Boolean
        ) : NavigateToPersonalData()

        /**
         * A stateless singleton: every use is the same instance and carries no data.
         */
        object HideInvalidAccountDataNotification : NavigateToPersonalData()
    }

    sealed class NavigateToEmail : RegistrationResult() {

        data class ValidInsuranceNumber(
            val insuranceNumber: String
        ) : NavigateToEmail()

        data class InvalidInsuranceNumberNotification(
            val isInsuranceNumberValid: Boolean,
            val isInsuranceNumberBlank: Boolean
        ) : NavigateToEmail()

        object HideInvalidInsuranceNumberNotification : NavigateToEmail()
    }

    sealed class NavigateToPassword : RegistrationResult() {

        data class ValidEmail(
            val email: String
        ) : NavigateToPassword()

        data class InvalidEmailNotification(
            val isEmailValid: Boolean,
            val isEmailBlank: Boolean
        ) : NavigateToPassword()

        object HideInvalidEmailNotification : NavigateToPassword()
    }

    sealed class NavigateToLogin : RegistrationResult() {

        data class ValidPassword(
            val password: String
        ) : NavigateToLogin()

        /**
         * Each flag names a separate rejection reason, so length limits are reported apart from
         * blankness.
         */
        data class InvalidPasswordNotification(
            val isPasswordValid: Boolean,
            val isPasswordBlank: Boolean,
            val isPasswordTooShort: Boolean,
            val isPasswordTooLong: Boolean
        ) : NavigateToLogin()

        object HideInvalidPasswordNotification : NavigateToLogin()
    }

    object NavigateToGetAccessData : RegistrationResult()

    /**
     * Mixes the request lifecycle cases (InFlight, Success, Failure, HideError, Navigate) with the
     * validation cases for access data.
     */
    sealed class NavigateToRegistration : RegistrationResult() {

        object InFlight: NavigateToRegistration()

        data class Success(val statusCode: Int) : NavigateToRegistration()

        /**
         * Keeps the Throwable itself rather than a message, so the full error stays available.
         */
        data class Failure(val error: Throwable) : NavigateToRegistration()

        object HideError : NavigateToRegistration()

        object Navigate : NavigateToRegistration()

        data class ValidAcessData(
            val insuranceNumber: String,
            val birthDate: String
        ) : NavigateToRegistration()

        /**
         * The date is checked both for being valid and for lying after today.
         */
        data class InvalidDataNotification(
            val isInsuranceNumberValid: Boolean,
            val isInsuranceNumberTooShort: Boolean,
            val isValidDate: Boolean,
            val isDateGreaterToday: Boolean
        ) : NavigateToRegistration()

        object HideInvalidDataNotification : NavigateToRegistration()
    }

    sealed class ShowDatePicker : RegistrationResult() {
        /**
         * Dates are carried as plain Strings, and this type fixes no format for them.
         */
        data class ValidDate(
            val date: String
        ) : ShowDatePicker()

        data class ShowDefault(
            val date: String
        ) : ShowDatePicker()

        object HideDefault : ShowDatePicker()
    }

    /**
     * A top-level case, separate from ShowDatePicker.HideDefault, which only hides the default
     * date.
     */
    object HideDatePicker : RegistrationResult()
}
