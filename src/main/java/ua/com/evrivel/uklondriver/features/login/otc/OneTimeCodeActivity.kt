/*
 * The screen where a user confirms a one-time code sent to their phone. It reads the phone number,
 * the rate-limit flag and the calling screen from the launch intent, passes them to the view
 * model, and renders the Compose content. Navigation is driven by effects that the view model
 * emits, and these are collected only while the activity is started; some of these effects also
 * finish the screen. In parallel it starts the Play services SMS retriever and registers a
 * receiver whose callback feeds an auto-filled code back into the view model. The receiver is
 * created in onCreate and released in onDestroy.
 */
package ua.com.evrivel.uklondriver.features.login.otc

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.login.AuthScreen
import base.compose.BaseComposeActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlinx.coroutines.launch
import login.LoginRouter
import app.ui3.Launcher
import org.kodein.di.instance
import app.otp.OtpSmsRetriever
import app.whome.WhoMeInfo
import sms.SmsRetrieverReceiver
import theme.ComposeTheme
import transitions.applyFinishTransition
import ua.com.evrivel.uklondriver.features.register.status.RegisterStatusActivity
import ua.com.evrivel.uklondriver.features.web.WebActivity

/**
 * These keys are shared by start, which writes them, and onCreate, which reads them back.
 */
private const val EXTRA_PHONE_NUMBER = "EXTRA_PHONE_NUMBER"
private const val EXTRA_IS_TOO_MANY_REQUESTS = "EXTRA_IS_TOO_MANY_REQUESTS"
private const val EXTRA_LAUNCHING_ACTIVITY = "EXTRA_LAUNCHING_ACTIVITY"

class OneTimeCodeActivity :
    BaseComposeActivity(),
    SmsRetrieverReceiver.OtpListener {
    private val viewModel by instance<OneTimeCodeViewModel>()
    private val courierFeatureLauncher by instance<LoginRouter>()

    companion object {
        // launchingActivity is stored as a Serializable extra, which is why onCreate reads it with
        // getSerializableExtra.
        fun start(
            context: Context,
            phoneNumber: String?,
            isTooManyRequests: Boolean,
            pushLinkUrl: String?,
            launchingActivity: AuthScreen,
        ) {
            val intent =
                Intent(context, OneTimeCodeActivity::class.java).apply {
                    // This activity never reads this key itself, but it travels onward because
                    // every navigation helper forwards intent.extras whole.
                    putExtra("PUSH_LINK_URL", pushLinkUrl)
                    putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
                    putExtra(EXTRA_IS_TOO_MANY_REQUESTS, isTooManyRequests)
                    putExtra(EXTRA_LAUNCHING_ACTIVITY, launchingActivity)
                }
            context.startActivity(intent)
        }
    }

    /**
     * Nullable because it exists only from startOtpListening in onCreate until onDestroy clears
     * it.
     */
    private var smsReceiver: SmsRetrieverReceiver? = null

    private fun openLoginScreen(
        login: String?,
        password: String?,
    ) {
        // The original extras, including any push link, are handed on so the next screen sees the
        // same launch data.
        courierFeatureLauncher.openLogin(this, LoginRouter.LoginProperties(login, password, intent.extras))
        finish()
    }

    private fun openSelectServiceType(
        whoIs: WhoMeInfo,
        login: String?,
        password: String?,
    ) {
        courierFeatureLauncher.openSelectServiceType(
            this,
            LoginRouter.SelectServiceTypeProperties(whoIs, login, password, intent.extras),
        )
        finish()
    }

    private fun openMainScreen(
        push: String,
        pushLink: String,
    ) {
        Launcher.startMainWithExtras(this, push, pushLink, intent.extras)
        finish()
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collection is suspended whenever the activity drops below STARTED and restarts when
            // it is started again, so navigation never runs while the activity is in the
            // background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is OneTimeCodeEffect.NavigateToCreateNewPasswordActivity -> Launcher.startCreateNewPasswordActivity(this@OneTimeCodeActivity, effect.phoneNumber, effect.confirmationCode)
                        OneTimeCodeEffect.Close -> finish()
                        // A resend request makes a round trip: the view model emits it as an
                        // effect, and it comes back to the view model as a RequestCode event.
                        OneTimeCodeEffect.ResendCodeRequested -> viewModel.onEvent(OneTimeCodeEvent.RequestCode)
                        is OneTimeCodeEffect.NavigateToMainActivity -> {
                            Launcher.startMainActivity(this@OneTimeCodeActivity, effect.login, effect.password, intent.extras)
                            finish()
                        }
                        is OneTimeCodeEffect.NavigateToCourierMainActivity -> openLoginScreen(effect.login, effect.password)
                        is OneTimeCodeEffect.NavigateToDeleteAccountStatusActivity -> {
                            Launcher.startDeleteAccountStatusActivity(this@OneTimeCodeActivity, effect.ticketId)
                        }

                        is OneTimeCodeEffect.NavigateToDriverAgreement -> {
                            Launcher.startDriverAgreementActivity(this@OneTimeCodeActivity, effect.agreementRegionId, true)
                        }

                        is OneTimeCodeEffect.NavigateToRegistrationTicket -> {
                            Launcher.startWebActivity(this@OneTimeCodeActivity, effect.ticketUrl, null, pageType = WebActivity.WebPageType.SIMPLE_PAGE)
                        }

                        is OneTimeCodeEffect.NavigateToSelectServiceTypeActivity -> openSelectServiceType(effect.whoMeInfo, effect.login, effect.password)
                        OneTimeCodeEffect.StartGooglePlayForUpdate -> notificationClickHandler.openAppSettings(this@OneTimeCodeActivity)
                        OneTimeCodeEffect.NavigateToAuthorisationStatusActivity -> Launcher.startRegisterStatusActivity(this@OneTimeCodeActivity, RegisterStatusActivity.StatusType.DRIVER_WITHOUT_FLEET)
                        OneTimeCodeEffect.StartNetworkService -> notificationClickHandler.openAppStore(this@OneTimeCodeActivity)
                        is OneTimeCodeEffect.NavigateToPasskeyActivity -> {
                            Launcher.startPasskeyActivity(this@OneTimeCodeActivity, effect.navigationType, intent.extras)
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect {
                    showProgress(visible = it)
                }
            }
        }
    }

    private fun registerSmsReceiver() {
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From API 34, a receiver registered at runtime must state whether it is exported, so the
        // exported variant with the sender permission is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Exported so Play services can deliver the SMS, restricted by its send permission
            registerReceiver(
                smsReceiver,
                filter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED,
            )
        } else {
            registerReceiverLegacy(filter)
        }
    }

    /**
     * The lint check is suppressed because this path runs only below API 34, where the export flag
     * is not required.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerReceiverLegacy(filter: IntentFilter) {
        registerReceiver(smsReceiver, filter)
    }

    private fun unregisterSmsReceiver() {
        unregisterReceiver(smsReceiver)
    }

    /**
     * The listener is attached before registration, so a broadcast that arrives right after
     * registering already has a target.
     */
    private fun startOtpListening() {
        OtpSmsRetriever(this).startRetriever()
        smsReceiver =
            SmsRetrieverReceiver().apply {
                setListener(this@OneTimeCodeActivity)
            }
        registerSmsReceiver()
    }

    /**
     * Every exit gets the finish transition, including the finish calls in the navigation helpers
     * and in the effect handler.
     */
    override fun finish() {
        super.finish()
        applyFinishTransition()
    }

    override val isLogoutPending = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackCallbackWithDefaults {
            viewModel.onEvent(OneTimeCodeEvent.BackPressed)
        }
        observeEffects()
        observeProgress()
        val phoneNumber = intent.getStringExtra(EXTRA_PHONE_NUMBER)
        val isTooManyRequests = intent.getBooleanExtra(EXTRA_IS_TOO_MANY_REQUESTS, false)
        // API 33 added the type-checked overload; older versions cast instead. A missing or
        // wrong-typed extra falls back to LOGIN_ACTIVITY in either case.
        val launchingActivity =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_LAUNCHING_ACTIVITY, AuthScreen::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_LAUNCHING_ACTIVITY) as? AuthScreen
            } ?: AuthScreen.LOGIN_ACTIVITY

        // The view model receives its inputs before the content is composed, so the first frame
        // reflects this phone number and flag.
        viewModel.startWithPhone(phoneNumber, isTooManyRequests, launchingActivity)
        startOtpListening()
        setContent {
            ComposeTheme {
                LoginContent(viewModel)
            }
        }
    }

    /**
     * The receiver is unregistered and its listener cleared, so the receiver no longer holds a
     * reference to this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterSmsReceiver()
        smsReceiver?.clearListener()
        smsReceiver = null
    }

    override val isRefreshOnResume = false

    override val isConnectionCheckEnabled = false

    /**
     * The code may be null, and it is forwarded unchanged for the view model to handle.
     */
    override fun onOtpReceived(code: String?) {
        viewModel.onAutoFillCode(code)
    }
}
