/*
 * Declares four profile updates, one each for postal address, landline number, mobile number and
 * email. Each takes a typed model and emits a string result.
 */
package de.bradatra.app.data.source

import de.bradatra.app.data.AddressUpdateModel
import de.bradatra.app.data.EmailAddress
import de.bradatra.app.data.LandLinePhoneNumber
import de.bradatra.app.data.MobilePhoneNumber
import io.reactivex.Single

interface UserDataSource {
    fun updateAddressByInsuranceId(address: AddressUpdateModel): Single<String>
    fun updateLandLinePhoneNumberByInsuranceId(landLinePhoneNumber: LandLinePhoneNumber): Single<String>
    fun updateMobilePhoneNumberByInsuranceId(mobilePhoneNumber: MobilePhoneNumber): Single<String>
    fun updateEmailAddressByInsuranceId(emailAddress: EmailAddress): Single<String>
}
