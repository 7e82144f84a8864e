/*
 * Turns change-phone-number actions into results. Validation actions map straight to the entered
 * number plus its validity. Update actions are checked once: invalid ones yield a format
 * notification paired with its hide result, and valid ones call the subclass's updatePhoneNumber
 * on the io scheduler, reporting InFlight, then Success or Failure. Each split uses publish, so
 * every branch shares one upstream subscription instead of subscribing again. Subclasses supply
 * only updatePhoneNumber.
 */
package de.bradatra.app.changephonenumber

import de.bradatra.app.changephonenumber.ChangePhoneNumberAction.Update
import de.bradatra.app.changephonenumber.ChangePhoneNumberAction.ValidatePhoneNumber
import de.bradatra.app.data.source.UserDataSource
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.isValidPhoneNumber
import de.bradatra.app.util.pairWithDelay
import de.bradatra.app.util.schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import javax.inject.Singleton

/**
 * Contains and executes the business logic of all (Intent => Result)s.
 */
@OpenForTesting
@Singleton
abstract class ChangePhoneNumberActionProcessorHolder(
  val userDataSource: UserDataSource,
  private val schedulerProvider: SchedulerProvider
) {

  /**
   * Any action that is neither ValidatePhoneNumber nor Update becomes an IllegalArgumentException,
   * which terminates the whole merged result stream.
   */
  internal val actionProcessor =
    ObservableTransformer<ChangePhoneNumberAction, ChangePhoneNumberResult> { actions ->
        actions.publish { shared ->
        Observable.merge(
          shared.ofType(ValidatePhoneNumber::class.java).compose(validatePhoneNumberProcessor),
          shared.ofType(Update::class.java).compose(updateProcessor)
        )
          .mergeWith(
            // Error for unhandled actions
            shared.filter { it !is ValidatePhoneNumber && it !is Update }.flatMap { action ->
              Observable.error<ChangePhoneNumberResult>(
                IllegalArgumentException("Unknown action type: $action"))
            }
          )
      }
    }

  /*
   * Action processors
   */

  private val validatePhoneNumberProcessor =
    ObservableTransformer<ValidatePhoneNumber, ChangePhoneNumberResult.ValidatePhoneNumber> { actions ->
      actions.map { action ->
        action.let {
          // Validation is a pure per-action mapping with no scheduler switch, so results arrive on
          // whatever thread emitted the action.
          ChangePhoneNumberResult.ValidatePhoneNumber(
            it.phoneNumber, it.phoneNumber.isValidPhoneNumber())
        }
      }
    }

  /**
   * Validity is computed once per action and carried as Pair.second, so both branches filter on
   * the same boolean and each action reaches exactly one branch.
   */
  private val updateProcessor =
    ObservableTransformer<Update, ChangePhoneNumberResult.Update> { actions ->
      actions.map { Pair(it, it.phoneNumber.isValidPhoneNumber()) }
        .publish { actionPair ->
          // split stream by validation and process result
          Observable.merge(
            actionPair.invalidPhoneNumber(),
            actionPair.validPhoneNumber())
        }
    }

  /*
   * Action processor helpers
   */

  private fun Observable<Pair<Update, Boolean>>.invalidPhoneNumber(): Observable<ChangePhoneNumberResult.Update> {
    return filter { !it.second }
      .flatMap {
        val action = it.first
        // Only failed validations reach here, so isPhoneNumberValid is always false.
        // isPhoneNumberBlank separates an empty entry from a malformed one.
        val actionResult =
          ChangePhoneNumberResult.Update.InvalidFormatNotification(
            isPhoneNumberValid = action.phoneNumber.isValidPhoneNumber(),
            isPhoneNumberBlank = action.phoneNumber.isBlank())

        // The notification and its matching hide result are both handed to pairWithDelay, whose
        // stream becomes this action's output.
        pairWithDelay(actionResult, ChangePhoneNumberResult.Update.HideInvalidFormatNotification)
      }
  }

  private fun Observable<Pair<Update, Boolean>>.validPhoneNumber(): Observable<ChangePhoneNumberResult.Update> {
    // Only actions whose stored validity is true continue; invalid ones are handled by
    // invalidPhoneNumber.
    return filter { it.second }
      .map { it.first }
      .publish { actionUpdateStream ->

        // process phoneNumber change
        actionUpdateStream
          .validPhoneNumberChange()
      }
  }

  private fun Observable<Update>.validPhoneNumberChange(): Observable<ChangePhoneNumberResult.Update> {
    // flatMap lets several updates run at once, so their results may interleave. Errors are turned
    // into Failure plus HideFailure inside each inner stream, so one failed update does not end
    // the outer stream. InFlight is emitted first.
    return flatMap { action ->
      Single.just(action)
        .flatMap { updatePhoneNumber(action.phoneNumber) }
        .toObservable()
        .map { ChangePhoneNumberResult.Update.Success(it) }
        .cast(ChangePhoneNumberResult.Update::class.java)
        .startWith(ChangePhoneNumberResult.Update.InFlight)
        .onErrorResumeNext { error: Throwable -> pairWithDelay(ChangePhoneNumberResult.Update.Failure(error), ChangePhoneNumberResult.Update.HideFailure) }
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
    }
  }

  /**
   * The emitted String becomes the payload of Success, and an error from this Single becomes
   * Failure.
   */
  abstract protected fun updatePhoneNumber(phoneNumber: String): Single<String>

}
