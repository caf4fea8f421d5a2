/*
 * Hosts an order's chat screen. It reads the order id, rider id, push flag and order type from the
 * launching intent and hands them to an injected presenter, which then calls back into this
 * activity as both view and router. Through those callbacks the presenter decides what is shown:
 * the loading or error panels, the message list, template chips, toolbar titles, dial dialogs and
 * a navigator picker. User actions such as sending, loading more, tapping a template, location or
 * document, and typing are passed back to the presenter. The view is attached in onCreate and
 * onStart and detached in onStop and onDestroy, and the open dialog, bottom sheet, keyboard
 * observer and clipboard-label job are kept in fields so lifecycle callbacks can dismiss or cancel
 * them.
 */
package ua.com.evrivel.uklondriver.features.chats.riderchat

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import animation.fadeIn
import animation.scrollToEndWithAnim
import app.dialog.BaseActivity
import app.chat2.ChatMessagesAdapter
import app.chat2.StringListAdapter
import chat.model.User.Avatar.AvatarSource
import chat.model.Message
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessageInput
import com.stfalcon.chatkit.messages.MessagesListAdapter
import app.common.OrderFormatter
import app.common.copyToClipboard
import app.binding.ChatBinding
import app.dialog2.MessageDialogFragment
import app.dialog2.MessageDialogs
import imageloader.loadImageUrl
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui3.KeyboardVisibilityObserver
import app.ui3.Launcher
import app.settings.SettingsStore
import localization.getStringSafe
import messages.DismissLabelMessage
import app.settings.navigation.NavigatorBottomSheet
import app.notification.CancelNotificationRequest
import org.kodein.di.instance
import app.domain.OrderKind
import app.support2.formatPhoneNumber
import app.theme3.ChatPresenter
import app.theme3.ChatScreen
import app.theme3.ChatView
import app.theme3.ThemeIconResources
import app.order5.RoutePoint
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator
import ua.com.evrivel.uklondriver.features.chats.riderchat.adapter.CustomIncomingTextMessageViewHolder
import ua.com.evrivel.uklondriver.features.chats.riderchat.adapter.CustomOutComingTextMessageViewHolder
import views.gone
import views.setImage
import views.setMaxLength
import views.visible

class ChatActivity :
    BaseActivity(),
    ChatScreen,
    ChatView,
    MessageInput.InputListener,
    MessagesListAdapter.OnLoadMoreListener {

    /**
     * Both dependencies are resolved through Kodein on first access.
     */
    private val presenter: ChatPresenter by instance()
    private val localDataProvider: SettingsStore by instance()

    /**
     * Assigned only in showMessageText, and showMessages uses it, so showMessageText must run
     * before any showMessages call or a lateinit access exception is thrown.
     */
    private lateinit var messagesAdapter: ChatMessagesAdapter<Message>
    /**
     * The dial-confirmation dialog currently shown; kept so lifecycle callbacks and a later
     * showDriverName call can dismiss it.
     */
    private var dialogFragment2: MessageDialogFragment? = null

    /**
     * Timer that withdraws the copied-text label; replaced on every copy and cancelled in onStop.
     */
    private var copyJob: Job? = null

    /**
     * Non-null only between onResume and onPause, where it is created and released.
     */
    private var keyboardObserver: KeyboardVisibilityObserver? = null

    /**
     * At most one picker is kept, because showOrderStatus dismisses the previous one before
     * creating the next.
     */
    private var bottomSheet: NavigatorBottomSheet? = null

    private val templatesAdapterLazy by lazy { StringListAdapter() }

    /**
     * Inflated on first access, which happens at setContentView in onCreate, before any other view
     * work.
     */
    private val bindingLazy by lazy { ChatBinding.inflate(layoutInflater) }

    private val screenName2: String = "chat"

    companion object

    private val binding
        get() = bindingLazy

    private val templatesAdapter
        get() = templatesAdapterLazy

    override val screenName get() = screenName2

    override fun close() {
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Either id may be absent, in which case null is passed to initChat.
        val orderId = intent.getStringExtra("EXTRA_ORDER_ID")
        val riderId = intent.getStringExtra("EXTRA_RIDER_ID")
        val openedFromPush = intent.getBooleanExtra("EXTRA_OPENED_FROM_PUSH", false)
        // The typed getSerializableExtra exists only from API 33, so older devices use the untyped
        // call with a safe cast; a missing or differently typed extra becomes
        // OrderKind.UNSPECIFIED.
        val orderType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_ORDER_TYPE", OrderKind::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_ORDER_TYPE") as? OrderKind
        }) ?: OrderKind.UNSPECIFIED
        // The view is attached before initChat, so callbacks made during initialization can reach
        // this screen; the router is attached only afterwards.
        presenter.attachView(this)
        presenter.initChat(orderId, riderId, openedFromPush, orderType)
        presenter.attachRouter(this)

        binding.infoView.reloadButton.setOnClickListener {
            presenter.reloadChat()
        }

        binding.messageInput.let {
            it.setInputListener(this)
            // Caps input at 1000 characters; the watcher keeps the send button and typing events
            // in step with the text.
            it.inputEditText.setMaxLength(1000)
            it.inputEditText.addTextChangedListener(InputTextWatcher(it, this))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chat, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView(this)
        presenter.detachRouter(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Ignored while finishing; the push flag is always passed as true here, unlike onCreate,
        // which reads it from the intent.
        if (!isFinishing) {
            val orderId = intent?.getStringExtra("EXTRA_ORDER_ID")
            val riderId = intent?.getStringExtra("EXTRA_RIDER_ID")
            val orderType = intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra("EXTRA_ORDER_TYPE", OrderKind::class.java)
                } else {
                    it.getSerializableExtra("EXTRA_ORDER_TYPE") as? OrderKind
                }
            } ?: OrderKind.UNSPECIFIED
            presenter.initChat(orderId, riderId, true, orderType)
        }
    }

    /**
     * Only action_call_operator triggers work, but every item id returns true, so all items count
     * as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_call_operator -> {
                presenter.onPhoneClicked()
                true
            }

            else -> true
        }

    /**
     * Dismisses overlays and stops keyboard tracking; the dialog and sheet fields stay set until
     * onStop clears them.
     */
    override fun onPause() {
        super.onPause()

        dialogFragment2?.dismiss()
        bottomSheet?.dismiss()
        keyboardObserver?.release()
        keyboardObserver = null
    }

    /**
     * A fresh observer is created on each resume, and every keyboard visibility change is
     * forwarded to the presenter.
     */
    override fun onResume() {
        super.onResume()
        keyboardObserver = KeyboardVisibilityObserver(this) { isVisible ->
            presenter.onChatVisibilityChanged(isVisible)
        }
    }

    /**
     * onStop detaches the view, so each restart reattaches it; on first launch onCreate has
     * already attached it.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        // The state-loss variants are used because instance state may already be saved by the time
        // onStop runs, when a plain dismiss can throw.
        dialogFragment2?.dismissAllowingStateLoss()
        dialogFragment2 = null
        bottomSheet?.dismissAllowingStateLoss()
        bottomSheet = null
        presenter.detachView(this)
        copyJob?.cancel()
    }

    /**
     * Fills the input with the text and moves the cursor to its end; a 12-character template
     * leaves the cursor at 12.
     */
    override fun showSubtitle(template: String) {
        val inputEditText = binding.messageInput.inputEditText
        inputEditText.setText(template)
        inputEditText.setSelection(template.length)
    }

    /**
     * Tries to open the dialer first and asks the presenter to handle the number only when
     * Launcher reports failure.
     */
    override fun showError(phoneNumber: String) {
        if (!Launcher.dialPhone(this, phoneNumber)) {
            presenter.dialPhone(phoneNumber)
        }
    }

    /**
     * Builds a new adapter on each call, registering the custom outgoing and incoming text holder
     * classes with their layouts.
     */
    override fun showMessageText(senderId: String) {
        val holdersConfig = MessageHolders()
            .j(
                CustomOutComingTextMessageViewHolder::class.java,
                R.layout.item_custom_outcoming_text_message
            )
            .i(
                CustomIncomingTextMessageViewHolder::class.java,
                R.layout.item_custom_incoming_text_message
            )

        // Null avatar views are skipped, and image loading is delegated to handleAvatar.
        messagesAdapter =
            ChatMessagesAdapter(senderId, holdersConfig) { view, imageUrl, _ ->
                view?.let { handleAvatar(imageUrl, it) }
            }
        messagesAdapter.setLoadMoreListener(this)

        // Location and document taps are routed to the presenter through these callbacks.
        messagesAdapter.t { message ->
            presenter.onLocationMessageTap(message)
        }

        messagesAdapter.u { message ->
            presenter.onDocumentMessageClicked(message)
        }

        binding.messagesList.setAdapter(messagesAdapter)
    }

    /**
     * Page and count are ignored; the presenter decides whether anything is refreshed.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        presenter.refreshMessagesIfLoaded()
    }

    /**
     * Swaps the info panel for the list and input, then rebuilds the adapter contents from the
     * full list.
     */
    override fun showMessages(messages: List<Message>) {
        binding.infoView.gone()
        binding.messagesList.visible()
        binding.messageInput.visible()
        messagesAdapter.e()
        messagesAdapter.addToEnd(messages, true)
    }

    /**
     * Whitespace is trimmed, so "  hi " sends "hi" and "   " sends nothing; true is returned in
     * both cases, which makes ChatKit's input clear the field.
     */
    override fun onSubmit(input: CharSequence?): Boolean {
        val message = input?.toString()?.trim()
        if (!message.isNullOrEmpty()) {
            presenter.onSendMessageClicked(message)
        }
        return true
    }

    override fun hideEmptyState() {
        // Fades in the templates list over 200 ms.
        binding.recyclerView.fadeIn(200L)
    }

    override fun scrollToEnd() {
        binding.recyclerView.scrollToEndWithAnim(0L)
    }

    /**
     * Loading state: list and input hidden, info panel shown with a reload button and loading
     * texts, and its visuals hidden.
     */
    override fun showLoading() {
        binding.messagesList.gone()
        binding.messageInput.gone()
        binding.infoView.visible()

        binding.infoView.let { reloadLayout ->
            reloadLayout.showReloadButton()
            reloadLayout.setTitle(getStringSafe(R.string.chat_loading_title))
            reloadLayout.setDescription(getStringSafe(R.string.chat_loading_description))
            reloadLayout.hideVisuals()
        }
    }

    override fun hideLoading() {
        setupToolbar(binding.toolbar, getStringSafe(R.string.common_chat))
    }

    override fun showAlternativeTitle() {
        setupToolbar(binding.toolbar, getStringSafe(2131952244))
    }

    override fun setToolbarTitle(title: String) {
        setupToolbar(binding.toolbar, title)
    }

    /**
     * Error state: unlike loading, the input stays visible, the reload button is hidden and the
     * no-connection icon is set.
     */
    override fun hideProgress4() {
        binding.messagesList.gone()
        binding.messageInput.visible()
        binding.infoView.visible()

        binding.infoView.let { reloadLayout ->
            reloadLayout.hideReloadButton()
            reloadLayout.setTitle(getStringSafe(R.string.offroute_error_title))
            reloadLayout.setDescription(getStringSafe(R.string.offroute_error_description))
            reloadLayout.setIconImage(R.drawable.bi_no_connection)
        }
    }

    /**
     * Each copy posts the label and restarts a 3000 ms timer, so two copies one second apart
     * withdraw the label 3 seconds after the second; with a null activityScope no timer is
     * started.
     */
    override fun copyTextToClipboard(text: String) {
        notificator.post(DismissLabelMessage(this))
        copyJob?.cancel()
        copyJob = activityScope?.launch {
            delay(3000L)
            notificator.post(
                CancelNotificationRequest(DismissLabelMessage::class.java)
            )
        }
        copyToClipboard("Chat message", text)
    }

    /**
     * When the user finishes a selection the sheet closes itself and the presenter is asked to
     * navigate to the same route point.
     */
    override fun showOrderStatus(routePoint: RoutePoint) {
        bottomSheet?.dismiss()
        bottomSheet = NavigatorBottomSheet().apply {
            setListener(object : NavigatorBottomSheet.Listener {
                override fun onSelectionFinished() {
                    bottomSheet?.dismiss()
                    presenter.navigateToRoutePoint(routePoint)
                }
            })
        }

        bottomSheet?.show(supportFragmentManager, null)
    }

    /**
     * Each resource id becomes a string, and tapping an item passes that string to
     * presenter.showMessageTemplate; the list scrolls horizontally.
     */
    override fun markRead(templatesRes: List<Int>) {
        templatesAdapter.setCallback { presenter.showMessageTemplate(it) }
        templatesAdapter.setItems(templatesRes.map { getStringSafe(it) })
        binding.recyclerView.let { rvTemplate ->
            rvTemplate.adapter = templatesAdapter
            rvTemplate.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * Records the navigator's title first; the trailing block resets the navigator choice and
     * reopens the picker for the same route point.
     */
    override fun navigateTo(navigator: Navigator, routePoint: RoutePoint) {
        presenter.trackNavigationUsed(getStringSafe(navigator.titleRes))
        Launcher.Navigation.launchNavigator(this, navigator, routePoint) {
            presenter.resetNavigatorToDefault()
            showOrderStatus(routePoint)
        }
    }

    /**
     * Closes any earlier dialog, then builds a prompt from the app name and the formatted number;
     * showIfNotAdded avoids adding the same fragment twice.
     */
    override fun showDriverName(phoneNumber: String) {
        dialogFragment2?.dismiss()

        val title = getStringSafe(R.string.common_attention)
        val callOperatorMsg = String.format(
            getStringSafe(R.string.common_do_you_want_to_dial),
            getStringSafe(R.string.app_name),
            formatPhoneNumber(phoneNumber)
        )
        MessageDialogs.createMessageDialog(
            title,
            callOperatorMsg
        ).also { dialog ->
            dialog.showIfNotAdded(supportFragmentManager)
            dialogFragment2 = dialog
        }
    }

    /**
     * Elapsed time is shown as the raw Float text, so 12.5f appears as "12.5"; the count goes
     * through OrderFormatter.
     */
    override fun showLocation(
        elapsedTime: Float,
        leftToComplete: Int
    ) = binding.headerBinding.let { infoToolbar ->
        infoToolbar.root.visible()
        infoToolbar.tvTime.visible()
        infoToolbar.tvTime.text = elapsedTime.toString()
        infoToolbar.tvOrdersLeft.visible()
        infoToolbar.tvOrdersLeft.text = OrderFormatter.formatCompletedOrders(leftToComplete)
    }

    /**
     * Runs in activityScope because isDarkTheme suspends; null or blank URLs do nothing, unknown
     * URLs are loaded remotely and known AvatarSource URLs map to themed local icons.
     */
    private fun handleAvatar(
        imageUrl: String?,
        imageView: ImageView,
    ) {
        activityScope?.launch {
            if (imageUrl.isNullOrBlank()) return@launch

            // The membership test runs before fromUrl, so fromUrl only ever receives one of the
            // known URLs.
            val avatarSource = AvatarSource.values().map { it.url }
            if (imageUrl !in avatarSource) {
                imageView.loadImageUrl(url = imageUrl)
                return@launch
            }

            val url = AvatarSource.fromUrl(imageUrl)
            val isDarkTheme = isDarkTheme()
            val icon = when (url) {
                AvatarSource.GENDER_MALE -> ThemeIconResources.getFirstThemeIcon(isDarkTheme)
                AvatarSource.GENDER_FEMALE -> ThemeIconResources.getSecondThemeIcon(isDarkTheme)
                AvatarSource.GENDER_OTHER -> ThemeIconResources.getThirdThemeIcon(isDarkTheme)
            }
            imageView.setImage(icon)
        }
    }

    // Stored theme mode: 0 is dark, 1 is light, 2 follows the system night mode
    private suspend fun isDarkTheme(): Boolean {
        // Stored values outside 0 to 2 fall back to dark.
        return when (localDataProvider.getVersionCode()) {
            0 -> true
            1 -> false
            2 -> isNightModeActive()
            else -> true
        }
    }

    /**
     * Any night mode other than UI_MODE_NIGHT_NO, including undefined, counts as dark.
     */
    private fun isNightModeActive() =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_NO

    /**
     * A nested (non-inner) class can still read the activity's private presenter through the
     * reference it is given.
     */
    class InputTextWatcher(
        private val input: MessageInput,
        private val activity: ChatActivity
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            /* no-op */
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            /* no-op */
        }

        override fun afterTextChanged(s: Editable?) {
            // The send button is enabled only when the trimmed text is non-empty, and every
            // change, clearing included, schedules a typing event.
            input.button.isEnabled = !s?.trim().isNullOrEmpty()
            activity.presenter.scheduleTypingEvent()
        }
    }
}
