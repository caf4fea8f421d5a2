/*
 * Lets the user scan a payment card by installing an on-demand Play feature module and then
 * launching an activity from it. A tap on the scan button goes to the presenter, which calls back
 * startCardScan; that registers a session listener and requests the install. Session updates drive
 * the download, installing, error and confirmation UI. INSTALLED goes back through the presenter
 * to openCardIoScreen, and the scan result is handed to the host activity as an ActionHandler. The
 * SplitInstallManager and listener live only from onViewCreated to onDestroyView, while the
 * presenter stays attached from onCreate to onDestroy.
 */
package app.cardscan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.FragmentScanCardBinding
import app.card.CardData
import app.locale.getFormattedStringSafe
import app.locale.getStringSafe
import app.numeric.percentRounded
import app.payment.ActionHandler
import app.payment.PaymentAction
import app.ui2.ViewUtils
import app.ui2.viewBinding
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallHelper
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import dialog.BaseMessageDialogFragment
import org.kodein.di.instance

class ScanCardFragment : BaseMessageDialogFragment(R.layout.fragment_scan_card), ScanCardView, CardIoNavigator {

    private val presenter: ScanCardPresenter by instance()
    private val binding by viewBinding(FragmentScanCardBinding::bind)
    /**
     * Every use goes through a safe call, so install calls made while this is null do nothing.
     */
    private var splitInstallManager: SplitInstallManager? = null
    /**
     * Holds the one registered listener, so a new scan or view teardown can unregister the
     * previous one first.
     */
    private var installListener: SplitInstallStateUpdatedListener? = null
    private lateinit var cardIODataResult: ActionHandler

    /**
     * Registered as a field initializer, so registration happens during construction as the
     * Activity Result API requires. Only RESULT_OK is forwarded; any other result is dropped.
     */
    private val scanLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // card stays null when the result has no Intent or no CREDIT_CARD_EXTRA, and that null
            // is still passed on.
            val card = result.data?.let {
                // API 33 and later use the class-typed getter; older releases have only the
                // deprecated untyped one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("CREDIT_CARD_EXTRA", CardData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<CardData>("CREDIT_CARD_EXTRA")
                }
            }
            cardIODataResult.onPaymentResult(cardData = card)
        }
    }

    private enum class ErrorType {
        NETWORK_ERROR,
        PLAY_STORE_NOT_FOUND,
        GENERAL
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement ActionHandler, or this cast throws.
        cardIODataResult = context as ActionHandler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        presenter.attachRouter(this)
        // Must run before the presenter's startScan reads cardBindingType. Missing arguments, or a
        // value that is not a PaymentAction, fall back to ADD_CARD.
        presenter.cardBindingType = arguments.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it?.getSerializable("EXTRA_CARD_BINDING_TYPE", PaymentAction::class.java)
            } else {
                @Suppress("DEPRECATION")
                it?.getSerializable("EXTRA_CARD_BINDING_TYPE") as? PaymentAction
            }
        } ?: PaymentAction.ADD_CARD
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView(this)
        presenter.detachRouter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is unregistered while the manager is still set, so session updates stop
        // before the binding goes away.
        installListener?.let {
            unregisterInstallListener(it)
        }
        installListener = null
        splitInstallManager = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        splitInstallManager = SplitInstallManagerFactory.create(requireContext())

        with(binding) {
            tvScanCard.setOnClickListener {
                // The button stays disabled until download progress ends in an installed,
                // canceled, error or confirmation state that re-enables it. This blocks repeat
                // taps while a session runs.
                ViewUtils.disableView(tvScanCard)
                presenter.startScan()
            }
        }
    }

    override fun startCardScan() {
        // Both lambdas capture this variable. It stays 0 until startInstall succeeds and stores
        // the real id, and the listener ignores any update whose id differs.
        var mySessionId = 0
        installListener?.let(::unregisterInstallListener)

        installListener = SplitInstallStateUpdatedListener { state ->
            if (state.sessionId() == mySessionId) {
                handleSessionState(state)
            }
        }
        // The !! holds because installListener was assigned just above.
        splitInstallManager?.registerListener(installListener!!)

        SplitInstallRequest.newBuilder()
            .addModule(INTENT_CARDIO)
            .build()
            .let { request ->
                splitInstallManager?.startInstall(request)
                    ?.addOnSuccessListener { sessionId -> mySessionId = sessionId }
                    ?.addOnFailureListener { exception ->
                        handleInstallError(exception)
                    }
            }
    }

    override fun openCardIoScreen() {
        // The class name is INTENT_SCHEME and CARD_IO_ACTIVITY joined by a dot. That activity
        // comes from the installed module, so this runs only after INSTALLED, via showLoading and
        // the presenter.
        scanLauncher.launch(Intent().also { intent ->
            intent.setClassName("ua.com.evrivel.uklondriver", "$INTENT_SCHEME.$CARD_IO_ACTIVITY")
        })
    }

    private fun handleInstallError(exception: Exception) {
        // Any error code not listed here shows the generic error.
        when ((exception as SplitInstallException).errorCode) {
            SplitInstallErrorCode.PLAY_STORE_NOT_FOUND -> showError(
                type = ErrorType.PLAY_STORE_NOT_FOUND
            )

            SplitInstallErrorCode.NETWORK_ERROR -> showError(
                type = ErrorType.NETWORK_ERROR
            )

            // Too many active sessions leads to cancelling downloading sessions instead of showing
            // an error.
            SplitInstallErrorCode.ACTIVE_SESSIONS_LIMIT_EXCEEDED -> checkInstalledModules()

            else -> showError(
                type = ErrorType.GENERAL
            )
        }
    }

    private fun handleSessionState(state: SplitInstallSessionState) {
        when (state.status()) {
            SplitInstallSessionStatus.DOWNLOADING -> {
                // Example: 3,000,000 of 12,000,000 bytes gives 0.25f. Because this is float
                // division, a zero totalBytes gives NaN or Infinity rather than throwing.
                val totalBytes = state.totalBytesToDownload()
                val downloaded = state.bytesDownloaded()
                val progress = downloaded / totalBytes.toFloat()
                try {
                    showDownloadProgress(progress.percentRounded().toInt())
                } catch (exception: NumberFormatException) {
                    // The ratio could not be rounded, so report it and show a midway value
                    presenter.logProgressException(downloaded, totalBytes)
                    showDownloadProgress(50)
                }
            }

            SplitInstallSessionStatus.INSTALLED -> {
                // updateAppInfo exists only from API 26, so older devices skip it before the
                // scanner opens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    SplitInstallHelper.updateAppInfo(requireContext())
                }
                // showLoading is what opens the scanner, through the presenter.
                showLoading()
            }

            SplitInstallSessionStatus.FAILED -> showError(type = ErrorType.GENERAL)

            SplitInstallSessionStatus.CANCELED -> showInstallFailed()

            SplitInstallSessionStatus.INSTALLING -> showInstallingProgress()

            // PENDING and CANCELING leave the current UI unchanged.
            SplitInstallSessionStatus.PENDING -> Unit

            SplitInstallSessionStatus.CANCELING -> Unit

            SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> requestUserConfirmation(state = state)
        }
    }

    private fun requestUserConfirmation(state: SplitInstallSessionState) {
        ViewUtils.enableView(binding.tvScanCard)
        // Play's dialog is shown over the host activity with CONFIRMATION_REQUEST_CODE.
        splitInstallManager?.startConfirmationDialogForResult(state, requireActivity(), CONFIRMATION_REQUEST_CODE)
    }

    // Cancels every session that is still downloading, freeing the session limit
    private fun checkInstalledModules() {
        // Only DOWNLOADING sessions are cancelled. An unsuccessful task or a failed query shows
        // the generic error.
        splitInstallManager?.sessionStates
            ?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    task.result.forEach { sessionState ->
                        if (sessionState.status() == SplitInstallSessionStatus.DOWNLOADING) {
                            splitInstallManager?.cancelInstall(sessionState.sessionId())
                        }
                    }
                } else {
                    showError(type = ErrorType.GENERAL)
                }
            }
            ?.addOnFailureListener {
                showError(type = ErrorType.GENERAL)
            }
    }

    private fun showLoading() {
        presenter.openCardIo()
        ViewUtils.enableView(binding.tvScanCard)
        ViewUtils.setGone(binding.loadingContainer)
        ViewUtils.setGone(binding.cardIoErrorText)
    }

    private fun showInstallFailed() {
        // Both the progress block and the error text are hidden, so only the toast reports the
        // cancel.
        ViewUtils.enableView(binding.tvScanCard)
        ViewUtils.setGone(binding.loadingContainer)
        ViewUtils.setGone(binding.cardIoErrorText)
        showShortToast(requireContext().getStringSafe(R.string.scan_card_install_canceled))
    }

    private fun unregisterInstallListener(listener: SplitInstallStateUpdatedListener) {
        splitInstallManager?.unregisterListener(listener)
    }

    private fun showError(type: ErrorType) {
        // Example: PLAY_STORE_NOT_FOUND falls to else and shows common_error_oops, as GENERAL
        // does.
        val textRes = when (type) {
            ErrorType.NETWORK_ERROR -> R.string.no_network_message
            else -> R.string.common_error_oops
        }
        ViewUtils.enableView(binding.tvScanCard)
        ViewUtils.setGone(binding.loadingContainer)
        binding.cardIoErrorText.text = requireContext().getStringSafe(textRes)
    }

    private fun showInstallingProgress() {
        // Installing reports no byte counts, so the bar turns indeterminate. labelThree keeps the
        // last percent written by a download update.
        ViewUtils.setVisible(binding.loadingContainer)
        ViewUtils.setGone(binding.cardIoErrorText)
        binding.labelTwo.text = requireContext().getString(
            R.string.load_progress,
            requireContext().getStringSafe(R.string.card_scanner_title)
        )
        binding.progressBar.isIndeterminate = true
    }

    private fun showDownloadProgress(progress: Int) {
        // Example: progress 25 writes 25 through load_progress_percent and sets the determinate
        // bar to 25.
        ViewUtils.disableView(binding.tvScanCard)
        ViewUtils.setVisible(binding.loadingContainer)
        ViewUtils.setGone(binding.cardIoErrorText)
        binding.labelTwo.text = requireContext().getFormattedStringSafe(R.string.load_progress, requireContext().getStringSafe(R.string.card_scanner_title))
        binding.labelThree.text = requireContext().getFormattedStringSafe(R.string.load_progress_percent, progress)
        binding.progressBar.isIndeterminate = false
        binding.progressBar.progress = progress
    }

    companion object {
        /**
         * Joined with CARD_IO_ACTIVITY to form the class launched in openCardIoScreen.
         */
        private const val INTENT_SCHEME = "ua.com.evrivel.dynamicfeature"
        /**
         * Module name requested in startCardScan.
         */
        private const val INTENT_CARDIO = "cardio"
        private const val CARD_IO_ACTIVITY = "SetupCardIoActivity"

        private const val CONFIRMATION_REQUEST_CODE = 5678
    }

}
