/*
 * Calls backend APIs through the Retrofit instance built by AppModule, which reaches the hosts
 * from StandInHosts through the HostsInterceptor system property. A plain Application replaces the
 * app class, so only the objects built here take part, and the auth interceptor gets an empty
 * token.
 */
package de.bradatra.app.api

import android.app.Application
import de.bradatra.app.AppModule
import de.bradatra.app.auth.AuthInterceptor
import de.bradatra.app.data.AccessDataRequest
import de.bradatra.app.data.Address
import de.bradatra.app.data.AddressUpdateModel
import de.bradatra.app.data.NullOrEmptyConverterFactory
import de.bradatra.app.data.source.remote.AccessDataRemoteDataSource
import example.insurer.StandInHosts
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HostsSettingTest {

    private val hosts = StandInHosts.start().also { System.setProperty(HostsInterceptor.PROPERTY, it.url()) }
    private val retrofit = AppModule.provideRetrofit(AuthInterceptor(BehaviorSubject.createDefault("")), NullOrEmptyConverterFactory())

    @After
    fun stop() {
        System.clearProperty(HostsInterceptor.PROPERTY)
        hosts.stop()
    }

    @Test
    fun addressChangeComesBackWithItsTransactionId() {
        val address = AddressUpdateModel(Address("Hauptstr.", "1", "10115", "Berlin", "2024-07-01"))
        val response = AppModule.provideUserDataApi(retrofit).updateAddressByInsuranceId("A123456789", address).blockingGet()

        // Example of a matching header: TX- followed by eight hex digits, such as TX-0A1B2C3D.
        assertTrue(response.headers()[ApiConstants.HeaderKeys.TRANSACTION_ID]!!.matches(Regex("TX-\\p{XDigit}{8}")))
    }

    @Test
    fun accessDataForAnUnknownMemberIsRefused() {
        val source = AccessDataRemoteDataSource(AppModule.provideAccessDataApi(retrofit))

        // An id the hosts do not know is answered with status 409, and the Single from
        // requestAccessData emits that code.
        assertEquals(409, source.requestAccessData(AccessDataRequest("Z000000000", "1980-03-05")).blockingGet())
    }
}
