/*
 * Turns change-email actions into results, one shared subscription to the action stream split by
 * type. ValidateEmail actions map straight to a validity result. Done actions are checked with
 * Android's email pattern: a bad address yields an invalid-format error and its hide result, and a
 * good one calls the user data source and yields InFlight, then Success or a failure and its hide
 * result. Any other action type ends the stream with an error. The update call runs on the io
 * scheduler, and its results are observed on the ui scheduler.
 */
package de.bradatra.app.changeemail

import android.util.Patterns
import de.bradatra.app.data.EmailAddress
import de.bradatra.app.data.source.UserDataSource
import de.bradatra.app.util.isValidEmail
import de.bradatra.app.util.pairWithDelay
import de.bradatra.app.util.schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import javax.inject.Inject

class ChangeEmailActionProcessorHolder @Inject constructor(
    private val userDataSource: UserDataSource,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * publish gives every branch the same single upstream subscription. An unknown action makes
     * the merged stream error and terminate.
     */
    internal var actionProcessor =
        ObservableTransformer<ChangeEmailAction, ChangeEmailResult> { actions ->
            actions.publish { shared ->
                Observable.merge(
                    shared.ofType(ChangeEmailAction.ValidateEmail::class.java).compose(
                        validateEmailProcessor
                    ),
                    shared.ofType(ChangeEmailAction.Done::class.java).compose(
                        doneProcessor
                    )
                )
                    .mergeWith(
                        // filter out items streaming into publisher that don't match above merged observables
                        shared.filter { action ->
                            action !is ChangeEmailAction.ValidateEmail && action !is ChangeEmailAction.Done
                        }
                            .flatMap { action ->
                                Observable.error<ChangeEmailResult>(
                                    IllegalArgumentException("Unknown Action type: $action")
                                )
                            }
                    )
            }
        }

    /**
     * Only reports validity. The email passes through unchanged with the isValidEmail verdict.
     */
    private val validateEmailProcessor =
        ObservableTransformer<ChangeEmailAction.ValidateEmail, ChangeEmailResult.ValidateEmail>
        { actions ->
            actions.map { action ->
                ChangeEmailResult.ValidateEmail(action.email, action.email.isValidEmail())
            }
        }

    /**
     * Format is checked once per action and carried in the pair. publish lets both paths read the
     * same pairs, and each pair passes exactly one path's filter.
     */
    private val doneProcessor =
        ObservableTransformer<ChangeEmailAction.Done, ChangeEmailResult.Done> { actions ->
            actions.map { it to Patterns.EMAIL_ADDRESS.matcher(it.email).matches() }
                .publish { actionPair ->
                    Observable.merge(invalidEmailPath(actionPair), validEmailPath(actionPair))
                }
        }

    private fun invalidEmailPath(
        actionValidationPublisher: Observable<Pair<ChangeEmailAction.Done, Boolean>>
    ): Observable<ChangeEmailResult.Done> {
        // flatMap gives each rejected action its own error and hide pair from pairWithDelay.
        return actionValidationPublisher
            .filter { !it.second }
            .flatMap {
                pairWithDelay(
                    ChangeEmailResult.Done.InvalidFormatError(
                        isEmailValid = it.first.email.isValidEmail(),
                        isEmailBlank = it.first.email.isBlank()
                    ),
                    ChangeEmailResult.Done.HideInvalidFormatError
                )
            }
    }

    private fun validEmailPath(
        actionValidationPublisher: Observable<Pair<ChangeEmailAction.Done, Boolean>>
    ): Observable<ChangeEmailResult.Done> {
        // Keeps only format-valid pairs and unwraps them back to the action.
        return actionValidationPublisher
            .filter {
                it.second  // emailFormatValid
            }
            .map { it.first }
            .publish { actionDoneStream -> validEmailChangedPath(actionDoneStream) }
    }

    private fun validEmailChangedPath(
        actionDoneStream: Observable<ChangeEmailAction.Done>
    ): Observable<ChangeEmailResult.Done> {
        // Single.just delays the update call until subscription, so subscribeOn moves the call
        // itself onto the io scheduler.
        return actionDoneStream.flatMap { action ->
            Single.just(action)
                .flatMap {
                    userDataSource.updateEmailAddressByInsuranceId(EmailAddress(it.email))
                }
                .toObservable()
                .map { ChangeEmailResult.Done.Success(transactionId = it) }
                .cast(ChangeEmailResult.Done::class.java)
                .startWith(ChangeEmailResult.Done.InFlight)
                .onErrorResumeNext { error: Throwable ->
                    pairWithDelay(
                        ChangeEmailResult.Done.Failure(error),
                        ChangeEmailResult.Done.HideFailure
                    )
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
        }
    }
}
