/*
 * Base for dialog fragments whose whole view is a Compose tree inside ComposeTheme. Each subclass
 * supplies the parameters, the content and whether the dialog can be cancelled.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ui.theme.ComposeTheme

abstract class BaseComposeDialogFragment<Params> : AppCompatDialogFragment() {
    protected abstract fun getParams(): Params

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Cancelability is read again every time the view is created.
        setCancelable(isDialogCancelable())
        val view =
            ComposeView(requireActivity()).apply {
                // Ties disposal to the view lifecycle rather than the fragment, so the composition
                // is released when the view is destroyed.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycleOwner = viewLifecycleOwner),
                )
                // getParams runs inside the content lambda, so it is evaluated when composition
                // runs rather than here.
                setContent { ComposeTheme { renderContent(params = getParams()) } }
            }
        return view
    }

    @Composable
    protected abstract fun renderContent(params: Params)

    protected abstract fun isDialogCancelable(): Boolean
}
