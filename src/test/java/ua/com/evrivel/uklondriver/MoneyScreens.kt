package ua.com.evrivel.uklondriver

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.com.evrivel.uklondriver.RecordsScreens.views

/** The screens of the money and info tests: the driver's main screen after a login, its menu, taps on what the screens show. */
object MoneyScreens {
    private var loggedIn = false

    /** The driver of data.json on the main screen: logged in through the login screens the first time, then started with the session that login stored. */
    fun mainScreen(): Activity {
        if (!loggedIn) return StandInStart.logIn(StandInStart.standIn.section("auth").getAsJsonArray("accounts")[0].asJsonObject["phone"].asString).also { loggedIn = true }
        val app = RuntimeEnvironment.getApplication()
        return StandInStart.open(StandInStart.next(StandInStart.open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)))
    }

    /** Taps [cell] (its content description) of the main screen's menu; the screen it opens. */
    fun fromMenu(main: Activity, cell: String): Activity {
        while (shadowOf(main).nextStartedActivity != null) Unit
        views(main).first { it.contentDescription == cell }.let { item -> views(item).first { it.hasOnClickListeners() }.performClick() }
        return StandInStart.open(StandInStart.next(main))
    }

    /** The texts [activity] shows once one is [text] (what the stand-in answers comes in on other threads), up to 30 s. */
    fun shown(activity: Activity, text: String): List<String> {
        StandInStart.waitUntil { text in StandInStart.texts(activity) }
        return StandInStart.texts(activity)
    }

    /** Taps the innermost clickable Compose element around the text [text] (line breaks read as spaces); the [index]th of them, counted from the end when negative. */
    fun tap(activity: Activity, text: String, index: Int = 0) {
        fun shows(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.replace('\n', ' ') == text } || node.children.any(::shows)
        fun innermost(node: SemanticsNode): List<SemanticsNode> =
            node.children.flatMap(::innermost).ifEmpty { if (SemanticsActions.OnClick in node.config && shows(node)) listOf(node) else emptyList() }
        fun found() = StandInStart.composeRoots(activity.window.decorView).flatMap { innermost(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()
        // What the stand-in answers comes in on other threads: the text may show a moment later.
        StandInStart.waitUntil { found().isNotEmpty() }
        val found = found()
        check(found.isNotEmpty()) { "Nothing to tap showing $text on ${activity.javaClass.simpleName}: ${StandInStart.texts(activity)}; the stand-in answered ${StandInStart.standIn.http.log.takeLast(8)}" }
        found[if (index < 0) found.size + index else index].config[SemanticsActions.OnClick].action!!.invoke()
        StandInStart.idle(1.0)
    }

    /** The clickable Compose element at the right end of [activity]'s toolbar (a menu button), once laid out; null while there is none. */
    fun toolbarButton(activity: Activity): SemanticsNode? {
        fun all(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap(::all)
        return StandInStart.composeRoots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.top < 200f && it.boundsInRoot.left > 400f }
            .maxByOrNull { it.boundsInRoot.left }
    }

    /** The view binding that [activity] keeps in its lazy `binding` property (its form's fields and buttons). */
    @Suppress("UNCHECKED_CAST")
    fun <T> binding(activity: Activity): T =
        (activity.javaClass.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(activity) as Lazy<*>).value as T
}
