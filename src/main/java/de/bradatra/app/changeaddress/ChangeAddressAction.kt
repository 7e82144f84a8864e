/*
 * Action variants that mirror ChangeAddressIntent: two carry an Address for validation or update,
 * and two objects show or hide the date picker.
 */
package de.bradatra.app.changeaddress

import de.bradatra.app.base.MviAction
import de.bradatra.app.data.Address

sealed class ChangeAddressAction : MviAction {
    data class FormatValidation(val address: Address) : ChangeAddressAction()
    data class Update(val newAddress: Address) : ChangeAddressAction()
    object ShowDatePicker : ChangeAddressAction()
    object HideDatePicker : ChangeAddressAction()
}
