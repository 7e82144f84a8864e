/*
 * Landline screen built on ChangePhoneNumberFragment. It hands the base class an injected landline
 * ViewModel and supplies the landline title, input hint and invalid-format error message from
 * string resources.
 */
package de.bradatra.app.changephonenumber.changelandlinenumber

import android.os.Bundle
import android.view.View
import de.bradatra.app.FragmentScope
import de.bradatra.app.R
import de.bradatra.app.changephonenumber.ChangePhoneNumberFragment
import de.bradatra.app.testing.OpenForTesting
import javax.inject.Inject

/**
 * Fragment where the user can change his/her landline number.
 */
@FragmentScope
@OpenForTesting
class ChangeLandlineNumberFragment : ChangePhoneNumberFragment() {

    @Inject internal lateinit var _viewModel: ChangeLandlineNumberViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated so the base class already holds the landline ViewModel
        // when its own view setup runs.
        viewModel = _viewModel
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getTitle(): String {
        return resources.getString(R.string.change_landline_number_title)
    }

    override fun getHint(): String {
        return resources.getString(R.string.change_phone_number_landline)
    }

    override fun getInvalidNumberErrorMessage(): String {
        return resources.getString(R.string.change_landline_invalid_number_error)
    }

}
