/*
 * Hosts the settings screen: it loads colour resources, shows a plain container holding a
 * SettingsFragment, applies an exit transition on finish, and blocks back during onboarding.
 */
package ua.com.evrivel.uklondriver.features.settings

import android.os.Bundle
import app.binding.FragmentContainerBinding
import app.dialog.BaseActivity
import org.kodein.di.instance
import app.theme2.ActivityTransitions
import app.theme2.ColorResolver

class SettingsActivity : BaseActivity() {

    private val resourcesResolver: ColorResolver by instance()
    private val binding by lazy { FragmentContainerBinding.inflate(layoutInflater) }

    override fun finish() {
        super.finish()
        ActivityTransitions.applyFinishTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resourcesResolver.loadResources(this)

        setContentView(binding.root)
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment, and replacing it would discard that restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.root.id, SettingsFragment()).commit()
        }

        val isOnboardingNavigator = intent
            .getBooleanExtra("EXTRA_NAVIGATOR_ONBOARDING", false)

        // When the onboarding extra is set, back does nothing here.
        onBackPressed {
            if (!isOnboardingNavigator) finish()
        }
    }

    companion object
}
