/*
 * Checks only the insurance number of a personal-data action. The result pairs that number with
 * the outcome of isValidInsuranceNumber, a separate check from the pattern match used for access
 * data.
 */
package de.bradatra.app.registration

import de.bradatra.app.util.isValidInsuranceNumber

import io.reactivex.functions.Function

internal object ValidatePersonalDataMapper : Function <RegistrationAction.ValidatePersonalData, RegistrationResult.ValidatePersonalData> {
    override fun apply(action: RegistrationAction.ValidatePersonalData) =
        RegistrationResult.ValidatePersonalData(
            action.insuranceNumber,
            action.insuranceNumber.isValidInsuranceNumber()
        )
}
