package de.bradatra.app.registration

import de.bradatra.app.data.AccessDataRequest
import io.reactivex.Single
import io.reactivex.functions.Function
import java.text.SimpleDateFormat

internal class AccessDataRequestFunction(
    private val mapper: NavigateToRegistrationMapper,
    private val navigationAction: RegistrationAction.NavigateToRegistration
) : Function<RegistrationAction.NavigateToRegistration, Single<Int>> {

    /**
     * Ignores the argument and reads the action passed to the constructor;
     * NavigateToRegistrationMapper passes the same action to both.
     */
    override fun apply(it: RegistrationAction.NavigateToRegistration): Single<Int> {
        // Reads day.month.year with or without leading zeros, for example "5.3.1980" becomes
        // "1980-03-05". Unparseable text throws, and the chain handles that as an error.
        val date = SimpleDateFormat("d.M.yyyy").parse(navigationAction.birthDate)
        val birthDateString = SimpleDateFormat("yyyy-MM-dd").format(date)
        return mapper.holder.accessDataDataSource.requestAccessData(
            AccessDataRequest(navigationAction.insuranceNumber, birthDateString)
        )
    }
}
