/*
 * Supplies the mobile-number variant of the shared phone-number change processing. The parent
 * class receives the user data source and scheduler provider, and this subclass only decides which
 * repository call saves the new number.
 */
package de.bradatra.app.changephonenumber.changemobilenumber

import de.bradatra.app.changephonenumber.ChangePhoneNumberActionProcessorHolder
import de.bradatra.app.data.MobilePhoneNumber
import de.bradatra.app.data.source.UserDataSource
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.util.schedulers.SchedulerProvider
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@OpenForTesting
@Singleton
class ChangeMobileNumberActionProcessorHolder @Inject constructor(
    userRepository: UserDataSource,
    schedulerProvider: SchedulerProvider
) :
    ChangePhoneNumberActionProcessorHolder(userRepository, schedulerProvider) {

    override fun updatePhoneNumber(phoneNumber: String): Single<String> {
        // Wraps the raw string in MobilePhoneNumber and sends it through the insurance-id-based
        // update. The Single it returns is passed back to the caller unchanged.
        return userDataSource.updateMobilePhoneNumberByInsuranceId(MobilePhoneNumber(phoneNumber))
    }
}
