/*
 * Replaces whatever is in the given container of this fragment's child manager with the fragment,
 * tagged by its class name, and returns that manager.
 */
package app.theme2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object ChildFragmentReplacer {
    fun Fragment.replaceChildFragment(containerViewId: Int, fragment: Fragment): FragmentManager {
        val childFragmentManager = this.childFragmentManager
        childFragmentManager
            .beginTransaction()
            .replace(containerViewId, fragment, fragment.javaClass.name)
            .commitNow()
        return childFragmentManager
    }
}
