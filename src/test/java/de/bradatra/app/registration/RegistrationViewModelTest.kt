/*
 * Tests RegistrationViewModel together with its RegistrationActionProcessorHolder, without any
 * screens. Intents go in through a PublishSubject. An in-memory data source records each
 * AccessDataRequest and returns whatever answer holds at the moment of the call. Both scheduler
 * slots are trampoline, so intents are processed synchronously on the test thread. The computation
 * scheduler is a TestScheduler, so anything timed on it waits until a test advances the clock.
 * That is how the tests observe a message or flag both before and after its two seconds pass.
 */
package de.bradatra.app.registration

import android.app.Application
import com.jakewharton.threetenabp.AndroidThreeTen
import de.bradatra.app.data.AccessDataRequest
import de.bradatra.app.data.source.AccessDataDataSource
import de.bradatra.app.util.schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.util.concurrent.TimeUnit

// The manifest's App needs the whole object graph, which the view model does not use.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class RegistrationViewModelTest {

    private val clock = TestScheduler()
    private val requests = mutableListOf<AccessDataRequest>()
    /**
     * Read when requestAccessData is called, so a test must reassign it before sending its intent.
     */
    private var answer: Single<Int> = Single.just(202)
    private val intents = PublishSubject.create<RegistrationIntent>()
    private lateinit var viewModel: RegistrationViewModel

    @Before
    fun setUp() {
        // Initialised with the test application before any ThreeTen date classes are used.
        AndroidThreeTen.init(RuntimeEnvironment.getApplication())
        // Every computation-scheduler timer now runs on clock and fires only through
        // advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val immediate = object : SchedulerProvider {
            override fun io() = Schedulers.trampoline()
            override fun ui() = Schedulers.trampoline()
        }
        val dataSource = object : AccessDataDataSource {
            override fun requestAccessData(accessDataRequest: AccessDataRequest): Single<Int> {
                requests.add(accessDataRequest)
                return answer
            }
        }
        viewModel = RegistrationViewModel(RegistrationActionProcessorHolder(dataSource, immediate))
        // Subscribed before any test sends, because a PublishSubject drops items emitted before a
        // subscriber is attached.
        viewModel.processIntents(intents)
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * Each call subscribes again and blocks for the first state emitted.
     */
    private fun state() = viewModel.states().blockingFirst()

    @Test
    fun activationCodeWithLettersIsRefusedWithItsMessage() {
        intents.onNext(RegistrationIntent.NavigateToPersonalData("maxmuster", "12ab34"))

        assertTrue(state().showInvalidActivationCodeErrorMessage)
        assertFalse(state().navigateNext)
        // Two seconds on the test clock is enough for the error message to clear.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        assertFalse(state().showInvalidActivationCodeErrorMessage)
    }

    @Test
    fun aValidStepDoesNotLetTheNextStepNavigate() {
        // A valid insurance number sets navigateNext. The intents after it check that this flag
        // does not carry over to the e-mail step.
        intents.onNext(RegistrationIntent.NavigateToEmail("A123456789"))
        assertTrue(state().navigateNext)

        intents.onNext(RegistrationIntent.ValidateEmail("max@"))
        intents.onNext(RegistrationIntent.NavigateToPassword("max@"))

        assertTrue(state().showInvalidEmailErrorMessage)
        assertFalse(state().navigateNext)
    }

    @Test
    fun accessDataRequestSendsTheIsoBirthDateAndKeepsTheStatusCode() {
        answer = Single.just(409)
        // The birth date is written without leading zeros. The request must carry it as
        // 1980-03-05, as the first assertion checks.
        intents.onNext(RegistrationIntent.NavigateToRegistration("A123456789", "5.3.1980"))

        assertEquals(listOf(AccessDataRequest("A123456789", "1980-03-05")), requests)
        assertEquals(409, state().requestAccessDataStatusCode)
        // A 409 does not navigate at once. navigateNext turns true only after the clock advances
        // two seconds.
        assertFalse(state().navigateNext)
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        assertTrue(state().navigateNext)
    }

    @Test
    fun failedAccessDataRequestShowsTheErrorAndDoesNotNavigate() {
        // Every call now fails, so the view model's error path runs instead of a status code.
        answer = Single.error(IOException("offline"))
        intents.onNext(RegistrationIntent.NavigateToRegistration("A123456789", "05.03.1980"))

        assertTrue(state().showRequestError)
        assertFalse(state().showLoadingIndicator)
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        assertFalse(state().showRequestError)
        assertFalse(state().navigateNext)
    }
}
