/*
 * Sealed MVI actions for the phone number screen: update the entered number, or validate it.
 */
package de.bradatra.app.changephonenumber

import de.bradatra.app.base.MviAction

sealed class ChangePhoneNumberAction : MviAction {
    data class Update(val phoneNumber: String) : ChangePhoneNumberAction()
    data class ValidatePhoneNumber(val phoneNumber: String) : ChangePhoneNumberAction()
}
