/*
 * Shows a screen whose entire content is a fragment container layout, and calls
 * applyFinishTransition each time the activity finishes.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.settings

import android.os.Bundle
import app.dialog.BaseActivity
import ui.binding.FragmentContainerBinding
import transitions.applyFinishTransition

class CourierSettingsActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, which happens in onCreate after super.onCreate has run.
     */
    private val binding by lazy { FragmentContainerBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun finish() {
        super.finish()
        applyFinishTransition()
    }
}
