/*
 * Hosts a single web page inside the app and routes its navigation, file uploads and payment
 * results through the presenter. onCreate reads the page type and start URL from the intent, sets
 * toolbar and auth state, then loads the page with the shared extraHeaders map. Every link goes
 * through viewClient, which dials phone links, lets the presenter claim provider URLs for the page
 * type, opens two URL prefixes outside the app and loads the rest itself. An upload runs through
 * onShowFileChooser, an optional permission request, launchFileChooser and fileChooserLauncher,
 * which all share the pending filePathCallback. The presenter then calls back through the
 * TransferView methods to open a result screen or close.
 */
package ua.com.evrivel.uklondriver.features.web

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dialog.BaseActivity
import app.camera.CameraIntents
import app.platform.DeviceInfoProvider as AppDataProvider
import app.binding.WebViewBinding
import extensions.startsWithAny
import java.math.BigDecimal
import java.util.Locale
import app.locale.LocaleManager
import locale.getStringSafe
import app.money.MoneyAmount
import app.ui3.Launcher
import org.kodein.di.instance
import payload.StartTransferMoneyModel
import app.permission.PermissionChecks
import app.transfer.TransferView
import ua.com.evrivel.uklondriver.R
import views.setGone

@SuppressLint("SetJavaScriptEnabled")
class WebActivity : BaseActivity(), TransferView {

    /**
     * Injected through Kodein; onCreate attaches this activity to it as view and router, and
     * onDestroy detaches it.
     */
    private val presenter: WebViewModel by instance()
    private val appDataProvider: AppDataProvider by instance()

    companion object

    private val binding by lazy { WebViewBinding.inflate(layoutInflater) }
    override val isLogoutSkipped: Boolean get() = false
    override val isConnectionMonitorEnabled: Boolean get() = true
    override fun close() = finish()
    /**
     * Despite its name, this reports RESULT_OK to the caller and closes the screen.
     */
    override fun showProgress() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Opens the URL outside this WebView through Launcher; shouldOverrideUrlLoading also uses it
     * for the external-link prefixes.
     */
    override fun showTitle(url: String) = Launcher.openUrl(this, url)

    /**
     * The WebView's pending upload callback. At most one is held, and each path that answers it
     * also sets it to null.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Kept so the chooser can still be launched after the permission dialog returns in
     * handlePermissionResults.
     */
    private var fileChooserParams: WebChromeClient.FileChooserParams? = null
    /**
     * Where the camera capture intents write the photo. It is used as the upload when the result
     * carries no data URI.
     */
    private var cameraImageUri: Uri? = null
    private var pageType: WebPageType? = null
    private lateinit var webView: WebView
    /**
     * Filled only by injectAuthCookie. It is sent with the first load and with later loads on the
     * start URL's host.
     */
    private val extraHeaders = HashMap<String, String>()

    /**
     * On RESULT_OK with no data URI, the result came from the camera, so the stored photo URI is
     * returned; otherwise the system parses the picked file. Any other result code returns null,
     * so the page stops waiting.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            if (filePathCallback == null) return@registerForActivityResult
            if (result.data?.data == null) {
                val uri = cameraImageUri
                filePathCallback?.onReceiveValue(if (uri != null) arrayOf(uri) else null)
            } else {
                filePathCallback?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
                )
            }
            filePathCallback = null
        } else {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            mWebView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            // Any earlier unanswered callback is answered with null before being replaced, so the
            // page that made it is not left waiting.
            this@WebActivity.filePathCallback?.also {
                it.onReceiveValue(null)
                this@WebActivity.filePathCallback = null
            }
            this@WebActivity.filePathCallback = filePathCallback
            this@WebActivity.fileChooserParams = fileChooserParams
            val storage = PermissionChecks.isStoragePermissionGranted(this@WebActivity)
            // Both camera and storage permission must be granted to open the chooser at once.
            // Otherwise CAMERA is always requested, plus storage when missing, and the flow
            // resumes in onRequestPermissionsResult.
            if (PermissionChecks.isCameraPermissionGranted(this@WebActivity) && storage) {
                launchFileChooser(fileChooserParams)
            } else {
                val perms = mutableListOf(Manifest.permission.CAMERA)
                if (!storage) perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ActivityCompat.requestPermissions(this@WebActivity, perms.toTypedArray(), 9823)
            }
            // Returning true tells the WebView that this activity owns the callback and will
            // answer it.
            return true
        }
    }

    private val viewClient = object : WebViewClient() {

        // Returns true in every case, so the WebView never navigates on its own; each branch
        // decides what happens. For example, with a start URL on host a.com, a link to a.com/x is
        // loaded with the auth headers and a link to b.com with none.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request?.url?.let { uri ->
                when {
                    uri.toString().startsWith("tel:") -> {
                        Launcher.callPhone(this@WebActivity, uri.toString().removePrefix("tel:"))
                        // The page is reloaded after handing the number to the dialer.
                        view?.reload()
                    }
                    // Empty branch: when the presenter claims the URL for this page type, nothing
                    // is loaded.
                    handleSpecialPageUrl(uri.toString()) -> {
                    }
                    uri.toString().startsWithAny("https://diia.app/", "https://t.me/") -> {
                        showTitle(uri.toString())
                    }
                    else -> {
                        // The auth headers go only to the host of the page the app opened.
                        view?.loadUrl(request.url.toString(), if (uri.host == Uri.parse(intent.getStringExtra("extra_url")).host) extraHeaders else emptyMap())
                    }
                }
            }
            return true
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            updateNavigationButtons()
            // The Boolean result is ignored here. The presenter sees each visited URL and may see
            // it twice, once here and once in onPageFinished.
            handleSpecialPageUrl(url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            updateNavigationButtons()
            handleSpecialPageUrl(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, "")
        presenter.attachView(this)
        presenter.attachRouter(this)
        // Passes the wallet id extra on to the presenter; that id comes back later in showError,
        // showMessage and showPhone.
        presenter.setOrderId(intent.getStringExtra("EXTRA_WALLET_ID"))
        setupNavigationListeners()

        val url = intent.getStringExtra("extra_url")
        if (url.isNullOrEmpty()) finish()

        // Uses the typed getSerializableExtra on API 33 and newer, and the deprecated cast before
        // that. A missing or mismatched extra leaves pageType null, which is handled as a plain
        // page.
        pageType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("extra_web_type", WebPageType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("extra_web_type") as? WebPageType
        }

        // Must run before loadWebPage, because for CHANGE_VEHICLE it puts the Authorization header
        // and locale cookie in place for the first request.
        applyToolbarVisibility()

        webView = loadWebPage(url)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        // Remote debugging of web contents is switched on only in debug builds.
        if (appDataProvider.isDebug()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // System back walks the web history first, and closes the screen only when there is none.
        registerBackHandler {
            navigateBack()
        }
    }

    private fun registerBackHandler(onBack: () -> Unit) =
        onBackPressedDispatcher.addCallback(this) { onBack() }

    private fun loadWebPage(url: String?): WebView {
        return binding.webView.apply {
            webChromeClient = chromeClient
            // Exposes JsBridge to page scripts as the global DriverApp object.
            addJavascriptInterface(JsBridge(), "DriverApp")
            webViewClient = viewClient
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowContentAccess = true
            settings.allowFileAccess = true
            // A null URL becomes an empty string here. extraHeaders is empty unless
            // injectAuthCookie ran.
            loadUrl(url.orEmpty(), extraHeaders)
        }
    }

    inner class JsBridge {
        @JavascriptInterface
        fun close() {
            // Lets the page ask the presenter to finish the flow for the current page type.
            presenter.handleSpecialPage(pageType)
        }

        @JavascriptInterface
        fun isMobile(): Boolean = true
    }

    override fun onDestroy() {
        // The bridge is removed before the presenter is detached, so page script cannot reach it
        // once teardown starts.
        webView.removeJavascriptInterface("DriverApp")
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code used in onShowFileChooser is handled here.
        if (requestCode == 9823) handlePermissionResults(grantResults)
    }


    private fun buildFileChooserIntent(fileChooserParams: WebChromeClient.FileChooserParams): Intent {
        // For ticket photo control, an empty action-less intent is passed to the chooser, so no
        // gallery picker is added and only the camera intents from launchFileChooser are offered.
        return if (pageType == WebPageType.TICKET_PHOTO_CONTROL) {
            Intent()
        } else {
            fileChooserParams.createIntent().apply {
                // The action is set on the activity's own intent, not on the chooser intent
                intent.setAction(Intent.ACTION_GET_CONTENT)
                // Restricts the content picker to JPEG images.
                type = "image/jpeg"
            }
        }
    }

    private fun buildPaymentSuccessMessage(amount: MoneyAmount, currencySymbol: String): String {
        // Locale.ENGLISH fixes the formatting rules whatever the device locale is. The pattern
        // receives four values: the status text, the amount from formatSmart, the currency symbol
        // and the delay notice.
        return String.format(
            Locale.ENGLISH,
            getStringSafe(this, R.string.pattern_payment_success_message),
            getStringSafe(this, R.string.payment_completion_status_success),
            amount.formatSmart(),
            currencySymbol,
            getStringSafe(this, R.string.payment_delay_notice),
        )
    }

    private fun buildPaymentFailureMessage(amount: MoneyAmount, currencySymbol: String): String {
        // Uses the same pattern and status text as the success builder; only the fourth value
        // changes, to the generic failure reason.
        return String.format(
            Locale.ENGLISH,
            getStringSafe(this, R.string.pattern_payment_success_message),
            getStringSafe(this, R.string.payment_completion_status_success),
            amount.formatSmart(),
            currencySymbol,
            getStringSafe(this, R.string.payment_failure_reason_generic),
        )
    }

    private fun navigateBack() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            // Only ADD_VEHICLE sets a cancelled result explicitly before closing.
            if (pageType == WebPageType.ADD_VEHICLE) {
                setResult(RESULT_CANCELED)
            }
            finish()
        }
    }

    private fun onReloadClick(view: View) {
        webView.reload()
    }

    private fun updateNavigationButtons() {
        // Icons are tinted with the primary color when that direction is possible and gray when it
        // is not. Both page callbacks refresh them, so they follow the history.
        binding.backButton.setColorFilter(
            ContextCompat.getColor(
                this,
                getNavIconColor(webView.canGoBack())
            )
        )
        binding.forwardButton.setColorFilter(
            ContextCompat.getColor(
                this,
                getNavIconColor(webView.canGoForward())
            )
        )
    }

    private fun setupNavigationListeners() {
        binding.backButton.setOnClickListener(::onBackClick)
        binding.forwardButton.setOnClickListener(::onForwardClick)
        binding.reloadButton.setOnClickListener(::onReloadClick)
    }

    private fun onBackClick(view: View) {
        if (webView.canGoBack()) webView.goBack()
    }

    private fun onForwardClick(view: View) {
        if (webView.canGoForward()) webView.goForward()
    }

    private fun getNavIconColor(isActive: Boolean): Int {
        return if (isActive) R.color.st_primary else R.color.st_text_gray
    }

    private fun handlePermissionResults(grantResults: IntArray) {
        // An empty result array happens when the request is interrupted, and it is treated as a
        // denial. A single denial also cancels, for example [GRANTED, DENIED].
        if (grantResults.isNotEmpty()) {
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    cancelFileChooser()
                    return
                }
            }
            fileChooserParams?.let { launchFileChooser(it) }
        } else {
            cancelFileChooser()
        }
    }

    // Returns true when the presenter handled the URL for the current page type
    private fun handleSpecialPageUrl(url: String?): Boolean {
        // Non-payment types and a null type return false, so navigation goes on normally. Each
        // payment type hands the URL to its own presenter handler, which returns whether it
        // consumed it.
        return when (pageType) {
            WebPageType.CHANGE_VEHICLE,
            WebPageType.SIMPLE_PAGE,
            WebPageType.TICKET_PHOTO_CONTROL,
            WebPageType.REGISTER,
            WebPageType.ADD_VEHICLE,
            WebPageType.EDIT_DRAFT_VEHICLE,
            null -> false
            WebPageType.REFILL_UNLIMINT -> presenter.handleGenericRedirect(url)
            WebPageType.REFILL_MONO -> presenter.handleMonobankCallback(url)
            WebPageType.REFILL_IPAY -> presenter.handleIpayCallback(url)
            WebPageType.REFILL_KAPITAL_BANK -> presenter.handleKapitalBankCallback(url)
            WebPageType.REFILL_SOLIDGATE -> presenter.handleSolidgateCallback(url)
            WebPageType.REFILL_FONDY -> presenter.handleFondyRedirect(url)
            WebPageType.DRIVER_UP -> presenter.shouldOverrideUrl(url)
        }
    }

    private fun applyToolbarVisibility() {
        when (pageType) {
            // For CHANGE_VEHICLE this sets up auth state instead of changing visibility.
            WebPageType.CHANGE_VEHICLE -> injectAuthCookie()
            WebPageType.DRIVER_UP -> {
                // The DRIVER_UP page runs full screen, with the toolbar and the navigation
                // container hidden.
                binding.toolbar.setGone()
                binding.container.setGone()
            }
            else -> Unit
        }
    }

    private fun injectAuthCookie() {
        // The token extra is sent unchanged as the Authorization header value. With no token, no
        // header is added, but the cookie is still set.
        intent.getStringExtra("extra_token")?.let { token ->
            extraHeaders["Authorization"] = token
        }
        val locale = LocaleManager.getLocaleCode(this)
        // Writes the app's locale code into a cookie for the partner site, so with locale "uk" the
        // value starts "CultureEvrivel=uk".
        CookieManager.getInstance().setCookie(
            "https://partner.fleet.example",
            String.format("CultureEvrivel=%s; domain=.fleet.example; path=/", locale)
        )
    }

    override fun showError(walletId: String) {
        // The presenter calls this on the providers' success and processing addresses.
        val title = getStringSafe(this, R.string.payment_completion_status_success)
        // A missing amount extra falls back to zero, so the message still has a number to show.
        val amount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_AMOUNT", BigDecimal::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("EXTRA_AMOUNT") as? BigDecimal
        } ?: BigDecimal.ZERO
        val currencySymbol = intent.getStringExtra("EXTRA_CURRENCY_SYMBOL").orEmpty()
        // Body text comes from the success builder, with the success status as the title.
        val body = buildPaymentSuccessMessage(MoneyAmount(amount), currencySymbol)

        showResultAndFinish(title, body, walletId)
    }

    override fun showMessage(walletId: String) {
        // Title is the in-progress status, but the body comes from buildPaymentFailureMessage.
        val title = getStringSafe(this, R.string.payment_completion_status_inprogress)
        val amount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_AMOUNT", BigDecimal::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("EXTRA_AMOUNT") as? BigDecimal
        } ?: BigDecimal.ZERO
        val currencySymbol = intent.getStringExtra("EXTRA_CURRENCY_SYMBOL").orEmpty()
        val body = buildPaymentFailureMessage(MoneyAmount(amount), currencySymbol)

        showResultAndFinish(title, body, walletId)
    }

    override fun showPhone(walletId: String) {
        // Opens wallet details for the given id and leaves this screen open.
        Launcher.startWalletDetailsActivity(this, walletId, false)
    }

    private fun showResultAndFinish(title: String, message: String, walletId: String) {
        // Passes a fixed successCode with the given title and message to the next screen, then
        // closes this one.
        Launcher.startCalneVoSuccessActivity(
            context = this,
            paymentCompletion = StartTransferMoneyModel(
                successCode = 102,
                title = title,
                message = message
            ),
            walletId = walletId
        )
        finish()
    }

    private fun cancelFileChooser() {
        // Answers the page with no file, drops the callback and shows the generic error text.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        showLongToast(getStringSafe(this, R.string.common_error_desc))
    }

    private fun launchFileChooser(fileChooserParams: WebChromeClient.FileChooserParams) {
        // A fresh image URI is made for each launch, so a camera result never reuses an earlier
        // photo location.
        cameraImageUri = CameraIntents.createImageUri(this, contentResolver)
        val takePictureIntents = CameraIntents.createCaptureIntents(cameraImageUri, packageManager)
        val chooser = Intent.createChooser(
            buildFileChooserIntent(fileChooserParams),
            getStringSafe(this, R.string.dr_pay_attach_image)
        ).apply {
            // The camera capture intents are offered beside the picker target inside one chooser.
            putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                takePictureIntents.toTypedArray()
            )
        }
        try {
            fileChooserLauncher.launch(chooser)
        } catch (e: ActivityNotFoundException) {
            // With no app able to handle the chooser, the stored callback is cleared and a toast
            // is shown.
            filePathCallback = null
            showLongToast("Cannot Open Image Chooser")
        }
    }

    /**
     * Read from the extra_web_type extra. It picks the toolbar layout, auth setup, back result and
     * which presenter handler checks URLs.
     */
    enum class WebPageType {
        SIMPLE_PAGE,
        TICKET_PHOTO_CONTROL,
        REGISTER,
        CHANGE_VEHICLE,
        ADD_VEHICLE,
        EDIT_DRAFT_VEHICLE,
        REFILL_KAPITAL_BANK,
        REFILL_UNLIMINT,
        REFILL_SOLIDGATE,
        REFILL_IPAY,
        REFILL_FONDY,
        REFILL_MONO,
        DRIVER_UP,
    }

    typealias PageType = WebPageType
}
