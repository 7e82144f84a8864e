package de.bradatra.app.changephonenumber

import de.bradatra.app.base.MviIntent

/**
 *  Intents emitted by the view for changing the phone number.
 */
sealed class ChangePhoneNumberIntent : MviIntent {

    data class Update(val phoneNumber: String) : ChangePhoneNumberIntent()

    /**
     * Checks the number without submitting it; the reducer also stores it in the state.
     */
    data class ValidatePhoneNumber(val phoneNumber: String) : ChangePhoneNumberIntent()
}
