/*
 * Activity extensions that apply app.theme2's finish and exit transitions to the receiving
 * activity.
 */
package transition

import android.app.Activity
import app.theme2.ActivityTransitions

fun Activity.applyFinishTransition() = ActivityTransitions.applyFinishTransition(this)

fun Activity.applyExitTransition() = ActivityTransitions.applyExitTransition(this)
