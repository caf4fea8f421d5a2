/*
 * Extension helpers that create a view binding delegate for fragments, tied to the fragment's view
 * lifecycle.
 */
package app.ui2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBinding(
    factory: (View) -> T,
    onDisposeAction: (T) -> Unit = {}
): FragmentViewBindingProperty<T> {
    return FragmentViewBindingProperty(this, factory, onDisposeAction)
}

/**
 * Same as viewBinding, but with a dispose action that does nothing.
 */
fun <T : ViewBinding> Fragment.fragmentViewBinding(factory: (View) -> T): FragmentViewBindingProperty<T> = viewBinding(factory)
