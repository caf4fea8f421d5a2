package ua.com.evrivel.uklondriver

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.main.MainFragment
import org.robolectric.Shadows.shadowOf

/** The screens of the records' tests: the start with a stored session, and what the screens show. */
object RecordsScreens {
    /** The app started from its launcher with the stored session of data.json (auth.sessions), through the fast login to its main screen. */
    fun mainScreen(courier: Boolean = false): Activity = StandInStart.fastLogIn(if (courier) "stored-courier-access" else "stored-driver-access")

    /** The driver's main screen's navigation (its menu's routes). */
    fun menu(main: Activity): MainFragment =
        (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()

    /** Opens the main screen's menu as a finger does: a touch on its toolbar button, then each frame's step of its slide, which Robolectric doesn't draw, until it is open (touched while it slides, the drawer takes a touch as a drag). */
    fun openMenuByTouch(main: Activity) {
        StandInStart.touch(views(main.findViewById<View>(R.id.toolbar)).first { it is android.widget.ImageButton })
        val drawer = main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawerLayout)
        org.junit.Assert.assertTrue("the menu opens", StandInStart.waitUntil { drawer.computeScroll(); drawer.isDrawerOpen(androidx.core.view.GravityCompat.START) })
    }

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

    /** The list of the sheet (BottomSheetList) that [screen] shows, once shown. */
    fun sheet(screen: Activity): androidx.recyclerview.widget.RecyclerView {
        var sheet: androidx.recyclerview.widget.RecyclerView? = null
        org.junit.Assert.assertTrue(StandInStart.texts(screen).toString(), StandInStart.waitUntil { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { views(it.window!!.decorView) }
            .filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull { it.adapter is app.sheet.BottomSheetList.ListAdapter }.also { sheet = it } != null })
        return sheet!!
    }
}
