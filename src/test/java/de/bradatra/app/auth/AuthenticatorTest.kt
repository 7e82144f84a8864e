/*
 * Drives Authenticator through activation, login, wrong PINs, deactivation and transaction
 * confirmation against AstSdkStandIn, whose state outlives each Authenticator. start() builds a
 * new Authenticator wired to the test's subjects and calls initSdk, so a second start() behaves
 * like an app restart on the same device. Every action is followed by idle(), which fails the test
 * if the SDK has not settled within 5 seconds. Results are read from the subjects and from the
 * KeyCloak token source.
 */
package de.bradatra.app.auth

import android.app.Application
import android.util.Base64
import com.google.gson.Gson
import com.kobil.midapp.ast.api.enums.AstDeviceType
import com.kobil.midapp.ast.sdk.AstSdkStandIn
import de.bradatra.app.data.KeyCloakResponse
import de.bradatra.app.data.source.KeyCloakDataSource
import de.bradatra.app.exceptions.CustomError
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticatorTest {

    /** Answers the token request with a token for the user, and notes whether the password was valid. */
    private class KeyCloak : KeyCloakDataSource {
        /**
         * Each token request, in call order, as the user name paired with whether the password
         * passed AstSdkStandIn.isValidOtp.
         */
        val tokenRequests = mutableListOf<Pair<String, Boolean>>()
        val emails = mutableListOf<Pair<String, String>>()

        override fun exchangeToken(
            clientId: String, grantType: String, scope: String, userName: String, password: String
        ): Single<KeyCloakResponse> {
            tokenRequests.add(userName to AstSdkStandIn.isValidOtp(userName, password))
            // The token has three dot-separated parts with a base64url JSON payload in the middle.
            // The login test expects getUserId to return preferred_username from that payload.
            val claims = Base64.encodeToString(
                "{\"preferred_username\":\"$userName\"}".toByteArray(),
                Base64.URL_SAFE or Base64.NO_WRAP
            )
            return Single.just(
                Gson().fromJson("{\"access_token\":\"h.$claims.s\"}", KeyCloakResponse::class.java)
            )
        }

        override fun updateEmailDuringRegistration(insuranceId: String, email: String): Single<ResponseBody> {
            emails.add(insuranceId to email)
            // The whole answer is an empty body with no media type.
            return Single.just(ResponseBody.create(null, ""))
        }
    }

    private val keyCloak = KeyCloak()
    private val isActivated = BehaviorSubject.createDefault(Int.MIN_VALUE)
    private val pinCounter = BehaviorSubject.createDefault(Int.MIN_VALUE)
    private val deactivation = BehaviorSubject.create<Any>()
    /**
     * A PublishSubject replays nothing, so a test observer sees only what is emitted after it
     * subscribes.
     */
    private val secureSequence = PublishSubject.create<Any>()
    private val loginConfirmation = BehaviorSubject.create<String>()
    private val loginConfirmed = BehaviorSubject.create<Any>()
    private val loginConfirmationError = BehaviorSubject.create<CustomError>()

    /** A fresh Authenticator with a started SDK, as after an app start. */
    private fun start(): Authenticator {
        // Resetting to Int.MIN_VALUE before initSdk means the assertions after start() only pass
        // on a value reported by this start.
        isActivated.onNext(Int.MIN_VALUE)
        val authenticator = Authenticator(
            BehaviorSubject.createDefault(false), BehaviorSubject.create(), pinCounter, deactivation,
            BehaviorSubject.create(), secureSequence, isActivated, BehaviorSubject.create(),
            BehaviorSubject.create<CustomError>(), BehaviorSubject.create<CustomError>(),
            BehaviorSubject.create<CustomError>(), BehaviorSubject.create<CustomError>(),
            BehaviorSubject.create<CustomError>(), BehaviorSubject.create(), keyCloak, BehaviorSubject.create(),
            loginConfirmation, loginConfirmed, loginConfirmationError
        )
        authenticator.initSdk(RuntimeEnvironment.getApplication())
        idle()
        return authenticator
    }

    private fun idle() = assertTrue(AstSdkStandIn.awaitIdle(5000))

    private fun activate(): Authenticator {
        val authenticator = start()
        // 0 means no user is activated yet; login() expects 1 after an activation.
        assertEquals(0, isActivated.value)
        authenticator.activate("A123456789", "24680", "AB12", "x9", "max@example.org")
        idle()
        return authenticator
    }

    /** Starts the app again with the activated user and logs in with the right PIN. */
    private fun login(): Authenticator {
        val authenticator = start()
        assertEquals(1, isActivated.value)
        authenticator.login("24680")
        idle()
        return authenticator
    }

    @Test
    fun activationThenLoginWithRightPinReachesTokenRequest() {
        activate()
        assertEquals(listOf("A123456789" to true), keyCloak.tokenRequests)
        assertEquals(listOf("A123456789" to "max@example.org"), keyCloak.emails)

        val authenticator = login()
        assertEquals("A123456789" to true, keyCloak.tokenRequests[1])
        assertEquals("A123456789", authenticator.getUserId())
    }

    @Test
    fun restartAfterActivationAsksForThePinAndSpendsNoTry() {
        val authenticator = activate()
        val counts = mutableListOf<Int>()
        // A BehaviorSubject hands its current value to a new subscriber, so counts starts with
        // Int.MIN_VALUE.
        pinCounter.subscribe { counts.add(it) }

        authenticator.onReport(AstDeviceType.VIRTUALDEVICE, 1)
        idle()
        assertEquals(1, isActivated.value)
        // Only the initial value is present, so the report after activation left the retry counter
        // unchanged.
        assertEquals(listOf(Int.MIN_VALUE), counts)
    }

    @Test
    fun wrongPinReportsRetriesLeft() {
        activate()
        val counts = mutableListOf<Int>()
        pinCounter.subscribe { counts.add(it) }

        start().login("13579")
        idle()
        // Trace: Int.MIN_VALUE on subscribe, 2 after the wrong PIN, then Int.MIN_VALUE again. The
        // count of token requests stays at 1, the one from activation.
        assertEquals(listOf(Int.MIN_VALUE, 2, Int.MIN_VALUE), counts)
        assertEquals(1, keyCloak.tokenRequests.size)
    }

    @Test
    fun deactivationForgetsTheUser() {
        activate()
        val authenticator = start()
        val deactivated = deactivation.test()
        authenticator.deactivateApp()
        idle()
        // Deactivation emits Unit and then Int.MIN_VALUE on the same subject.
        deactivated.assertValues(Unit, Int.MIN_VALUE)

        start()
        // The next start finds no activated user.
        assertEquals(0, isActivated.value)
    }

    @Test
    fun loginConfirmationShowsCodeAndConfirms() {
        activate()
        val authenticator = login()
        // The valueText of the code entry in dataSummary_de is what loginConfirmation must show.
        assertTrue(AstSdkStandIn.handOverTransaction("{\"dataSummary_de\":[{\"key\":\"code\",\"valueText\":\"4711\"}]}"))
        idle()
        assertEquals("4711", loginConfirmation.value)

        val confirmed = loginConfirmed.test()
        authenticator.doLoginConfirmationTransaction()
        idle()
        confirmed.assertValues(Unit, Int.MIN_VALUE)

        val errors = loginConfirmationError.test()
        assertTrue(AstSdkStandIn.handOverTransaction("[unreadable]"))
        idle()
        // Handing over unreadable data produces no value on loginConfirmationError.
        errors.assertValueCount(0)
    }

    @Test
    fun secureSequenceGoesIntoRedirectUri() {
        activate()
        val authenticator = login()
        val generated = secureSequence.test()
        authenticator.registerOfflineFunctions()
        idle()
        generated.assertValueCount(1)
        // %26 is an encoded &, so the token sits inside the username parameter's value rather than
        // forming a parameter of its own.
        assertTrue(authenticator.getRedirectUri()!!.contains("username=A123456789%26token="))
    }
}
