/*
 * Intents the change-address screen can emit: validate or update an Address, or show or hide the
 * date picker.
 */
package de.bradatra.app.changeaddress

import de.bradatra.app.base.MviIntent
import de.bradatra.app.data.Address

sealed class ChangeAddressIntent : MviIntent {
    data class FormatValidation(val address: Address) : ChangeAddressIntent()
    data class UpdateAddress(val address: Address) : ChangeAddressIntent()
    object ShowDatePicker : ChangeAddressIntent()
    object HideDatePicker : ChangeAddressIntent()
}
