/*
 * Turns registration intents into a stream of view states. Intents passed to processIntents flow
 * into one subject, are mapped one-to-one to actions, run through the holder's action processor,
 * and are folded into a single state by the reducer, starting from the idle state. The state
 * stream is built once at construction and shared, and it replays the latest state to each new
 * subscriber. Both the intent mapping and the reducer are exhaustive whens, so a new intent or
 * result subtype will not compile until it gets a branch here.
 */
package de.bradatra.app.registration

import androidx.lifecycle.ViewModel
import de.bradatra.app.base.MviViewModel
import de.bradatra.app.testing.OpenForTesting
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Activity-scoped view model shared by the registration screens.
 */
@OpenForTesting
class RegistrationViewModel @Inject constructor(
        private val actionProcessorHolder: RegistrationActionProcessorHolder
) : ViewModel(), MviViewModel<RegistrationIntent, RegistrationViewState> {

    /**
     * Single entry point for every intent; being a hot subject, it lets each call to
     * processIntents feed the same chain, and it outlives any one view's intent stream.
     */
    private val intentsSubject: PublishSubject<RegistrationIntent> = PublishSubject.create()
    /**
     * Must stay below intentsSubject: property initializers run top to bottom, and compose() reads
     * intentsSubject, which would still be null if this line came first.
     */
    private val statesObservable: Observable<RegistrationViewState> = compose()

    override fun processIntents(intents: Observable<RegistrationIntent>) {
        // The subject is subscribed as an observer, so a completion or error on the given intents
        // is forwarded to it and ends the state stream for good; each further call adds another
        // source to the same subject.
        intents.subscribe(intentsSubject)
    }

    /**
     * Returns the same shared observable on every call, so a new subscriber, such as a recreated
     * view, first receives the latest state from replay(1) rather than starting over.
     */
    override fun states(): Observable<RegistrationViewState> = statesObservable

    /**
     * autoConnect(0) connects as soon as compose() runs, so scan emits the idle seed at
     * construction and replay(1) already holds a state before anyone subscribes.
     */
    private fun compose(): Observable<RegistrationViewState> {
        // distinctUntilChanged compares each state with the previous one via equals and drops
        // equal ones; for example, a HideDatePicker result while showDatePicker is already false
        // yields an equal state, and nothing is emitted.
        return intentsSubject
                .map(this::actionFromIntent)
                .compose(actionProcessorHolder.actionProcessor)
                .scan(RegistrationViewState.idle(), reducer)
                .distinctUntilChanged()
                .replay(1)
                .autoConnect(0)
    }

    /**
     * Copies each intent's fields into exactly one action; Login becomes NavigateToLogin, and the
     * actions for NavigateToAccountData, NavigateToAccessData and HideDatePicker carry no fields.
     */
    private fun actionFromIntent(intent: RegistrationIntent): RegistrationAction {
        // Used as an expression without else, so RegistrationIntent's subtypes must all be listed
        // for this to compile.
        return when (intent) {
            is RegistrationIntent.ValidateAccountData -> RegistrationAction.ValidateAccountData(intent.username, intent.activationCode)
            is RegistrationIntent.ValidatePersonalData -> RegistrationAction.ValidatePersonalData(intent.insuranceNumber)
            is RegistrationIntent.ValidateEmail -> RegistrationAction.ValidateEmail(intent.email)
            is RegistrationIntent.ValidatePassword -> RegistrationAction.ValidatePassword(intent.password)
            is RegistrationIntent.ValidateAccessData -> RegistrationAction.ValidateAccessData(intent.insuranceNumber, intent.birthDate)
            is RegistrationIntent.NavigateToAccountData -> RegistrationAction.NavigateToAccountData
            is RegistrationIntent.NavigateToPersonalData -> RegistrationAction.NavigateToPersonalData(intent.username, intent.activationCode)
            is RegistrationIntent.NavigateToEmail -> RegistrationAction.NavigateToEmail(intent.insuranceNumber)
            is RegistrationIntent.NavigateToPassword -> RegistrationAction.NavigateToPassword(intent.email)
            is RegistrationIntent.Login -> RegistrationAction.NavigateToLogin(intent.password)
            is RegistrationIntent.NavigateToAccessData -> RegistrationAction.NavigateToAccessData
            is RegistrationIntent.NavigateToRegistration -> RegistrationAction.NavigateToRegistration(intent.insuranceNumber, intent.birthDate)
            is RegistrationIntent.ShowDatePicker -> RegistrationAction.ShowDatePicker(intent.date)
            is RegistrationIntent.HideDatePicker -> RegistrationAction.HideDatePicker
        }
    }

    /**
     * Error flags are derived so that only one message shows per field: with isUsernameBlank false
     * and isUsernameValid false, only the invalid-username message shows, while a blank username
     * shows only the blank message. The general password message shows only if the password is not
     * blank, not too short and not too long. Hide results clear the error flags but leave
     * navigateNext alone. For the registration request, InFlight shows loading, Success stores the
     * status code without navigating, and only Navigate sets navigateNext. Results that return
     * previousState unchanged are then dropped by distinctUntilChanged.
     */
    companion object {

        /**
         * Every validation and every refused step clears navigateNext, so a step that was valid
         * does not let the next screen navigate on an invalid entry.
         */
        private val reducer = BiFunction<RegistrationViewState, RegistrationResult, RegistrationViewState> { previousState, result ->
            when (result) {
                is RegistrationResult.ValidateAccountData -> previousState.copy(
                        username = result.username,
                        activationCode = result.activationCode,
                        isAccountDataValid = result.isAccountDataValid,
                        navigateNext = false)
                is RegistrationResult.ValidatePersonalData -> previousState.copy(
                        insuranceNumber = result.insuranceNumber,
                        isInsuranceNumberValid = result.isInsuranceNumberValid,
                        navigateNext = false)
                is RegistrationResult.ValidateEmail -> previousState.copy(
                        email = result.email,
                        isEmailValid = result.isEmailValid,
                        navigateNext = false)
                is RegistrationResult.ValidatePassword -> previousState.copy(
                        password = result.password,
                        isPasswordValid = result.isPasswordValid,
                        navigateNext = false)
                is RegistrationResult.ValidateAccessData -> previousState.copy(
                        insuranceNumber = result.insuranceNumber,
                        birthDate = result.birthDate,
                        isAccesDataValid = result.isInsuranceNumberValid && result.isBirthDateValid,
                        showDatePicker = false,
                        navigateNext = false)

                is RegistrationResult.NavigateToPersonalData.ValidAccountData -> previousState.copy(
                        username = result.username,
                        activationCode = result.activationCode,
                        navigateNext = true)
                is RegistrationResult.NavigateToPersonalData.InvalidAccountDataNotification -> previousState.copy(
                        showBlankUsernameErrorMessage = result.isUsernameBlank,
                        showBlankActivationCodeErrorMessage = result.isActivationCodeBlank,
                        showInvalidUsernameErrorMessage = !result.isUsernameBlank && !result.isUsernameValid,
                        showInvalidActivationCodeErrorMessage = !result.isActivationCodeBlank && !result.isActivationCodeValid,
                        navigateNext = false)
                is RegistrationResult.NavigateToPersonalData.HideInvalidAccountDataNotification -> previousState.copy(
                        showBlankUsernameErrorMessage = false,
                        showBlankActivationCodeErrorMessage = false,
                        showInvalidUsernameErrorMessage = false,
                        showInvalidActivationCodeErrorMessage = false)

                is RegistrationResult.NavigateToEmail.ValidInsuranceNumber -> previousState.copy(
                        insuranceNumber = result.insuranceNumber,
                        navigateNext = true)
                is RegistrationResult.NavigateToEmail.InvalidInsuranceNumberNotification -> previousState.copy(
                        showBlankInsuranceNumberErrorMessage = result.isInsuranceNumberBlank,
                        showInvalidInsuranceNumberErrorMessage = !result.isInsuranceNumberBlank && !result.isInsuranceNumberValid,
                        navigateNext = false)
                is RegistrationResult.NavigateToEmail.HideInvalidInsuranceNumberNotification -> previousState.copy(
                        showBlankInsuranceNumberErrorMessage = false,
                        showInvalidInsuranceNumberErrorMessage = false)

                is RegistrationResult.NavigateToPassword.ValidEmail -> previousState.copy(
                        email = result.email,
                        navigateNext = true)
                is RegistrationResult.NavigateToPassword.InvalidEmailNotification -> previousState.copy(
                        showBlankEmailErrorMessage = result.isEmailBlank,
                        showInvalidEmailErrorMessage = !result.isEmailBlank && !result.isEmailValid,
                        navigateNext = false)
                is RegistrationResult.NavigateToPassword.HideInvalidEmailNotification -> previousState.copy(
                        showBlankEmailErrorMessage = false,
                        showInvalidEmailErrorMessage = false)

                is RegistrationResult.NavigateToLogin.ValidPassword -> previousState.copy(
                        password = result.password,
                        navigateNext = true)
                is RegistrationResult.NavigateToLogin.InvalidPasswordNotification -> previousState.copy(
                        showBlankPasswordErrorMessage = result.isPasswordBlank,
                        showPasswordTooShortErrorMessage = result.isPasswordTooShort,
                        showPasswordTooLongErrorMessage = result.isPasswordTooLong,
                        showInvalidPasswordErrorMessage = !result.isPasswordValid && !result.isPasswordBlank
                                && !result.isPasswordTooShort && !result.isPasswordTooLong,
                        navigateNext = false)
                is RegistrationResult.NavigateToLogin.HideInvalidPasswordNotification -> previousState.copy(
                        showBlankPasswordErrorMessage = false,
                        showPasswordTooShortErrorMessage = false,
                        showPasswordTooLongErrorMessage = false,
                        showInvalidPasswordErrorMessage = false)

                is RegistrationResult.NavigateToRegistration.InFlight -> previousState.copy(
                        showLoadingIndicator = true,
                        navigateNext = false)
                is RegistrationResult.NavigateToRegistration.Success -> previousState.copy(
                        requestAccessDataStatusCode = result.statusCode,
                        showLoadingIndicator = false)
                is RegistrationResult.NavigateToRegistration.Navigate -> previousState.copy(navigateNext = true)
                is RegistrationResult.NavigateToRegistration.Failure -> previousState.copy(
                        showLoadingIndicator = false,
                        showRequestError = true,
                        requestError = result.error)
                is RegistrationResult.NavigateToRegistration.HideError -> previousState.copy(
                        showRequestError = false,
                        requestError = null)
                is RegistrationResult.NavigateToRegistration.InvalidDataNotification -> previousState.copy(
                        showInvalidInsuranceNumberErrorMessage = !result.isInsuranceNumberValid,
                        showInsuranceNumberTooShortErrorMessage = result.isInsuranceNumberTooShort,
                        showInvalidDateErrorMessage = !result.isValidDate,
                        showBirthDateAfterTodayErrorMessage = result.isDateGreaterToday,
                        navigateNext = false)
                is RegistrationResult.NavigateToRegistration.HideInvalidDataNotification -> previousState.copy(
                        showInvalidInsuranceNumberErrorMessage = false,
                        showInsuranceNumberTooShortErrorMessage = false,
                        showInvalidDateErrorMessage = false,
                        showBirthDateAfterTodayErrorMessage = false)

                is RegistrationResult.ShowDatePicker.ValidDate -> previousState.copy(
                        showDatePicker = true,
                        datePickerString = result.date)
                is RegistrationResult.ShowDatePicker.ShowDefault -> previousState.copy(
                        showDatePicker = true,
                        datePickerString = result.date)
                is RegistrationResult.ShowDatePicker.HideDefault -> previousState.copy(showDatePicker = false)
                is RegistrationResult.HideDatePicker -> previousState.copy(showDatePicker = false)

                is RegistrationResult.NavigateToAccountData,
                is RegistrationResult.NavigateToGetAccessData,
                is RegistrationResult.NavigateToRegistration.ValidAcessData -> previousState
            }
        }
    }
}
