/*
 * Shows a dialog fragment that hosts a Compose delivery-type notice. The static show call packs
 * the to-door flag and cost into the fragment arguments. onCreateView reads them back and renders
 * DeliveryTypeInformer inside a ComposeView, dismissing the fragment when its callback fires.
 */
package courier.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import ui.theme.ComposeTheme

class DeliveryTypeInformerDialog : AppCompatDialogFragment() {

    companion object Factory {
        private const val EXTRA_TO_DOOR = "EXTRA_TO_DOOR"
        private const val EXTRA_TO_DOOR_COST = "EXTRA_TO_DOOR_COST"

        /**
         * Values travel in the arguments Bundle so a recreated dialog keeps them; the tag is the
         * companion's simple class name, "Factory".
         */
        fun show(fragmentManager: FragmentManager, toDoor: Boolean, toDoorCost: String): DeliveryTypeInformerDialog {
            DeliveryTypeInformerDialog().apply {
                arguments = Bundle().also {
                    it.apply {
                        putBoolean(EXTRA_TO_DOOR, toDoor)
                        putString(EXTRA_TO_DOOR_COST, toDoorCost)
                    }
                }
            }.also {
                it.show(fragmentManager, Factory::class.java.simpleName)
                // This return leaves show itself, handing back the instance already shown.
                return it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Missing arguments fall back to the branch variant with an empty cost.
        val toDoor = arguments?.getBoolean(EXTRA_TO_DOOR) ?: false
        val toDoorCost = arguments?.getString(EXTRA_TO_DOOR_COST) ?: ""
        return ComposeView(requireActivity()).apply {
            // Tying disposal to the view lifecycle releases the composition when the dialog's view
            // is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                ComposeTheme {
                    DeliveryTypeInformer(
                        toDoor,
                        toDoorCost,
                        onDismiss = {
                            dismiss()
                        }
                    )
                }
            }
        }
    }
}
