/*
 * Hosts the delivery product-conditions screen as a Compose view backed by an injected view model.
 * When the view is created, it reads an optional product code from the navigation arguments and
 * passes it to the view model. It then starts two collectors tied to the view lifecycle: one turns
 * one-off effects into navigation, and the other turns the conditions state into a progress
 * display. While the fragment is started, the host activity's action bar is hidden. A system back
 * press is sent to the view model as a back event instead of popping the screen directly.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeDelegate
import extensions.onBackPressed
import kotlinx.coroutines.launch
import org.kodein.di.instance
import theme.ComposeTheme
import ua.com.evrivel.uklondriver.features.profile.vehicle.VehicleActivity

class DeliveryVehicleProductConditionsFragment : BaseComposeDelegate() {

    private val viewModel: DeliveryVehicleProductConditionsViewModel by instance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Without arguments, the product code is null, and null is what setup receives.
        val productCode = arguments?.let { DeliveryVehicleProductConditionsFragmentArgs.fromBundle(it).productCode }
        viewModel.setup(productCode)
        observeEffects()
        observeProgress()
        setContent {
            ComposeTheme {
                DeliveryVehicleProductConditionsContent(viewModel = viewModel)
            }
        }
    }

    private fun observeEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only between start and stop, and restarts on each return to started,
            // so nothing is handled here while the view is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect(EffectCollector(fragment = this@DeliveryVehicleProductConditionsFragment))
            }
        }
    }

    private fun observeProgress() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.productConditionsState.collect(ProgressCollector(fragment = this@DeliveryVehicleProductConditionsFragment))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (activity as VehicleActivity).supportActionBar?.hide()
    }

    override fun onStop()  {
        (activity as VehicleActivity).supportActionBar?.show()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            onBackPressed(activity = it, viewLifeCycleOwner = viewLifecycleOwner) {
                viewModel.onEvent(DeliveryEvent.BackClicked)
            }
        }
    }
}
