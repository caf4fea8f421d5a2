package app.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import extensions.onBackPressed

/** Routes the activity's finish request (system back and the toolbar arrow) to onFinish while owner is alive. */
fun ComponentActivity.observeFinish(owner: LifecycleOwner, onFinish: () -> Unit) = onBackPressed(this, owner, onFinish)
