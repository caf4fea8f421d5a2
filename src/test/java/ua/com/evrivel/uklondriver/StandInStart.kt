package ua.com.evrivel.uklondriver

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.auth.AccessToken
import app.platform.LocationSource
import app.settings.SettingsStore
import backend.StandIn
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import firebase.ConfigKey
import kotlinx.coroutines.runBlocking
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNotificationManager
import org.robolectric.shadows.ShadowSettings
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import ua.com.evrivel.uklondriver.service.NetService
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The start against the back-end stand-in (stubs/backend), for the start and the tests of every area:
 * [start] in a @BeforeClass (before the app is created) starts the stand-in and writes its address as
 * the Remote Config value base_prod_url that an earlier fetch activated, which the app reads as its
 * own setting; [logIn] then goes through the login screens as a driver or courier does, to the main
 * screen. [open], [next], [click] and [type] follow and work any other screen.
 */
object StandInStart {
    lateinit var standIn: StandIn

    /** Screens opened and not yet closed, closed by [closeAll]. */
    val opened = mutableListOf<ActivityController<Activity>>()

    /** The who-me flag (idle_btn_sync_with_device_time, backend.md 1.1) is on, so courier accounts log in as couriers. */
    fun start(): StandIn {
        if (!::standIn.isInitialized) standIn = StandIn().start()
        val settings = File("target/remote-config-${ProcessHandle.current().pid()}.json")
        settings.writeText(JsonObject().apply {
            addProperty(ConfigKey.BaseProdUrl.keyName, standIn.baseUrl)
            addProperty(ConfigKey.AnalyticsUrl.keyName, standIn.baseUrl + "/")
            addProperty(ConfigKey.IdleBtnSyncWithDeviceTime.keyName, "true")
        }.toString())
        System.setProperty(FirebaseRemoteConfig.ACTIVATED_FILE, settings.absolutePath)
        return standIn
    }

    /**
     * From the launcher (a fresh install) through FirstLogin, the phone typed on the login screen and the
     * code from data.json on the one-time-code screen, to the screen the login opens (the main screen).
     */
    fun logIn(phone: String, each: (Activity) -> Unit = {}): Activity {
        val code = toCodeScreen(phone, each)
        type(code, standIn.account(phone)!!["code"].asString)
        return open(next(code), each)
    }

    /** From the launcher (a fresh install) through FirstLogin and the phone typed on the login screen to the one-time-code screen. */
    fun toCodeScreen(phone: String, each: (Activity) -> Unit = {}): Activity {
        val login = toLoginScreen(each)
        login.findViewById<EditText>(R.id.loginEditable).setText(phone)
        login.findViewById<View>(R.id.buttonPhoneLogin).performClick()
        return open(next(login), each)
    }

    /** From the launcher (a fresh install) through FirstLogin's login button to the login screen. */
    fun toLoginScreen(each: (Activity) -> Unit = {}): Activity {
        val firstLogin = firstLogin(each)
        click(firstLogin, firstLogin.getString(R.string.first_login_login_button))
        return open(next(firstLogin), each)
    }

    /**
     * A new start of the app with the stored session [accessToken] (one of data.json's auth.sessions, as a login leaves
     * it): FirstLogin sends the known account on to the fast login, whose login button goes on to the screen the login
     * opens (the main screen). The device allows what the login asks: location, notifications, drawing over other apps.
     */
    fun fastLogIn(accessToken: String, each: (Activity) -> Unit = {}): Activity {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val session = standIn.session(accessToken) ?: error("The stand-in keeps no live session $accessToken")
        storeSession(accessToken, session["refresh_token"].asString)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${app.packageName}")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Settings" } },
        )
        val firstLogin = firstLogin(each)
        // A screen recreated by the first night mode change opens its next one again: FirstLogin once more.
        val fastLogin = open(generateSequence { next(firstLogin) }.first { it.component!!.className.endsWith(".FastLoginActivity") }, each)
        fastLogin.findViewById<View>(R.id.n_7f090342).performClick()
        return open(next(fastLogin), each)
    }

    /** Stores the session that a login leaves (TokenWasChangedUseCase -> SettingsStore.setAuthToken), as a new start of the app finds it. */
    fun storeSession(access: String, refresh: String) = runBlocking {
        (org.robolectric.RuntimeEnvironment.getApplication() as DIAware).di.direct.instance<SettingsStore>()
            .setAuthToken(AccessToken(access, refresh, "YOUR_CLIENT_ID", "Bearer", 3600, "2026-12-15T00:00:00Z", "2100-01-01T00:00:00Z"))
    }

    /** From the launcher (a fresh install, so a new process in which no one has logged in yet) to FirstLogin. */
    fun firstLogin(each: (Activity) -> Unit = {}): Activity {
        App.setLoggedIn(false)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).let { open(next(it), each) }
    }

    /** The texts a screen shows, in its views and its Compose elements, its dialogs' included. */
    fun texts(activity: Activity): List<String> =
        windows(activity).flatMap(::views).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList() +
            nodes(activity).map { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() }.filter { it.isNotEmpty() }

    /** Opens [intent]'s screen and lets the work it starts come in; what the screens before opened besides (a recreated screen opens its next one again) is dropped. */
    fun open(intent: Intent, each: (Activity) -> Unit = {}): Activity {
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        opened += controller
        idle(5)
        return controller.get().also(each)
    }

    /** Waits (up to [seconds] of real time, which the stand-in's answers take) for [activity] to open another screen; its intent. */
    fun next(activity: Activity, seconds: Int = 30): Intent {
        var intent: Intent? = null
        waitUntil(seconds) { shadowOf(activity).nextStartedActivity.also { intent = it } != null }
        return intent ?: error("${activity.javaClass.simpleName} opened no screen; it shows ${texts(activity)}; the stand-in answered: ${standIn.http.log}")
    }

    /** Waits for the app to start a screen of [screen] (passing over the others it starts); its intent. */
    fun started(screen: Class<*>): Intent {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        var intent: Intent? = null
        waitUntil {
            intent = intent ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            intent != null
        }
        return intent ?: error("${screen.simpleName} never opened; the stand-in answered: ${standIn.http.log}")
    }

    /** Waits for [screen] to show each of [wanted], laid out (MoneyScreens.shown); fails with what it shows and the stand-in's last answers. */
    fun shows(screen: Activity, vararg wanted: String) {
        val shown = wanted.map { MoneyScreens.shown(screen, it) }.last()
        assertEquals("$shown; the stand-in answered ${standIn.http.log.takeLast(6)}", true, wanted.all { it in shown })
    }

    /**
     * The texts of each row that [list] shows, laid out as drawing the screen lays it out; fails unless each row
     * is as high as its own content, under the row before it (a row as high as the list hides the others).
     */
    fun rows(list: androidx.recyclerview.widget.RecyclerView): List<List<String>> {
        idle(0.5)
        val rows = (0 until list.childCount).map(list::getChildAt).filter { it.isShown }.sortedBy { it.top }
        rows.forEach { assertEquals("a row of ${it.height}px in a list of ${list.height}px", true, it.height in 1 until list.height) }
        rows.zipWithNext().forEach { (above, below) -> assertEquals("rows over each other", true, below.top >= above.bottom) }
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return rows.map(::texts)
    }

    /** Taps [view] as a finger does: a touch down and up at its centre, dispatched to its window. */
    fun touch(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow).let { floatArrayOf(it[0] + view.width / 2f, it[1] + view.height / 2f) }
        val time = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)
            .forEach { view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, it, at[0], at[1], 0)) }
        idle(0.5)
    }

    /** Where [view] lies on the screen. */
    fun box(view: View) = IntArray(2).also(view::getLocationOnScreen).let { android.graphics.Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** The fill colour of [view]'s shape (its background) and how far its text's colour stands from it (WCAG contrast). */
    fun fill(view: TextView) = (view.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
    fun contrastOnItsShape(view: TextView) = androidx.core.graphics.ColorUtils.calculateContrast(view.currentTextColor, fill(view))

    /** How far [view]'s text colour stands from the colour drawn most within it when its window is drawn (GraphicsMode NATIVE): the ground it reads on. */
    fun contrastOnItsGround(view: TextView): Double {
        val window = view.rootView
        val drawn = android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888).also { window.draw(android.graphics.Canvas(it)) }
        val at = IntArray(2).also(view::getLocationInWindow)
        val ground = (0 until view.width).flatMap { x -> (0 until view.height).map { y -> drawn.getPixel(at[0] + x, at[1] + y) } }.groupingBy { it }.eachCount().maxBy { it.value }.key
        return androidx.core.graphics.ColorUtils.calculateContrast(view.currentTextColor, ground)
    }

    /**
     * Fails unless the views in [root] that show [texts] lie one under another in this order, as drawing the screen lays
     * them out, and none of them lies under a view drawn after it that has a background: a skeleton layout puts them at one point.
     */
    fun underEachOther(root: View, vararg texts: String) {
        idle(0.5)
        val shown = views(root).filterIsInstance<TextView>().filter { it.isShown }.toList()
        val views = texts.map { text -> shown.firstOrNull { it.text.toString() == text } ?: error("No $text in ${shown.map { it.text }}") }
        views.zipWithNext().forEach { (above, below) -> assertEquals("${below.text} (${box(below)}) under ${above.text} (${box(above)})", true, box(below).top >= box(above).bottom) }
        views.forEach { text ->
            val over = generateSequence<View>(text) { it.parent as? View }.zipWithNext().flatMap { (child, parent) ->
                (parent as ViewGroup).let { group -> (group.indexOfChild(child) + 1 until group.childCount).map(group::getChildAt) }
            }.firstOrNull { it.isShown && it.background != null && android.graphics.Rect.intersects(box(it), box(text)) }
            assertEquals("${text.text} under another view", null, over)
        }
    }

    /**
     * Fails unless the views in [root] that show [texts] lie whole within its window, as drawing the screen lays them out:
     * a view that takes all the room it is offered pushes what follows it under the screen.
     */
    fun onScreen(root: View, vararg texts: String) {
        idle(0.5)
        val shown = views(root).filterIsInstance<TextView>().filter { it.isShown }.toList()
        val window = android.graphics.Rect(0, 0, root.rootView.width, root.rootView.height)
        texts.forEach { text ->
            val view = shown.firstOrNull { it.text.toString() == text } ?: error("No $text in ${shown.map { it.text }}")
            val box = box(view)
            assertEquals("$text ($box) within the window ($window)", true, view.height > 0 && window.contains(box))
        }
    }

    /** Waits (up to [seconds] of real time, which the stand-in's answers take, the main looper running) until [done]; whether it came. */
    fun waitUntil(seconds: Int = 30, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > deadline) return false
            idle(0.1)
        }
        return true
    }

    /**
     * One step of an order on [screen]: [action] (a swipe, a button), then a wait until the stand-in's [value]
     * is [expected] and the screen shows the order it reloaded (its texts changed).
     */
    fun <T> step(screen: Activity, expected: T, value: () -> T, action: () -> Unit) {
        val before = texts(screen)
        action()
        waitUntil { value() == expected && texts(screen) != before }
        assertEquals(standIn.http.log.toString(), expected, value())
    }

    /** Lets the main looper run for [seconds], background work coming in. */
    fun idle(seconds: Double) = repeat((seconds * 10).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun idle(seconds: Int) = idle(seconds.toDouble())

    /** Clicks (or the [action] given, a long click) the Compose element that shows [text]. */
    fun click(activity: Activity, text: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick) {
        generateSequence(node(activity, text) { text in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() }) { it.parent }
            .first { action in it.config }.config[action].action!!.invoke()
        idle(1)
    }

    /** Types [text] into the Compose text field of the screen. */
    fun type(activity: Activity, text: String) {
        node(activity, "a text field") { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle(1)
    }

    /**
     * Closes the screens opened, so that none outlives its test, and lets the main looper run what they left: a
     * message that Robolectric drops between tests would leave Compose's main dispatcher waiting for it, and
     * the next test's screens would never recompose.
     */
    fun closeAll() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        idle(1.0)
    }

    /** The device allows the app's full-screen intents (Android 14's switch, which the login asks for); Robolectric's notification service has no answer. */
    @Implements(NotificationManager::class)
    class FullScreenIntentsAllowed : ShadowNotificationManager() {
        @Implementation(minSdk = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        fun canUseFullScreenIntent(): Boolean = true
    }

    /** The maps module of Google Play services, which this host hasn't got: the maps' marker images and camera moves. */
    fun mapsModule() {
        fun <T> module(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.name == "asBinder") null else ObjectWrapper.wrap(args?.firstOrNull() ?: Unit)
        })
        BitmapDescriptorFactory.zza(module(zzk::class.java))
        CameraUpdateFactory.zza(module(ICameraUpdateFactoryDelegate::class.java))
    }

    /** A fix of Google Play services' fused location provider, which this host hasn't got (the device's own location). */
    fun locate(latitude: Double, longitude: Double) {
        val provider = (org.robolectric.RuntimeEnvironment.getApplication() as DIAware).di.direct.instance<LocationSource>()
        val callback = provider.javaClass.getDeclaredField("locationCallback").apply { isAccessible = true }.get(provider) as LocationCallback
        callback.onLocationResult(LocationResult.create(listOf(Location("fused").also { it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis() })))
        idle(1.0)
    }

    /** With screen capture restricted (the debug menu's switch), the FLAG_SECURE bit of the window of the screen that [open] opens; the switch is turned off again after. */
    fun secureFlagWhileCaptureRestricted(open: () -> Activity): Int {
        val firebase = (org.robolectric.RuntimeEnvironment.getApplication() as DIAware).di.direct.instance<firebase.FirebaseCase>()
        runBlocking { firebase.updateIsScreenCaptureRestricted(true).join() }
        try {
            return open().window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE
        } finally {
            runBlocking { firebase.updateIsScreenCaptureRestricted(false).join() }
        }
    }

    /** Puts the stand-in's section [name] back as [saved] (its deepCopy taken before) holds it, in place: the areas' handlers hold the section itself. */
    fun putBack(name: String, saved: JsonObject) = standIn.section(name).run {
        keySet().toList().forEach { remove(it) }
        saved.deepCopy().entrySet().forEach { add(it.key, it.value) }
    }

    /**
     * After a test that changes the stand-in's orders: its screens closed ([closeAll]), the NetService its login started
     * (if any) stopped, a fresh install ([freshInstall]) and each section of [saved] (a name and its deepCopy taken
     * before the test) put back.
     */
    fun closeAndPutBack(service: NetService?, saved: Map<String, JsonObject>) {
        closeAll()
        service?.onDestroy()
        freshInstall()
        saved.forEach { (name, section) -> putBack(name, section) }
    }

    /** The settings store lives as long as the JVM: a class whose tests each start from a fresh install clears it after each. */
    fun freshInstall() = runBlocking {
        (org.robolectric.RuntimeEnvironment.getApplication() as DIAware).di.direct.instance<SettingsStore>().resetAll()
    }

    /** The base of a test class through the stand-in: [start] before the app is created, [closeAll] after each test. */
    abstract class TestBase {
        companion object {
            @JvmStatic
            @BeforeClass
            fun startTheBackEnd() {
                start()
            }
        }

        /** A class that resets more after each test overrides this, calling it first. */
        @After
        open fun closeScreens() = closeAll()
    }

    /** The first Compose node of [activity] (and its shown dialogs) that [match]es; fails naming [what]. */
    fun node(activity: Activity, what: String, match: (SemanticsNode) -> Boolean): SemanticsNode =
        nodes(activity).firstOrNull(match) ?: error("No $what on ${activity.javaClass.simpleName}: ${texts(activity)}")

    /** How [node]'s text is laid out as shown: its lines, widths and style. */
    fun textLayout(node: SemanticsNode): TextLayoutResult =
        mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()

    /** The screen's window, the shown dialogs' and the screen's popup windows (a balloon, a Compose popup). */
    private fun windows(activity: Activity): Sequence<View> =
        sequenceOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView } +
            ReflectionHelpers.getField<List<View>>(ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews").toList()
                .filter { (it.layoutParams as? WindowManager.LayoutParams)?.type in WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW }
                .filter { it.applicationWindowToken == activity.window.decorView.applicationWindowToken }

    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    /**
     * The Compose contents in [window], each measured and placed first: on a device each frame's drawing does that, which
     * nothing does here (a pager's page or a list given new items stays as it was), so this does it, as Compose's tests do.
     */
    fun composeRoots(window: View): Sequence<ViewRootForTest> =
        views(window).filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }

    private fun nodes(activity: Activity): Sequence<SemanticsNode> {
        fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap(::nodes)
        return windows(activity).flatMap(::composeRoots).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
}
