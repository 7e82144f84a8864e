/*
 * Implements the profile-update contract by passing each typed model to the matching remote method
 * and returning its Single unchanged; no validation or mapping happens here.
 */
package de.bradatra.app.data.source

import de.bradatra.app.data.AddressUpdateModel
import de.bradatra.app.data.EmailAddress
import de.bradatra.app.data.LandLinePhoneNumber
import de.bradatra.app.data.MobilePhoneNumber
import de.bradatra.app.data.source.remote.UserRemoteDataSource
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds only the remote source reference, so sharing one instance across callers keeps no per-call
 * state.
 */
@Singleton
class UserRepository @Inject constructor(private val userRemoteDataSource: UserRemoteDataSource) : UserDataSource {

    override fun updateAddressByInsuranceId(address: AddressUpdateModel): Single<String> =
            userRemoteDataSource.updateAddressByInsuranceId(address)

    /**
     * Landline and mobile numbers use distinct types, so the compiler stops either one from
     * reaching the other's remote method.
     */
    override fun updateLandLinePhoneNumberByInsuranceId(landLinePhoneNumber: LandLinePhoneNumber): Single<String> =
            userRemoteDataSource.updateLandLinePhoneNumberByInsuranceId(landLinePhoneNumber)

    override fun updateMobilePhoneNumberByInsuranceId(mobilePhoneNumber: MobilePhoneNumber): Single<String> =
            userRemoteDataSource.updateMobilePhoneNumberByInsuranceId(mobilePhoneNumber)

    /**
     * Uses a block body unlike its siblings, but behaves the same way, as a direct pass-through.
     */
    override fun updateEmailAddressByInsuranceId(emailAddress: EmailAddress): Single<String> {
        return userRemoteDataSource.updateEmailAddressByInsuranceId(emailAddress)
    }
}
