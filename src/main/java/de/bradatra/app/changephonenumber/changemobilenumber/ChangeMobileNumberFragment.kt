/*
 * Mobile-number screen built on the shared phone-number change fragment. It takes its title, input
 * hint and invalid-number message from string resources, and hands the parent the injected mobile
 * view model.
 */
package de.bradatra.app.changephonenumber.changemobilenumber

import android.os.Bundle
import android.view.View
import de.bradatra.app.FragmentScope
import de.bradatra.app.R
import de.bradatra.app.changephonenumber.ChangePhoneNumberFragment
import de.bradatra.app.testing.OpenForTesting
import javax.inject.Inject

@OpenForTesting
@FragmentScope
class ChangeMobileNumberFragment : ChangePhoneNumberFragment() {

    @Inject
    internal lateinit var changeMobileViewModel: ChangeMobileNumberViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated, so the parent already holds the injected mobile view
        // model when its view setup runs.
        viewModel = changeMobileViewModel
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getTitle(): String = resources.getString(R.string.change_mobile_number_title)

    override fun getHint(): String = resources.getString(R.string.change_phone_number_mobile)

    override fun getInvalidNumberErrorMessage(): String =
            resources.getString(R.string.change_mobile_invalid_number_error)
}
