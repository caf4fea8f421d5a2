package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui2.fragmentViewBinding as fragmentViewBindingOf
import app.ui2.viewBinding as viewBindingOf

// The shared helpers of app.ui2, under the package this code imports.

fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T, onDisposeAction: (T) -> Unit = {}) = viewBindingOf(factory, onDisposeAction)

fun <T : ViewBinding> Fragment.fragmentViewBinding(factory: (View) -> T) = fragmentViewBindingOf(factory)
