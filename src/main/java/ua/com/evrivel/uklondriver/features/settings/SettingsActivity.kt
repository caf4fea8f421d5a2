package ua.com.evrivel.uklondriver.features.settings

import android.os.Bundle
import app.binding.FragmentContainerBinding
import app.dialog.BaseActivity
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.base.presentation.utils.android.CacheResourcesResolver
import ua.com.evrivel.uklondriver.base.presentation.utils.android.applyFinishTransition

class SettingsActivity : BaseActivity() {

    private val resourcesResolver: CacheResourcesResolver by instance()
    private val binding by lazy { FragmentContainerBinding.inflate(layoutInflater) }

    override fun finish() {
        super.finish()
        // Because the transition is applied in finish(), every way of finishing the activity uses
        // it, including the back handler.
        applyFinishTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resourcesResolver.attach(this)

        setContentView(binding.root)

        val isOnboardingNavigator = intent
            .getBooleanExtra("EXTRA_NAVIGATOR_ONBOARDING", false)

        handleOnBack {
            // In onboarding mode, back is consumed and does nothing, so the user can't leave
            // settings by pressing back.
            if (!isOnboardingNavigator) finish()
        }
    }

    companion object
}
