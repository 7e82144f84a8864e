/*
 * Mobile-number view model that reuses the shared phone-number change logic unchanged, wired by
 * injection to the mobile action processor holder.
 */
package de.bradatra.app.changephonenumber.changemobilenumber

import de.bradatra.app.changephonenumber.ChangePhoneNumberViewModel
import de.bradatra.app.testing.OpenForTesting
import javax.inject.Inject

@OpenForTesting
class ChangeMobileNumberViewModel @Inject constructor(
    actionProcessorHolder: ChangeMobileNumberActionProcessorHolder
) : ChangePhoneNumberViewModel(actionProcessorHolder)
