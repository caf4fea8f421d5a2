package app.view

import android.view.View
import app.ui2.setGone as setGoneOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui2.viewBinding as viewBindingOf

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun View.setGone() = setGoneOf()

fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T, onDisposeAction: (T) -> Unit = {}) = viewBindingOf(factory, onDisposeAction)
