package ua.com.evrivel.uklondriver

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.auth.AccessToken
import app.domain.WorkerRole
import app.driver2.DriverApi
import app.main.MainFragment
import app.settings.SettingsStore
import kotlinx.coroutines.runBlocking
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The screens of the records' tests (issues 21 and 22): the start with a stored session, and what the screens show. */
object RecordsScreens {
    /** The app started from its launcher with the stored session of data.json (auth.sessions), to its main screen. */
    fun mainScreen(courier: Boolean = false): Activity {
        val app = RuntimeEnvironment.getApplication()
        val di = (app as DIAware).di.direct
        val who = if (courier) "courier" else "driver"
        runBlocking {
            di.instance<SettingsStore>().setAuthToken(AccessToken("stored-$who-access", "stored-$who-refresh", "YOUR_CLIENT_ID", "Bearer", 3600, "2026-12-15T00:00:00Z", "2100-01-01T00:00:00Z"))
            if (courier) di.instance<DriverApi.CarrierTypeApi>().setCarrierType(WorkerRole.COURIER)
        }
        val splash = StandInStart.open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return StandInStart.open(StandInStart.next(splash))
    }

    /** The driver's main screen's navigation (its menu's routes). */
    fun menu(main: Activity): MainFragment =
        (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()

    /** Opens the screen that [action] starts from [from]. */
    fun follow(from: Activity, action: () -> Unit): Activity {
        // Screens started before (an info screen, a tutorial) are not the one [action] opens.
        while (shadowOf(from).nextStartedActivity != null) Unit
        action()
        return StandInStart.open(StandInStart.next(from))
    }

    fun views(activity: Activity): List<View> = views(activity.window.decorView)

    /** [root] and every view inside it. */
    fun views(root: View): List<View> {
        fun all(view: View): Sequence<View> =
            sequenceOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { all(group.getChildAt(it)) } } ?: emptySequence())
        return all(root).toList()
    }

    /** The item at [position] of [list], as its adapter creates and binds it. */
    fun item(list: androidx.recyclerview.widget.RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }

    /** The calls the stand-in answered, "METHOD path status", that start with [call]. */
    fun answered(call: String): List<String> = StandInStart.standIn.http.log.filter { it.startsWith(call) }
}
