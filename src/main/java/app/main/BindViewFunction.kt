/*
 * Stateless function object that turns an inflated view into its FragmentMainBinding using the
 * generated bind call.
 */
package app.main

import android.view.View
import ua.com.evrivel.uklondriver.databinding.FragmentMainBinding

internal object BindViewFunction : (View) -> FragmentMainBinding {
    override fun invoke(view: View): FragmentMainBinding {
        return FragmentMainBinding.bind(view)
    }
}
