/*
 * Drives an authentication SDK through its listener callbacks and turns each result into values on
 * RxJava subjects that the UI observes. Public calls such as initSdk, activate, login,
 * logoutAndDeactivate, deactivateApp, registerOfflineFunctions and the confirmation calls start
 * SDK operations. The SDK answers through the overridden callbacks, which update the shared fields
 * and the integer state held in isActivatedSubject. A successful login continues with a token
 * exchange through keyCloakDataSource and, during registration, saves the e-mail address. Most
 * results are published as a value followed at once by a reset value, so a BehaviorSubject's
 * replayed latest value stays neutral; initSdk(context) must run before anything else because sdk
 * is lateinit.
 */
package de.bradatra.app.auth

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.kobil.midapp.ast.api.AstOfflineFunctions
import com.kobil.midapp.ast.api.AstOfflineFunctionsListener
import com.kobil.midapp.ast.api.AstSdk
import com.kobil.midapp.ast.api.AstSdkListener
import com.kobil.midapp.ast.api.enums.AstCheckPinReason
import com.kobil.midapp.ast.api.enums.AstConfigParameter
import com.kobil.midapp.ast.api.enums.AstConfirmation
import com.kobil.midapp.ast.api.enums.AstConfirmationType
import com.kobil.midapp.ast.api.enums.AstConnectionState
import com.kobil.midapp.ast.api.enums.AstContextType
import com.kobil.midapp.ast.api.enums.AstDeviceType
import com.kobil.midapp.ast.api.enums.AstInformationKey
import com.kobil.midapp.ast.api.enums.AstMessageType
import com.kobil.midapp.ast.api.enums.AstPinReason
import com.kobil.midapp.ast.api.enums.AstPropertyOwner
import com.kobil.midapp.ast.api.enums.AstPropertySynchronizationDirection
import com.kobil.midapp.ast.api.enums.AstPropertyType
import com.kobil.midapp.ast.api.enums.AstStatus
import com.kobil.midapp.ast.api.enums.AstUrlBlockedReason
import com.kobil.midapp.ast.sdk.AstSdkFactory
import de.bradatra.app.R
import de.bradatra.app.data.DataSummary
import de.bradatra.app.data.KeyCloakResponse
import de.bradatra.app.data.TransactionModel
import de.bradatra.app.data.source.KeyCloakDataSource
import de.bradatra.app.exceptions.CustomError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.net.URLEncoder
import kotlin.experimental.and
import timber.log.Timber

/**
 * Implements both listener interfaces, so one instance receives the activation, login,
 * transaction, alert and secure-sequence callbacks, and all of them read and write the same fields
 * below.
 */
class Authenticator(
    isBackgroundSubject: BehaviorSubject<Boolean>,
    private val activationSubject: BehaviorSubject<Any>,
    private val pinCounterSubject: BehaviorSubject<Int>,
    private val deactivationSubject: BehaviorSubject<Any>,
    private val loginSubject: BehaviorSubject<Any>,
    val secureSequenceSubject: PublishSubject<Any>,
    private val isActivatedSubject: BehaviorSubject<Int>,
    private val finishActivitiesSubject: BehaviorSubject<Any>,
    private val activationErrorSubject: BehaviorSubject<CustomError>,
    private val deactivationErrorSubject: BehaviorSubject<CustomError>,
    private val loginErrorSubject: BehaviorSubject<CustomError>,
    private val logoutErrorSubject: BehaviorSubject<CustomError>,
    private val generalErrorSubject: BehaviorSubject<CustomError>,
    private val tokenSubject: BehaviorSubject<String>,
    private val keyCloakDataSource: KeyCloakDataSource,
    private val documentIdSubject: BehaviorSubject<String>,
    private val loginConfirmationSubject: BehaviorSubject<String>,
    private val loginConfirmedSubject: BehaviorSubject<Any>,
    private val loginConfirmationErrorSubject: BehaviorSubject<CustomError>
) : AstSdkListener, AstOfflineFunctionsListener {
    /**
     * Holds the background-state subscription created in init.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept from activate until onExchangeTokenSuccess saves it during registration; exitSdk clears
     * it.
     */
    private var email: String? = null

    init {
        // A true value on isBackgroundSubject, or an error from it, clears all state and exits the
        // SDK through exitSdk; a false value does nothing.
        disposables.add(isBackgroundSubject
            .doOnNext { isBackground -> if (isBackground) exitSdk() }
            .doOnError { exitSdk() }
            .subscribe()
        )
    }

    /**
     * Set by activate, replaced by the first id in onLoginBegin and by the token claim after a
     * token exchange; login and logoutAndDeactivate refuse to run while it is null or empty.
     */
    private var userId: String? = null
    /**
     * Held only from activate until the next onLoginEnd clears it; onLoginBegin uses it for the
     * automatic login that follows activation.
     */
    private var pin: String? = null
    /**
     * Base64 text of the last generated secure sequence, read by getRedirectUri and cleared by
     * logoutAndDeactivate.
     */
    private var secureSequence: String? = null
    /**
     * Starts as the virtual device type and is overwritten by each activation or login callback.
     * After a successful deactivation resetUserData sets it to null, and activate and login then
     * report an error until a later callback sets it again.
     */
    private var currentDeviceType: AstDeviceType? =
        AstDeviceType.VIRTUALDEVICE

    /**
     * Tokens from the last successful token exchange; the access token is also published on
     * tokenSubject.
     */
    private var accessToken: String? = null
    private var refreshToken: String? = null
    private var insuranceId: String? = null
    /**
     * True only after initSdk(context); exitSdk checks it so sdk.exit is not called on an SDK that
     * was never set up, where the lateinit sdk would throw, or that was already exited.
     */
    private var sdkInitialized: Boolean = false

    // for secure sequence generation
    private var offlineFunctions: AstOfflineFunctions? = null
    /**
     * Pin handed over in onProvidePinBegin when the SDK asks for it during secure-sequence
     * generation, then cleared; login and the automatic login in onLoginBegin set it.
     */
    private var secureSequencePin: String? = null

    // for login confirmation transactions
    private var displayData: String? = null
    /**
     * Set only by onTransactionBegin for a login-confirmation transaction; calling
     * doLoginConfirmationTransaction or cancelLoginConfirmationTransaction before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceType: AstDeviceType
    private lateinit var sdk: AstSdk

    /***
     *
     * initialize SDK
     *
     */
    fun initSdk(context: Context) {

        Timber.i("Initializing SDK...")

        // The factory receives this instance as listener, so every later SDK result arrives in the
        // overrides below.
        sdk = AstSdkFactory.getSdk(context, this)
        // The version string is packed into six bytes by getAppVersion before being handed to the
        // SDK.
        val version = getAppVersion(VERSION_STRING)
        sdk.init(LOCALIZATION, version, APP_NAME)

        sdkInitialized = true
    }

    fun activate(
        userId: String,
        pinCode: String,
        activationCode: String,
        insuranceNumber: String,
        emailAddress: String
    ) {
        // The device type is null only after resetUserData, and activation is then refused with an
        // error followed by the empty reset value.
        if (currentDeviceType == null) {
            val nullError =
                CustomError(
                    R.string.error,
                    R.string.app_error_try_again,
                    Int.MIN_VALUE
                )
            activationErrorSubject.onNext(nullError)
            activationErrorSubject.onNext(CustomError.EMPTY)
            return
        }

        // the insurance number forms the second half of the activation code
        this.pin = pinCode
        this.insuranceId = insuranceNumber.toUpperCase()
        this.email = emailAddress
        this.userId = userId
        // For activation code "ab12" and insurance number "x9" the SDK receives "ab12X9".
        val activationCodeComplete = "${activationCode}${this.insuranceId!!}"

        // The SDK reports the outcome through onActivationBegin and onActivationEnd.
        sdk.doActivation(
            currentDeviceType,
            pinCode.toCharArray(),
            userId,
            activationCodeComplete.toCharArray()
        )
    }

    fun deactivateApp() {
        // State 4 makes the next onLoginBegin deactivate the user instead of logging in, once
        // reinitializeSdk has restarted the SDK.
        isActivatedSubject.onNext(4)
        reinitializeSdk()
    }

    fun logoutAndDeactivate() {
        // Without a known user id there is nothing to deactivate, so only a logout error and its
        // reset are published.
        if (userId.isNullOrEmpty()) {
            val nullError =
                CustomError(
                    R.string.error,
                    R.string.app_error_try_again,
                    Int.MIN_VALUE
                )
            logoutErrorSubject.onNext(nullError)
            logoutErrorSubject.onNext(CustomError.EMPTY)
            return
        }
        // The old secure sequence is dropped so it cannot be reused for a redirect after logout.
        secureSequence = null
        isActivatedSubject.onNext(4)
        reinitializeSdk()
    }

    fun login(pinCode: String) {
        if (currentDeviceType == null) {
            val nullError =
                CustomError(
                    R.string.error,
                    R.string.app_error_try_again,
                    Int.MIN_VALUE
                )
            loginErrorSubject.onNext(nullError)
            loginErrorSubject.onNext(CustomError.EMPTY)
            return
        }

        if (userId.isNullOrEmpty()) {
            val nullError =
                CustomError(
                    R.string.error,
                    R.string.app_error_try_again,
                    Int.MIN_VALUE
                )
            loginErrorSubject.onNext(nullError)
            loginErrorSubject.onNext(CustomError.EMPTY)
            return
        }

        // Kept so onProvidePinBegin can supply the same pin if secure-sequence generation is
        // started after this login.
        secureSequencePin = pinCode

        // The SDK answers through onLoginBegin and onLoginEnd.
        sdk.doLogin(
            currentDeviceType,
            pinCode.toCharArray(),
            userId
        )
    }

    /**
     * Throws a plain Exception while no user id is known, for example after exitSdk or a
     * deactivation.
     */
    fun getUserId(): String {
        return userId ?: throw Exception()
    }

    /**
     * Confirms the pending login-confirmation transaction, passing back the display data stored by
     * onTransactionBegin; the result arrives in onTransactionEnd.
     */
    fun doLoginConfirmationTransaction() {
        sdk.doTransaction(
            deviceType,
            AstConfirmation.OK,
            displayData
        )
    }

    fun cancelLoginConfirmationTransaction() {
        sdk.doTransaction(
            deviceType,
            AstConfirmation.CANCEL,
            displayData
        )
    }

    /**
     * Takes the first known user id, or null for an empty list, then acts on the state in
     * isActivatedSubject: the reset value becomes 1, 0 triggers the automatic login, 4 deactivates
     * the user, and other values change nothing.
     */
    override fun onLoginBegin(type: AstDeviceType, userIdList: MutableList<String>) {
        currentDeviceType = type
        userId = userIdList.firstOrNull()

        Timber.d("onLoginBegin called...")

        when (isActivatedSubject.value) {
            Int.MIN_VALUE -> {
                // The reset value Int.MIN_VALUE is replaced by 1, which the UI can observe before
                // a manual login.
                isActivatedSubject.onNext(1)
            }
            0 -> { // activation in progress: log in with the stored pin
                // The pin stored by activate is reused, so the user does not enter it twice.
                // onLoginEnd then clears it, and without it the user logs in manually.
                if (pin == null) {
                    isActivatedSubject.onNext(1)
                } else {
                    secureSequencePin = pin
                    sdk.doLogin(
                        type,
                        pin?.toCharArray(),
                        userId
                    )
                }
            }
            4 -> {
                // Reached after deactivateApp or logoutAndDeactivate set state 4; the outcome
                // arrives in onDeactivateEnd.
                deactivate(userId)
            }
            else -> {}
        }
    }

    /**
     * Handles every login result, whether started by login or by the automatic login after
     * activation.
     */
    override fun onLoginEnd(
        type: AstDeviceType,
        status: AstStatus,
        loginOtp: String?,
        userId: String?,
        pinRetryCount: Int,
        delay: Int
    ) {
        currentDeviceType = type
        // The activation signal is reset on each login end so a replayed value does not trigger
        // the UI again.
        activationSubject.onNext(Int.MIN_VALUE)

        Timber.d("onLoginEnd called...")
        Timber.d("with status = ${status.name}")

        // always reset the pin here
        pin = null

        when (status) {
            AstStatus.OK -> {
                // The one-time password from the SDK goes into the token exchange; the pin counter
                // is then reset.
                handleSuccessfulLogin(loginOtp, userId)
                pinCounterSubject.onNext(Int.MIN_VALUE)
            }
            AstStatus.WRONG_CREDENTIALS -> {
                val wrongPinError = CustomError(
                    R.string.login_invalid_pin_title,
                    R.string.login_invalid_pin,
                    Int.MIN_VALUE
                )
                loginErrorSubject.onNext(wrongPinError)
                loginErrorSubject.onNext(CustomError.EMPTY)
                // The remaining retry count is published and immediately reset, so only current
                // subscribers see it.
                pinCounterSubject.onNext(pinRetryCount)
                pinCounterSubject.onNext(Int.MIN_VALUE)
            }
            else -> {
                // Any other status is shown with its enum ordinal as error code, so the number
                // depends on the order of the AstStatus constants.
                val otherError = CustomError(
                    R.string.error,
                    R.string.app_error_try_again_with_error_code,
                    status.ordinal
                )
                loginErrorSubject.onNext(otherError)
                loginErrorSubject.onNext(CustomError.EMPTY)
                pinCounterSubject.onNext(pinRetryCount)
                pinCounterSubject.onNext(Int.MIN_VALUE)
            }
        }
    }

    override fun onTransportPinEnd(status: AstStatus) {
        // not used
    }

    override fun onTransportPinBegin(checkPinReason: AstCheckPinReason?) {
        // not used
    }

    override fun onReActivationEnd(status: AstStatus) {
        // not used
    }

    override fun onPinChangeEnd(type: AstDeviceType, status: AstStatus, retryState: Int) {
        // not supported
    }

    override fun onPinChangeBegin(type: AstDeviceType, status: AstStatus?) {
        // not supported
    }

    override fun onInformationAvailable(
        contextType: AstContextType,
        infoKey: AstInformationKey,
        data: Any
    ) {
        // not supported
    }

    /**
     * State 0 makes the following onLoginBegin log in with the stored pin and makes
     * onExchangeTokenSuccess save the e-mail.
     */
    override fun onActivationBegin(type: AstDeviceType) {
        currentDeviceType = type

        Timber.d("onActivationBegin called...")

        isActivatedSubject.onNext(0)
    }

    override fun onActivationEnd(type: AstDeviceType, status: AstStatus) {
        currentDeviceType = type

        Timber.d("onActivationEnd called...")
        Timber.d("with status = ${status.name}")

        // isStatusOk also accepts UPDATE_AVAILABLE; success publishes nothing here, because the
        // flow continues with the SDK's login callbacks.
        if (isStatusOk(status)) {
            // do nothing
        } else {
            // Every branch publishes the same error with the status ordinal, followed by the empty
            // reset value.
            when (status) {
                AstStatus.ACTIVATION_CODE_EXPIRED -> {
                    val otherError = CustomError(
                        R.string.error,
                        R.string.app_error_try_again_with_error_code,
                        status.ordinal
                    )
                    activationErrorSubject.onNext(otherError)
                    activationErrorSubject.onNext(CustomError.EMPTY)
                }
                AstStatus.WRONG_CREDENTIALS, AstStatus.INVALID_ACTIVATION_CODE, AstStatus.INVALID_USER_ID -> {
                    val otherError = CustomError(
                        R.string.error,
                        R.string.app_error_try_again_with_error_code,
                        status.ordinal
                    )
                    activationErrorSubject.onNext(otherError)
                    activationErrorSubject.onNext(CustomError.EMPTY)
                }
                else -> {
                    val otherError = CustomError(
                        R.string.error,
                        R.string.app_error_try_again_with_error_code,
                        status.ordinal
                    )
                    activationErrorSubject.onNext(otherError)
                    activationErrorSubject.onNext(CustomError.EMPTY)
                }
            }
        }
    }

    override fun onUrlBlocked(url: String, reason: AstUrlBlockedReason) {
        // not used
    }

    override fun onSetPropertyBegin(devType: AstDeviceType, status: AstStatus) {
        // not used
    }

    override fun onPinUnblockEnd(status: AstStatus, counter: Int) {
        // not used
    }

    override fun onGetPropertyBegin(device: AstDeviceType, propertyKey: AstStatus) {
        // not used
    }

    override fun onGetReSynchronizationDataEnd(
        status: AstStatus?,
        data: String?,
        format: Int
    ) {
        // not used
    }

    override fun onDeviceConnection(
        deviceType: AstDeviceType,
        connectionState: AstConnectionState
    ) {
        // not used
    }

    override fun onSetPropertyEnd(
        devType: AstDeviceType,
        status: AstStatus,
        propertyKey: Int,
        subStatus: Int
    ) {
        // not used
    }

    override fun onRegisterMessagingEnd(status: AstStatus) {
        // not used
    }

    override fun onGetPropertyEnd(
        devType: AstDeviceType,
        status: AstStatus,
        propertyValueBA: ByteArray,
        propertyKey: AstPropertyType,
        propertyValueIntegrity: Int,
        propertyCreator: Int
    ) {
        // not used
    }

    override fun onDisplayMessage(
        deviceType: AstDeviceType,
        displayData: String,
        astMessageType: AstMessageType
    ) {
        // not used
    }

    override fun onProvidePinEnd(status: AstStatus?, remainingRetries: Int, delay: Int) {
        // not used
    }

    override fun onPropertySynchronization(
        propertyName: String,
        propertyOwner: AstPropertyOwner,
        direction: AstPropertySynchronizationDirection,
        astStatus: AstStatus
    ) {
        // not used
    }

    override fun onInfoHardwareDisplayMessageEnd() {
        // not used
    }

    override fun onGenerateOtpEnd(status: AstStatus?, otpValue: String?) {
        // not used
    }

    override fun onPinUnblockBegin() {
        // not used
    }

    /**
     * Parses the transaction text as a TransactionModel: a document id leads to an automatic OK or
     * CANCEL, a non-empty data summary leads to a login confirmation the user must answer, and
     * when neither is present no answer is sent and no field changes.
     */
    override fun onTransactionBegin(
        deviceType: AstDeviceType,
        displayData: String,
        confirmationType: AstConfirmationType
    ) {
        // If parsing fails, the transaction is canceled
        val transactionModel: TransactionModel = try {
            // Gson throws for malformed JSON, which the catch turns into a cancellation.
            Gson().fromJson<TransactionModel>(displayData, TransactionModel::class.java)
        } catch (e: Exception) {
            // Clearing the marker keeps onTransactionEnd from reporting this cancellation as a
            // login confirmation.
            this.displayData = null
            sdk.doTransaction(
                deviceType,
                AstConfirmation.CANCEL,
                displayData
            )
            return
        }

        // displayData can be 1 of 2 things: a document object or a short summary for login confirmation
        if (transactionModel.documentId != null) {
            // Document transactions clear the marker so their end is not reported as a login
            // confirmation.
            this.displayData = null
            handleDocumentTransaction(
                transactionModel,
                deviceType,
                displayData
            )
        } else if (transactionModel.dataSummary.isNotEmpty()) {
            // Stored for the later OK or CANCEL answer and as the marker that onTransactionEnd
            // checks.
            this.displayData = displayData
            this.deviceType = deviceType
            handleLoginConfirmationTransaction(transactionModel.dataSummary)
        }
    }

    override fun onInfoHardwareDisplayMessageBegin() {
        // not used
    }

    override fun onDeactivateEnd(status: AstStatus, userIdList: MutableList<String>) {
        if (status == AstStatus.OK) {
            // Clears the device type, tokens, ids and pin, but not the e-mail or the secure
            // sequence.
            resetUserData()
            // the ended session's sign-in must not reach the next registration
            loginSubject.onNext(Int.MIN_VALUE)

            // restart the SDK: it now holds no user and asks for a new activation (registration)
            reinitializeSdk()

            // ui callback
            deactivationSubject.onNext(Unit) // do not forget to reset after
            deactivationSubject.onNext(Int.MIN_VALUE)
        } else {
            // failed to deactivate
            val otherError = CustomError(
                R.string.error,
                R.string.app_error_try_again_with_error_code,
                status.ordinal
            )
            // The status ordinal becomes the error code, followed by the empty reset value.
            deactivationErrorSubject.onNext(otherError)
            deactivationErrorSubject.onNext(CustomError.EMPTY)
        }
    }

    override fun onServerConnection(
        deviceType: AstDeviceType,
        connectionState: AstConnectionState
    ) {
        // not used
    }

    override fun onCertificateDataAvailable(device: AstDeviceType, certificate: ByteArray) {
        // not used
    }

    override fun onSetUserIdEnd(status: AstStatus) {
        // not used
    }

    override fun onInfoHardwareTransactionEnd() {
        // not used
    }

    override fun onInfoHardwareTransactionBegin() {
        // not used
    }

    override fun onTransactionBlockEnd(deviceType: AstDeviceType) {
        // not used
    }

    /**
     * Publishes only while displayData is set, which after onTransactionBegin means the answered
     * transaction was a login confirmation; any status other than OK becomes a confirmation error.
     */
    override fun onTransactionEnd(deviceType: AstDeviceType, status: AstStatus) {
        if (displayData != null) {
            if (status == AstStatus.OK) {
                loginConfirmedSubject.onNext(Unit)
                loginConfirmedSubject.onNext(Int.MIN_VALUE)
            } else {
                val otherError = CustomError(
                    R.string.error,
                    R.string.app_error_try_again,
                    Int.MIN_VALUE
                )
                loginConfirmationErrorSubject.onNext(otherError)
                loginConfirmationErrorSubject.onNext(CustomError.EMPTY)
            }
        }
    }

    override fun onAlert(deviceType: AstDeviceType, subSystem: Int, errorCode: Int) {
        Timber.i("onAlert(Subsystem $subSystem, ErrorCode $errorCode) called.")

        // This subsystem and error-code pair is reported as a login error with the pin counter set
        // to 0, which is not reset, and the SDK is not restarted.
        if (subSystem == 500 && (errorCode == 29 || errorCode == 30)) {
            val customError = CustomError(
                R.string.error,
                R.string.app_error_try_again,
                Int.MIN_VALUE
            )
            loginErrorSubject.onNext(customError)
            loginErrorSubject.onNext(CustomError.EMPTY)
            pinCounterSubject.onNext(0)
        } else {
            // Every other alert publishes a general error and restarts the SDK.
            val customError = CustomError(
                R.string.error,
                R.string.app_error_try_again,
                Int.MIN_VALUE
            )
            generalErrorSubject.onNext(customError)
            generalErrorSubject.onNext(CustomError.EMPTY)
            reinitializeSdk()
        }
    }

    override fun onTransactionBlockBegin(deviceType: AstDeviceType, timeout: Int) {
        // not used
    }

    override fun onReport(deviceType: AstDeviceType, errorEventId: Int) {
        Timber.i("onReport(ErrorCode $errorEventId) called.")

        // Every report, whatever its id, publishes a general error and restarts the SDK.
        val customError = CustomError(
            R.string.error,
            R.string.app_error_try_again,
            Int.MIN_VALUE
        )
        generalErrorSubject.onNext(customError)
        generalErrorSubject.onNext(CustomError.EMPTY)
        reinitializeSdk()
    }

    override fun onBusyBegin() {

    }

    override fun onBusyEnd() {

    }

    override fun appExit(reason: Int) {
        Timber.d("appExit called...")

        // finish all activities
        finishActivitiesSubject.onNext(Unit)
        // Ends the process with the SDK's reason as exit status, so nothing after this runs.
        System.exit(reason)
    }

    override fun onDisconnectHwDeviceEnd(status: AstStatus) {
        // not used
    }

    override fun onPinRequiredEnd(
        deviceType: AstDeviceType,
        status: AstStatus,
        pinRetryCount: Int
    ) {
        // not used
    }

    /**
     * Answers the SDK's configuration queries with fixed values; any parameter not listed, and any
     * exception, yields an empty string.
     */
    override fun getAppConfigParameter(parameter: AstConfigParameter): Any {
        try {
            return when (parameter) {
                AstConfigParameter.USE_DEVICE_NAME_SOFTWARE ->
                    false
                AstConfigParameter.USE_DEVICE_NAME_HARDWARE ->
                    false
                AstConfigParameter.WHITELIST ->
                    ".*"
                AstConfigParameter.CONNECTION_RETRY_COUNTER ->
                    5
                AstConfigParameter.CONNECTION_RETRY_INTERVAL ->
                    5
                AstConfigParameter.SERVER_BUSY_TIMEOUT ->
                    600
                AstConfigParameter.CONFIG_BUNDLE ->
                    ""
                AstConfigParameter.CERTIFICATE_POLICY ->
                    "software"
                AstConfigParameter.WEB_VIEW_ERROR_PAGE ->
                    "http://www.google.de"
                AstConfigParameter.ALLOWED_HOST_DEVICES ->
                    ".*"
                AstConfigParameter.ALLOW_OFFLINE_PIN_VERIFICATION ->
                    false
                AstConfigParameter.BLUETOOTH_DISABLE_TIMEOUT ->
                    30
                else ->
                    ""
            }
        } catch (exception: Exception) {
            return ""
        }
    }

    override fun onGenerateSecureSequenceEnd(
        status: AstStatus?,
        secureSequence: ByteArray?
    ) {
        if (status == AstStatus.OK) {
            // Base64.DEFAULT wraps lines and ends the text with a newline, and that text is stored
            // as is for getRedirectUri.
            this.secureSequence = Base64.encodeToString(secureSequence, Base64.DEFAULT)
            secureSequenceSubject.onNext(Unit)
        } else {
            // A failure is only printed, so subscribers to secureSequenceSubject receive no event.
            println("error generating secure sequence $status")
        }
    }

    override fun onRegisterOfflineFunctionsEnd(status: AstStatus) {
        if (status == AstStatus.OK) {
            // Generation starts only after registration succeeded; the SDK then asks for the pin
            // through onProvidePinBegin.
            offlineFunctions?.doGenerateSecureSequence(null)
        }
    }

    override fun onProvidePinBegin() {
        // Needs secureSequencePin from login or the automatic login, and the pin is cleared right
        // after hand-over, so it is used once.
        offlineFunctions?.doProvidePin(AstConfirmation.OK, secureSequencePin!!.toByteArray())
        secureSequencePin = null
    }

    fun registerOfflineFunctions() {
        // Starts the chain onRegisterOfflineFunctionsEnd, onProvidePinBegin,
        // onGenerateSecureSequenceEnd, which ends in secureSequenceSubject emitting.
        offlineFunctions = sdk.doRegisterOfflineFunctions(this)
    }

    fun getRedirectUri(): String? {
        // The "%26" is an encoded '&', so the token is joined to the username inside a single
        // encoded query part; the secure sequence must already exist.
        return "$REDIRECT_URI" + "username=$userId" + "%26token=${encodeSecureSequence()}"
    }

    private fun encodeSecureSequence(): String? {
        // Each '+' is first replaced by "%2B", and URLEncoder then encodes the '%' again: "a+b/"
        // becomes "a%2Bb/" and then "a%252Bb%2F", and a trailing newline becomes "%0A".
        return URLEncoder.encode(secureSequence!!.replace("+", "%2B"), "utf-8")
    }

    private fun isStatusOk(status: AstStatus): Boolean {
        // Compares enum names, treating OK and UPDATE_AVAILABLE as success.
        return (status.name == AstStatus.OK.name) ||
                (status.name == AstStatus.UPDATE_AVAILABLE.name)
    }

    private fun initSdk() {
        // Reuses the existing sdk instance and listener instead of asking the factory for a new
        // one.
        val version = getAppVersion(VERSION_STRING)
        sdk.init(LOCALIZATION, version, APP_NAME)
    }

    /**
     *
     * reinitialize SDK
     *
     */
    private fun reinitializeSdk() {
        // Exit comes before init, so the restarted SDK begins empty and reports again through
        // callbacks such as onLoginBegin.
        sdk.exit(0)
        initSdk()
    }

    /**
     *
     * exit SDK
     *
     */
    private fun exitSdk() {
        // Drops every token, id, pin and e-mail before the subjects are reset.
        accessToken = null
        refreshToken = null
        userId = null
        insuranceId = null
        pin = null
        email = null

        // clear all state
        clearBehaviourSubjects()
        finishActivitiesSubject.onNext(Unit)
        finishActivitiesSubject.onNext(Int.MIN_VALUE)

        // After this sdkInitialized stays false, so a second background event does not exit the
        // SDK again.
        if (sdkInitialized) {
            sdk.exit(0)
            sdkInitialized = false
        }
    }

    /**
     *
     * resets all Subjects with non-default states
     *
     */
    private fun clearBehaviourSubjects() {
        // Puts each state and error subject back to its neutral value; pinCounterSubject,
        // documentIdSubject and secureSequenceSubject are not touched here.
        isActivatedSubject.onNext(Int.MIN_VALUE)
        activationSubject.onNext(Int.MIN_VALUE)
        deactivationSubject.onNext(Int.MIN_VALUE)
        loginSubject.onNext(Int.MIN_VALUE)
        activationErrorSubject.onNext(CustomError.EMPTY)
        deactivationErrorSubject.onNext(CustomError.EMPTY)
        loginErrorSubject.onNext(CustomError.EMPTY)
        logoutErrorSubject.onNext(CustomError.EMPTY)
        generalErrorSubject.onNext(CustomError.EMPTY)
        tokenSubject.onNext("")
        loginConfirmationSubject.onNext("")
        loginConfirmedSubject.onNext(Int.MIN_VALUE)
        loginConfirmationErrorSubject.onNext(CustomError.EMPTY)
    }

    /**
     *
     * converts appVersion string to byte array
     *
     */
    private fun getAppVersion(versionString: String): ByteArray? {
        // Splits a version like "1.0.0" into three parts; the first two fill bytes 0 and 1, the
        // third is spread over bytes 2 to 5, giving 1,0,0,0,0,0. With any other number of parts
        // all six bytes stay zero, and a non-numeric part throws NumberFormatException.
        val result = ByteArray(6)
        val version = versionString.split(".")
        if (version.size == 3) {
            result[0] = version[0].toInt().toByte()
            result[1] = version[1].toInt().toByte()
            val buildVersion = version[2].toInt().toByte()
            result[2] = ((buildVersion and 0xFF000000.toInt().toByte()) / 0xFFFFFF).toByte()
            result[3] = ((buildVersion and 0xFF0000.toByte()) / 0xFFFF).toByte()
            result[4] = ((buildVersion and 0xFF00.toByte()) / 0xFF).toByte()
            result[5] = (buildVersion and 0xFF.toByte())
        }
        return result
    }

    private fun deactivate(userId: String?) {

        // deactivate the given user
        sdk.doDeactivate(userId)
    }

    private fun handleSuccessfulLogin(loginOtp: String?, userId: String?) {
        // A null user id or one-time password is sent as an empty string; the result goes to
        // onExchangeTokenSuccess or onExchangeTokenError.
        keyCloakDataSource.exchangeToken(
            CLIENT_ID,
            GRANT_TYPE,
            SCOPE,
            userId ?: "",
            loginOtp ?: ""
        )
            .doOnSuccess {
            }
            .subscribeBy(
                onError = ::onExchangeTokenError,
                onSuccess = ::onExchangeTokenSuccess
            )
    }

    private fun onExchangeTokenSuccess(response: KeyCloakResponse) {
        accessToken = response.accessToken
        refreshToken = response.refreshToken
        // The user id is replaced by the claim read from the access token, so later calls use the
        // server's value.
        userId = decodeToken(accessToken ?: "")
        tokenSubject.onNext(accessToken ?: "")
        loginSubject.onNext(Unit)

        // Only during registration (state 0) is the e-mail from activate written to the server,
        // using the new user id.
        if (isActivatedSubject.value == 0) { // save email during registration
            keyCloakDataSource.updateEmailDuringRegistration(
                userId!!,
                email!!
            )
                .subscribeBy(
                    onError = ::onSaveEmailError,
                    onSuccess = {}
                )
        }
    }

    private fun onExchangeTokenError(error: Throwable) {
        Timber.e(error)
        // A failed exchange restarts the SDK before reporting a login error and its reset.
        reinitializeSdk()
        val customError = CustomError(
            R.string.error,
            R.string.app_error_try_again,
            Int.MIN_VALUE
        )
        loginErrorSubject.onNext(customError)
        loginErrorSubject.onNext(CustomError.EMPTY)
    }

    private fun resetUserData() {
        currentDeviceType = null
        accessToken = null
        refreshToken = null
        insuranceId = null
        userId = null
        pin = null
    }

    private fun onSaveEmailError(error: Throwable) {
        Timber.e(error)
        // A failed e-mail save restarts the SDK and is reported as an activation error.
        reinitializeSdk()
        val customError = CustomError(
            R.string.error,
            R.string.app_error_try_again,
            Int.MIN_VALUE
        )
        activationErrorSubject.onNext(customError)
        activationErrorSubject.onNext(CustomError.EMPTY)
    }

    private fun decodeToken(jwtEncoded: String): String? {
        val split = jwtEncoded.split(".")
        // The payload is the second dot-separated part: for "h.p.s" the text "p" is decoded and
        // parsed, and the TOKEN_USER_ID_KEY claim is returned as a string.
        val json = JsonParser().parse(getJson(split[1]))
        return json.asJsonObject.get(TOKEN_USER_ID_KEY).asString
    }

    private fun getJson(strEncoded: String): String? {
        // Uses the URL-safe Base64 alphabet, with '-' and '_', as the parts of a JWT do.
        val decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE)
        return String(decodedBytes, Charsets.UTF_8)
    }

    private fun handleDocumentTransaction(
        transactionData: TransactionModel,
        deviceType: AstDeviceType,
        displayData: String
    ) {
        // The transaction is confirmed only when its document id equals the current value of
        // documentIdSubject; an empty subject or any other id cancels it.
        if (transactionData.documentId != documentIdSubject.value) {
            sdk.doTransaction(
                deviceType,
                AstConfirmation.CANCEL,
                displayData
            )
        } else {
            sdk.doTransaction(
                deviceType,
                AstConfirmation.OK,
                displayData
            )
        }
    }

    private fun handleLoginConfirmationTransaction(dataSummary: List<DataSummary>) {
        // The caller guarantees a non-empty list; only the first entry's code is shown to the
        // user.
        loginConfirmationSubject.onNext(dataSummary[0].loginConfirmationCode)
    }

    companion object {
        private const val LOCALIZATION = "de"
        private const val VERSION_STRING = "1.0.0"
        private const val APP_NAME = "EXAMPLEAPP"
        /**
         * Grant type, scope and client id are sent with every token exchange in
         * handleSuccessfulLogin.
         */
        private const val GRANT_TYPE = "password"
        private const val SCOPE = "kobil_oneshot"
        private const val CLIENT_ID = "YOUR_CLIENT_ID"
        private const val REDIRECT_URI = "https://inbox.example?"
        /**
         * Name of the access-token claim read by decodeToken as the user id.
         */
        private const val TOKEN_USER_ID_KEY = "preferred_username"
    }

}
