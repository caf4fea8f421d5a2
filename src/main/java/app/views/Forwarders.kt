package app.views

import android.view.LayoutInflater
import android.view.View
import app.ui2.enableView as enableViewOf
import app.ui2.layoutInflater as layoutInflaterOf
import app.ui2.setDisabled as setDisabledOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui2.viewBinding as viewBindingOf

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun View.enableView() = enableViewOf()

fun View.layoutInflater(): LayoutInflater = layoutInflaterOf()

fun View.setDisabled() = setDisabledOf()

fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T, onDisposeAction: (T) -> Unit = {}) = viewBindingOf(factory, onDisposeAction)
