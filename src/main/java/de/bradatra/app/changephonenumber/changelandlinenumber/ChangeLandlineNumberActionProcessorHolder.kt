/*
 * Specializes ChangePhoneNumberActionProcessorHolder for landline numbers by overriding
 * updatePhoneNumber. The entered string is wrapped in LandLinePhoneNumber and passed to the user
 * data source, and that source's Single result is returned unchanged. Being a singleton, one
 * instance is shared by every injection.
 */
package de.bradatra.app.changephonenumber.changelandlinenumber

import de.bradatra.app.changephonenumber.ChangePhoneNumberActionProcessorHolder
import de.bradatra.app.data.LandLinePhoneNumber
import de.bradatra.app.data.source.UserDataSource
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.schedulers.SchedulerProvider
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@OpenForTesting
@Singleton
class ChangeLandlineNumberActionProcessorHolder @Inject constructor(
    userDataSource: UserDataSource,
    schedulerProvider: SchedulerProvider
) : ChangePhoneNumberActionProcessorHolder(userDataSource, schedulerProvider) {

    override fun updatePhoneNumber(phoneNumber: String): Single<String> {
        return userDataSource.updateLandLinePhoneNumberByInsuranceId(LandLinePhoneNumber(phoneNumber))
    }

}
