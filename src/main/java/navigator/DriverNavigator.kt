package navigator

import android.app.Activity
import android.os.Bundle
import app.ui3.Launcher

/** Opens the driver's side of the app after a login. */
object DriverNavigator {
    fun startDriverMainActivity(activity: Activity, extras: Bundle?) =
        Launcher.startMainActivity(activity, extras = extras, forcedReset = true)
}
