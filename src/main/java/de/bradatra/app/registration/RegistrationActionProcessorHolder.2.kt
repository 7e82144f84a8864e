package de.bradatra.app.registration

import de.bradatra.app.data.source.AccessDataDataSource
import de.bradatra.app.util.schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import javax.inject.Inject

/**
 * Holds one processor per registration action type. The router reads these processors through the
 * holder when a stream is applied.
 */
class RegistrationActionProcessorHolder @Inject constructor(
        private val accessDataDataSource: AccessDataDataSource,
        private val schedulerProvider: SchedulerProvider
) {
    /**
     * This runs while `this` is still being constructed, and the properties declared below are not
     * yet assigned. The transformer must not read them before the constructor returns.
     */
    internal var actionProcessor: ObservableTransformer<RegistrationAction, RegistrationResult> =

            ActionProcessorTransformer(this)

    /**
     * The validation processors are stateless singletons and need no holder. The navigation
     * processors below receive `this` so they can call back into the holder.
     */
    internal val validateAccountDataProcessor: ObservableTransformer<RegistrationAction.ValidateAccountData, RegistrationResult.ValidateAccountData> =
            ValidateAccountDataTransformer

    internal val validatePersonalDataProcessor: ObservableTransformer<RegistrationAction.ValidatePersonalData, RegistrationResult.ValidatePersonalData> =
            ValidatePersonalDataTransformer

    internal val validateEmailProcessor: ObservableTransformer<RegistrationAction.ValidateEmail, RegistrationResult.ValidateEmail> =
            ValidateEmailTransformer

    internal val validatePasswordProcessor: ObservableTransformer<RegistrationAction.ValidatePassword, RegistrationResult.ValidatePassword> =

            ValidatePasswordTransformer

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
     * This receives the same pairs as invalidAccountData, and the predicates on the Boolean decide
     * which branch takes each pair. Only the action survives the map, and publish shares that one
     * upstream subscription inside the selector.
     */
    internal fun validAccountData(actionPublisher: Observable<Pair<RegistrationAction.NavigateToPersonalData, Boolean>>): Observable<RegistrationResult.NavigateToPersonalData> =

            actionPublisher
                    .filter(ValidAccountDataPredicate)
                    .map(ValidAccountDataFunction)
                    .publish {

                        validAccountDataNavigate(it)
                    }

    /**
     * Each action gets its own inner stream: mapping runs on the io scheduler and the result is
     * delivered on the ui scheduler. flatMap merges asynchronous inner streams, so results of two
     * quick actions may arrive out of order. cast fails the stream with ClassCastException if the
     * mapper yields another result type.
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
     * Works like validAccountData, with the pair's Boolean selecting the branch.
     */
    internal fun validInsuranceNumber(actionPublisher: Observable<Pair<RegistrationAction.NavigateToEmail, Boolean>>): Observable<RegistrationResult.NavigateToEmail> =

            actionPublisher
                    .filter(ValidInsuranceNumberPredicate)
                    .map(ValidInsuranceNumberFunction)
                    .publish {

                        validInsuranceNumberNavigate(it)
                    }

    /**
     * Follows the same threading, ordering and cast rules as validAccountDataNavigate.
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

    internal fun validEmail(actionPublisher: Observable<Pair<RegistrationAction.NavigateToPassword, Boolean>>): Observable<RegistrationResult.NavigateToPassword> =

            actionPublisher
                    .filter(ValidEmailPredicate)
                    .map(ValidEmailFunction)
                    .publish {

                        validEmailNavigate(it)
                    }

    /**
     * Follows the same threading, ordering and cast rules as validAccountDataNavigate.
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

    internal fun validPassword(actionPublisher: Observable<Pair<RegistrationAction.NavigateToLogin, Boolean>>): Observable<RegistrationResult.NavigateToLogin> =

            actionPublisher
                    .filter(ValidPasswordPredicate)
                    .map(ValidPasswordFunction)
                    .publish {

                        validPasswordNavigate(it)
                    }

    /**
     * Follows the same threading, ordering and cast rules as validAccountDataNavigate.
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

    internal fun validAccessData(actionPublisher: Observable<Pair<RegistrationAction.NavigateToRegistration, Boolean>>): Observable<RegistrationResult.NavigateToRegistration> =

            actionPublisher
                    .filter(ValidAccessDataPredicate)
                    .map(ValidAccessDataFunction)
                    .publish {

                        validAccessDataNavigate(it)
                    }

    /**
     * Unlike the other navigate steps, this applies no subscribeOn or observeOn, so results arrive
     * on whatever thread the mapper's returned streams emit on. The mapper gets the whole holder
     * rather than a single action.
     */
    private fun validAccessDataNavigate(actionNavigateStream: Observable<RegistrationAction.NavigateToRegistration>) =

            actionNavigateStream.flatMap(NavigateToRegistrationMapper(this))

    /**************************** DATE PICKER **************************************************/

    internal fun invalidDate(actionPublisher: Observable<Pair<RegistrationAction.ShowDatePicker, Boolean>>): Observable<RegistrationResult.ShowDatePicker> =

            actionPublisher
                    .filter(InvalidDatePredicate)
                    .flatMap(InvalidDateMapper)

    /**
     * This returns the ValidDate subtype, so callers need no cast. There is no scheduler switch,
     * so both maps run on the thread that emits the pair.
     */
    internal fun validDate(actionPublisher: Observable<Pair<RegistrationAction.ShowDatePicker, Boolean>>): Observable<RegistrationResult.ShowDatePicker.ValidDate> =

            actionPublisher
                    .filter(ValidDatePredicate)
                    .map(ValidDateFunction)
                    .map(ValidDateMapper)
}
