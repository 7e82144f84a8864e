package de.bradatra.app.changephonenumber.changelandlinenumber

import de.bradatra.app.changephonenumber.ChangePhoneNumberViewModel
import de.bradatra.app.testing.OpenForTesting
import javax.inject.Inject

/**
 * ViewModel to handle business logic for [ChangeLandlineNumberFragment].
 *
 * @param actionProcessorHolder - injected
 */
@OpenForTesting
class ChangeLandlineNumberViewModel @Inject constructor(
    actionProcessorHolder: ChangeLandlineNumberActionProcessorHolder
) : ChangePhoneNumberViewModel(actionProcessorHolder)
