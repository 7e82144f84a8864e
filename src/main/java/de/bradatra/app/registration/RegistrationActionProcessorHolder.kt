/*
 * Turns registration actions into registration results for a flow with steps for account data,
 * personal data, email, password, access data and a birth-date picker. The holder builds one
 * ObservableTransformer per action type, plus actionProcessor, which publishes the whole action
 * stream once and hands it to SharedStreamTransformer. Each navigation step has a pair of helpers
 * over a stream of (action, Boolean) pairs. The invalid… helper turns pairs whose flag is false
 * into a notification followed by its hide result. The valid… helper maps pairs whose flag is true
 * and passes them to a navigate helper, which for most steps works on the io scheduler and
 * delivers on ui.
 */
package de.bradatra.app.registration

import de.bradatra.app.data.source.AccessDataDataSource
import de.bradatra.app.util.containsOnlyLettersAndNumbers
import de.bradatra.app.util.containsOnlyNumbers
import de.bradatra.app.util.isDateAfterCurrentDate
import de.bradatra.app.util.isValidBirthDate
import de.bradatra.app.util.isValidEmail
import de.bradatra.app.util.isValidInsuranceNumber
import de.bradatra.app.util.matchesInsuranceNumberPattern
import de.bradatra.app.util.pairWithDelay
import de.bradatra.app.util.schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import javax.inject.Inject

import kotlin.Pair

/**
 * actionProcessor is the only var; all other processors are fixed vals assigned once during
 * construction.
 */
class RegistrationActionProcessorHolder @Inject constructor(
        internal val accessDataDataSource: AccessDataDataSource,
        internal val schedulerProvider: SchedulerProvider
) {
    /**
     * Kotlin initialises properties in declaration order, so this constructor receives a holder
     * whose processors below are still unassigned. That works because ActionProcessorTransformer
     * only stores the holder, and its apply runs after construction is complete.
     */
    internal var actionProcessor: ObservableTransformer<RegistrationAction, RegistrationResult> =

            ActionProcessorTransformer(this)

    /**
     * Processors made from object singletons hold no reference to the holder; those constructed
     * with this do, and so can call the helpers and schedulerProvider declared here.
     */
    internal val validateAccountDataProcessor: ObservableTransformer<RegistrationAction.ValidateAccountData, RegistrationResult.ValidateAccountData> =
            ValidateAccountDataTransformer

    internal val validatePersonalDataProcessor: ObservableTransformer<RegistrationAction.ValidatePersonalData, RegistrationResult.ValidatePersonalData> =
            ValidatePersonalDataTransformer

    internal val validateEmailProcessor: ObservableTransformer<RegistrationAction.ValidateEmail, RegistrationResult.ValidateEmail> =
            ValidateEmailTransformer

    internal val validatePasswordProcessor: ObservableTransformer<RegistrationAction.ValidatePassword, RegistrationResult.ValidatePassword> =

            ValidatePasswordTransformer

    /**
     * Each NavigateTo… transformer is given the holder, which offers the matching invalid…/valid…
     * helper pair below.
     */
    internal val navigateToPersonalDataProcessor: ObservableTransformer<RegistrationAction.NavigateToPersonalData, RegistrationResult.NavigateToPersonalData> =
            NavigateToPersonalDataTransformer(this)

    internal val navigateToEmailProcessor: ObservableTransformer<RegistrationAction.NavigateToEmail, RegistrationResult.NavigateToEmail> =
            NavigateToEmailTransformer(this)

    internal val navigateToPasswordProcessor: ObservableTransformer<RegistrationAction.NavigateToPassword, RegistrationResult.NavigateToPassword> =

            NavigateToPasswordTransformer(this)

    internal val navigateToLoginProcessor: ObservableTransformer<RegistrationAction.NavigateToLogin, RegistrationResult.NavigateToLogin> =

            NavigateToLoginTransformer(this)

    internal val navigateToRegistrationProcessor: ObservableTransformer<RegistrationAction.NavigateToRegistration, RegistrationResult.NavigateToRegistration> =

            NavigateToRegistrationTransformer(this)

    internal val validateAccessDataProcessor: ObservableTransformer<RegistrationAction.ValidateAccessData, RegistrationResult.ValidateAccessData> =
            ValidateAccessDataTransformer

    internal val showDatePickerProcessor: ObservableTransformer<RegistrationAction.ShowDatePicker, RegistrationResult.ShowDatePicker> =

            ShowDatePickerTransformer(this)

    internal val hideDatePickerProcessor: ObservableTransformer<RegistrationAction.HideDatePicker, RegistrationResult.HideDatePicker> =
            HideDatePickerTransformer

    /********************************************** HELPERS *************************************************/

    internal fun invalidAccountData(actionPublisher: Observable<Pair<RegistrationAction.NavigateToPersonalData, Boolean>>): Observable<RegistrationResult.NavigateToPersonalData> =

            actionPublisher
                    .filter(InvalidAccountDataPredicate)
                    .flatMap(InvalidAccountDataMapper)

    /**
     * publish with a selector subscribes upstream once and passes that shared stream to
     * validAccountDataNavigate. The returned Observable is the selector's output, so the filter
     * and map above run once per pair however the shared stream is used inside.
     */
    internal fun validAccountData(actionPublisher: Observable<Pair<RegistrationAction.NavigateToPersonalData, Boolean>>): Observable<RegistrationResult.NavigateToPersonalData> =

            actionPublisher
                    .filter(ValidAccountDataPredicate)
                    .map(ValidAccountDataFunction)
                    .publish {

                        validAccountDataNavigate(it)
                    }

    /**
     * Every action gets its own inner Observable, and the mapper is built with that same action as
     * well as receiving it. subscribeOn(io) moves the mapping off the caller's thread and
     * observeOn(ui) delivers the result back. Because flatMap merges inner streams that run
     * concurrently, two quick actions may produce results in a different order from their input.
     * cast makes the stream signal an error if the mapper returns anything other than
     * NavigateToPersonalData.
     */
    private fun validAccountDataNavigate(actionNavigateStream: Observable<RegistrationAction.NavigateToPersonalData>) =

            actionNavigateStream.flatMap { navigationAction ->
                Observable.just(navigationAction)
                        .map(NavigateToPersonalDataMapper(navigationAction))
                        .cast(RegistrationResult.NavigateToPersonalData::class.java)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
            }

    /********************************************* PERSONAL DATA ****************************************************/

    internal fun invalidInsuranceNumber(actionPublisher: Observable<Pair<RegistrationAction.NavigateToEmail, Boolean>>): Observable<RegistrationResult.NavigateToEmail> =

            actionPublisher
                    .filter(InvalidInsuranceNumberPredicate)
                    .flatMap(InvalidInsuranceNumberMapper)

    /**
     * Same shape as validAccountData, for the step that leads to the email screen.
     */
    internal fun validInsuranceNumber(actionPublisher: Observable<Pair<RegistrationAction.NavigateToEmail, Boolean>>): Observable<RegistrationResult.NavigateToEmail> =

            actionPublisher
                    .filter(ValidInsuranceNumberPredicate)
                    .map(ValidInsuranceNumberFunction)
                    .publish {

                        validInsuranceNumberNavigate(it)
                    }

    /**
     * Same per-action io/ui hop and cast as validAccountDataNavigate, but the mapper and result
     * type are NavigateToEmail.
     */
    private fun validInsuranceNumberNavigate(actionNavigateStream: Observable<RegistrationAction.NavigateToEmail>) =

            actionNavigateStream.flatMap { navigationAction ->
                Observable.just(navigationAction)
                        .map(NavigateToEmailMapper(navigationAction))
                        .cast(RegistrationResult.NavigateToEmail::class.java)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
            }

    /********************************************* EMAIL ****************************************************/

    internal fun invalidEmail(actionPublisher: Observable<Pair<RegistrationAction.NavigateToPassword, Boolean>>): Observable<RegistrationResult.NavigateToPassword> =

            actionPublisher
                    .filter(InvalidEmailPredicate)
                    .flatMap(InvalidEmailMapper)

    /**
     * Same shape again, keyed on NavigateToPassword pairs.
     */
    internal fun validEmail(actionPublisher: Observable<Pair<RegistrationAction.NavigateToPassword, Boolean>>): Observable<RegistrationResult.NavigateToPassword> =

            actionPublisher
                    .filter(ValidEmailPredicate)
                    .map(ValidEmailFunction)
                    .publish {

                        validEmailNavigate(it)
                    }

    /**
     * Results emitted here are NavigateToPassword; any other mapper output ends the stream with a
     * cast error.
     */
    private fun validEmailNavigate(actionNavigateStream: Observable<RegistrationAction.NavigateToPassword>) =

            actionNavigateStream.flatMap { navigationAction ->
                Observable.just(navigationAction)
                        .map(NavigateToPasswordMapper(navigationAction))
                        .cast(RegistrationResult.NavigateToPassword::class.java)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
            }

    /********************************************* PASSWORD ****************************************************/

    internal fun invalidPassword(actionPublisher: Observable<Pair<RegistrationAction.NavigateToLogin, Boolean>>): Observable<RegistrationResult.NavigateToLogin> =

            actionPublisher
                    .filter(InvalidPasswordPredicate)
                    .flatMap(InvalidPasswordMapper)

    /**
     * Same shape for the last input step, producing NavigateToLogin results.
     */
    internal fun validPassword(actionPublisher: Observable<Pair<RegistrationAction.NavigateToLogin, Boolean>>): Observable<RegistrationResult.NavigateToLogin> =

            actionPublisher
                    .filter(ValidPasswordPredicate)
                    .map(ValidPasswordFunction)
                    .publish {

                        validPasswordNavigate(it)
                    }

    /**
     * As in the other navigate helpers, each action is mapped on io and observed on ui, so
     * ordering across rapid actions is not guaranteed.
     */
    private fun validPasswordNavigate(actionNavigateStream: Observable<RegistrationAction.NavigateToLogin>) =

            actionNavigateStream.flatMap { navigationAction ->
                Observable.just(navigationAction)
                        .map(NavigateToLoginMapper(navigationAction))
                        .cast(RegistrationResult.NavigateToLogin::class.java)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
            }

    /****************************************** ACCESS DATA ***************************************************/

    internal fun invalidAccessData(actionPublisher: Observable<Pair<RegistrationAction.NavigateToRegistration, Boolean>>): Observable<RegistrationResult.NavigateToRegistration> =

            actionPublisher
                    .filter(InvalidAccessDataPredicate)
                    .flatMap(InvalidAccessDataMapper)

    /**
     * Same filter, map and publish shape, but its navigate helper below differs from the other
     * steps.
     */
    internal fun validAccessData(actionPublisher: Observable<Pair<RegistrationAction.NavigateToRegistration, Boolean>>): Observable<RegistrationResult.NavigateToRegistration> =

            actionPublisher
                    .filter(ValidAccessDataPredicate)
                    .map(ValidAccessDataFunction)
                    .publish {

                        validAccessDataNavigate(it)
                    }

    /**
     * Unlike the other steps there is no subscribeOn/observeOn or cast here;
     * NavigateToRegistrationMapper receives the holder and supplies each inner stream itself, so
     * threading is whatever that mapper sets up.
     */
    private fun validAccessDataNavigate(actionNavigateStream: Observable<RegistrationAction.NavigateToRegistration>) =

            actionNavigateStream.flatMap(NavigateToRegistrationMapper(this))

    /**************************** DATE PICKER **************************************************/

    internal fun invalidDate(actionPublisher: Observable<Pair<RegistrationAction.ShowDatePicker, Boolean>>): Observable<RegistrationResult.ShowDatePicker> =

            actionPublisher
                    .filter(InvalidDatePredicate)
                    .flatMap(InvalidDateMapper)

    /**
     * There is no publish, flatMap or scheduler switch here. Both map calls run synchronously on
     * whichever thread emits the pair, and the result type is narrowed to ValidDate rather than
     * ShowDatePicker.
     */
    internal fun validDate(actionPublisher: Observable<Pair<RegistrationAction.ShowDatePicker, Boolean>>): Observable<RegistrationResult.ShowDatePicker.ValidDate> =

            actionPublisher
                    .filter(ValidDatePredicate)
                    .map(ValidDateFunction)
                    .map(ValidDateMapper)
}

/**
 * publish shares one upstream subscription among the ofType branches of SharedStreamTransformer.
 */
internal class ActionProcessorTransformer(val holder: RegistrationActionProcessorHolder) : ObservableTransformer<RegistrationAction, RegistrationResult> {
    /**
     * The selector receives this transformer rather than the holder, and SharedStreamTransformer
     * reaches the processors through holder. Disposing the returned stream also disposes the
     * single upstream subscription that publish created.
     */
    override fun apply(actions: Observable<RegistrationAction>): Observable<RegistrationResult> =
            actions.publish(SharedStreamTransformer(this))
}


/**
 * Every HideDatePicker action becomes the single HideDatePicker result, synchronously and without
 * any check.
 */
internal object HideDatePickerTransformer : ObservableTransformer<RegistrationAction.HideDatePicker, RegistrationResult.HideDatePicker> {
    override fun apply(actions: Observable<RegistrationAction.HideDatePicker>): Observable<RegistrationResult.HideDatePicker> =
        actions.map { RegistrationResult.HideDatePicker }
}


// Only pairs whose validity flag is false produce a notification, which is hidden again after a delay
internal object InvalidAccessDataPredicate : Predicate<Pair<RegistrationAction.NavigateToRegistration, Boolean>> {
    override fun test(pair: Pair<RegistrationAction.NavigateToRegistration, Boolean>) = !pair.second
}

/**
 * Only pair.first is read, since the predicate has already ensured pair.second is false.
 */
internal object InvalidAccessDataMapper : Function<Pair<RegistrationAction.NavigateToRegistration, Boolean>, Observable<RegistrationResult.NavigateToRegistration>> {
    override fun apply(pair: Pair<RegistrationAction.NavigateToRegistration, Boolean>): Observable<RegistrationResult.NavigateToRegistration> {
        val action = pair.first

        // The four flags go to the notification by position: pattern match, too short, valid birth
        // date and birth date in the future. For example, an insuranceNumber of "12345" has length
        // 5, so the second flag is true; with 10 or more characters it is false.
        return pairWithDelay(RegistrationResult.NavigateToRegistration.InvalidDataNotification(
                action.insuranceNumber.matchesInsuranceNumberPattern(),
                action.insuranceNumber.length < 10,
                action.birthDate.isValidBirthDate(),
                action.birthDate.isDateAfterCurrentDate()
        ), RegistrationResult.NavigateToRegistration.HideInvalidDataNotification)
    }
}


/**
 * Like every Invalid…Predicate in this file, it keeps a pair only when its Boolean is false and
 * never inspects the action itself.
 */
internal object InvalidAccountDataPredicate : Predicate<Pair<RegistrationAction.NavigateToPersonalData, Boolean>> {
    override fun test(pair: Pair<RegistrationAction.NavigateToPersonalData, Boolean>) = !pair.second
}

/**
 * Only the action is used; the Boolean was consumed by InvalidAccountDataPredicate.
 */
internal object InvalidAccountDataMapper : Function<Pair<RegistrationAction.NavigateToPersonalData, Boolean>, Observable<RegistrationResult.NavigateToPersonalData>> {
    override fun apply(pair: Pair<RegistrationAction.NavigateToPersonalData, Boolean>): Observable<RegistrationResult.NavigateToPersonalData> {
        val action = pair.first

        // isBlank also treats whitespace-only text as blank, so a username of "   " sets the first
        // flag true. The results of the two character checks are passed unchanged for the
        // notification to use.
        return pairWithDelay(RegistrationResult.NavigateToPersonalData.InvalidAccountDataNotification(
                action.username.isBlank(),
                action.activationCode.isBlank(),
                action.username.containsOnlyLettersAndNumbers(),
                action.activationCode.containsOnlyNumbers()
        ), RegistrationResult.NavigateToPersonalData.HideInvalidAccountDataNotification)
    }
}


internal object InvalidInsuranceNumberPredicate : Predicate<Pair<RegistrationAction.NavigateToEmail, Boolean>> {
    override fun test(pair: Pair<RegistrationAction.NavigateToEmail, Boolean>) = !pair.second
}

/**
 * The personal-data step reports only on the insurance number; birth-date flags appear only in
 * InvalidAccessDataMapper.
 */
internal object InvalidInsuranceNumberMapper : Function<Pair<RegistrationAction.NavigateToEmail, Boolean>, Observable<RegistrationResult.NavigateToEmail>> {
    override fun apply(pair: Pair<RegistrationAction.NavigateToEmail, Boolean>): Observable<RegistrationResult.NavigateToEmail> {
        val action = pair.first

        // There are two flags, validity and blankness. A blank number sets the second flag true
        // whatever the first reports.
        return pairWithDelay(RegistrationResult.NavigateToEmail.InvalidInsuranceNumberNotification(
                action.insuranceNumber.isValidInsuranceNumber(),
                action.insuranceNumber.isBlank()
        ), RegistrationResult.NavigateToEmail.HideInvalidInsuranceNumberNotification)
    }
}

internal object InvalidEmailPredicate : Predicate<Pair<RegistrationAction.NavigateToPassword, Boolean>> {
    override fun test(pair: Pair<RegistrationAction.NavigateToPassword, Boolean>) = !pair.second
}

/**
 * Builds a notification for the email step, paired with its hide result in the same way as the
 * other invalid mappers.
 */
internal object InvalidEmailMapper : Function<Pair<RegistrationAction.NavigateToPassword, Boolean>, Observable<RegistrationResult.NavigateToPassword>> {
    override fun apply(pair: Pair<RegistrationAction.NavigateToPassword, Boolean>): Observable<RegistrationResult.NavigateToPassword> {
        val action = pair.first

        // An empty or whitespace-only email sets the blank flag true, and the isValidEmail result
        // is passed alongside it.
        return pairWithDelay(RegistrationResult.NavigateToPassword.InvalidEmailNotification(
                action.email.isValidEmail(),
                action.email.isBlank()
        ), RegistrationResult.NavigateToPassword.HideInvalidEmailNotification)
    }
}

internal object InvalidDatePredicate : Predicate<Pair<RegistrationAction.ShowDatePicker, Boolean>> {
    override fun test(pair: Pair<RegistrationAction.ShowDatePicker, Boolean>) = !pair.second
}

/**
 * The pair is never read, so any invalid date gives the same result: ShowDefault with the fixed
 * date below, followed by HideDefault.
 */
internal object InvalidDateMapper : Function<Pair<RegistrationAction.ShowDatePicker, Boolean>, Observable<RegistrationResult.ShowDatePicker>> {
    override fun apply(pair: Pair<RegistrationAction.ShowDatePicker, Boolean>): Observable<RegistrationResult.ShowDatePicker> {

        val defaultDate = "01.01.1990"

        return pairWithDelay(RegistrationResult.ShowDatePicker.ShowDefault(defaultDate),
                RegistrationResult.ShowDatePicker.HideDefault)
    }
}
