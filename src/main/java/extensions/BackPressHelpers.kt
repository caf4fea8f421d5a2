package extensions

import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/** Routes system back to onBack while viewLifeCycleOwner is alive. */
fun onBackPressed(activity: ComponentActivity, viewLifeCycleOwner: LifecycleOwner, onBack: () -> Unit) {
    activity.onBackPressedDispatcher.addCallback(viewLifeCycleOwner) { onBack() }
}

/** Routes system back to onBack for the whole life of the activity. */
fun setOnBackPressedCallback(activity: ComponentActivity, onBack: () -> Unit) {
    activity.onBackPressedDispatcher.addCallback(activity) { onBack() }
}
