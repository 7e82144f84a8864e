/*
 * Maps an access-data action to a result that keeps the raw insurance number and birth date and
 * adds one validity flag for each.
 */
package de.bradatra.app.registration

import de.bradatra.app.util.isDateBeforeCurrentDate
import de.bradatra.app.util.isValidBirthDate
import de.bradatra.app.util.matchesInsuranceNumberPattern

import io.reactivex.functions.Function

internal object ValidateAccessDataMapper : Function <RegistrationAction.ValidateAccessData, RegistrationResult.ValidateAccessData> {
    override fun apply(it: RegistrationAction.ValidateAccessData) =
        RegistrationResult.ValidateAccessData(
            it.insuranceNumber,
            it.birthDate,
            it.insuranceNumber.matchesInsuranceNumberPattern(),
            it.birthDate.isValidBirthDate() &&
                it.birthDate.isDateBeforeCurrentDate()
        )
}
