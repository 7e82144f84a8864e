package de.bradatra.app.registration

import de.bradatra.app.util.containsOnlyLettersAndNumbers
import de.bradatra.app.util.isDateAfterCurrentDate
import de.bradatra.app.util.isValidBirthDate
import de.bradatra.app.util.isValidEmail
import de.bradatra.app.util.isValidInsuranceNumber
import de.bradatra.app.util.matchesInsuranceNumberPattern
import de.bradatra.app.util.pairWithDelay

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

import kotlin.Pair

class RegistrationActionProcessorHolder {

    /**
     * publish shares one upstream subscription among the ofType branches; only HideDatePicker
     * actions yield results here, and every other action type is dropped.
     */
    val actionProcessor = ObservableTransformer<RegistrationAction, RegistrationResult> { actions ->
        actions.publish { shared ->
            Observable.merge<RegistrationResult>(listOf(
                    shared.ofType(RegistrationAction.HideDatePicker::class.java).compose(hideDatePickerProcessor)
            ))
        }
    }


    /**
     * Each action becomes the single HideDatePicker result, one result per action.
     */
    val hideDatePickerProcessor = ObservableTransformer<RegistrationAction.HideDatePicker, RegistrationResult.HideDatePicker> { actions ->
        actions.map { RegistrationResult.HideDatePicker }
    }


    // Only pairs whose validity flag is false produce a notification, which is hidden again after a delay
    fun invalidAccessData(actions: Observable<Pair<RegistrationAction.NavigateToRegistration, Boolean>>): Observable<RegistrationResult.NavigateToRegistration> {
        // flatMap lets the delayed pairs from quick repeated failures overlap instead of
        // cancelling one another.
        return actions.filter { pair -> !pair.second }
                .flatMap { pair ->
                    val action = pair.first

                    // Arguments are positional, so their order must match the notification's
                    // parameters; swapping two would put each flag in the wrong field.
                    pairWithDelay(RegistrationResult.NavigateToRegistration.InvalidDataNotification(
                            action.insuranceNumber.matchesInsuranceNumberPattern(),
                            action.insuranceNumber.length < 10,
                            action.birthDate.isValidBirthDate(),
                            action.birthDate.isDateAfterCurrentDate()
                    ), RegistrationResult.NavigateToRegistration.HideInvalidDataNotification)
                }
    }


    fun invalidAccountData(actions: Observable<Pair<RegistrationAction.NavigateToPersonalData, Boolean>>): Observable<RegistrationResult.NavigateToPersonalData> {
        // A true flag means the data passed, so such pairs emit nothing.
        return actions.filter { pair -> !pair.second }
                .flatMap { pair ->
                    val action = pair.first

                    pairWithDelay(RegistrationResult.NavigateToPersonalData.InvalidAccountDataNotification(
                            action.username.isBlank(),
                            action.activationCode.isBlank(),
                            action.username.containsOnlyLettersAndNumbers(),
                            action.activationCode.containsOnlyLettersAndNumbers()
                    ), RegistrationResult.NavigateToPersonalData.HideInvalidAccountDataNotification)
                }
    }


    fun invalidInsuranceNumber(actions: Observable<Pair<RegistrationAction.NavigateToEmail, Boolean>>): Observable<RegistrationResult.NavigateToEmail> {
        return actions.filter { pair -> !pair.second }
                .flatMap { pair ->
                    val action = pair.first

                    pairWithDelay(RegistrationResult.NavigateToEmail.InvalidInsuranceNumberNotification(
                            action.insuranceNumber.isValidInsuranceNumber(),
                            action.insuranceNumber.isBlank()
                    ), RegistrationResult.NavigateToEmail.HideInvalidInsuranceNumberNotification)
                }
    }

    fun invalidEmail(actions: Observable<Pair<RegistrationAction.NavigateToPassword, Boolean>>): Observable<RegistrationResult.NavigateToPassword> {
        return actions.filter { pair -> !pair.second }
                .flatMap { pair ->
                    val action = pair.first

                    pairWithDelay(RegistrationResult.NavigateToPassword.InvalidEmailNotification(
                            action.email.isValidEmail(),
                            action.email.isBlank()
                    ), RegistrationResult.NavigateToPassword.HideInvalidEmailNotification)
                }
    }

    fun invalidDate(actions: Observable<Pair<RegistrationAction.ShowDatePicker, Boolean>>): Observable<RegistrationResult.ShowDatePicker> {
        return actions.filter { pair -> !pair.second }
                .flatMap { _ ->

                    val defaultDate = "01.01.1990"

                    // The action itself is ignored, so every failing pair opens the picker with
                    // the same fixed default date, written as day.month.year.
                    pairWithDelay(RegistrationResult.ShowDatePicker.ShowDefault(defaultDate),
                            RegistrationResult.ShowDatePicker.HideDefault)
                }
    }
}
