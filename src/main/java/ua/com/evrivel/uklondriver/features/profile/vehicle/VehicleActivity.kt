/*
 * VehicleActivity shows a toolbar above a navigation host fragment and ties that toolbar to the
 * host's nav controller. The toolbar's navigation button is routed to the back-press dispatcher,
 * and finish() runs a finish transition after the base finish.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import transitions.applyFinishTransition
import app.dialog.BaseActivity
import app.binding.ToolbarBinding
import ua.com.evrivel.uklondriver.R

class VehicleActivity : BaseActivity() {

    private val binding by lazy { ToolbarBinding.inflate(layoutInflater) }

    override fun finish() {
        super.finish()
        // This runs after super.finish(), so the transition is applied once the activity is
        // already finishing.
        applyFinishTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // An empty set of top-level destinations means no destination counts as a root, and the
        // fallback returns false, so it handles nothing.
        val appBarConfiguration = AppBarConfiguration(emptySet(), fallbackOnNavigateUpListener = {
            false
        })
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        // This is set after setupWithNavController and replaces the listener it installed, so up
        // taps go through back handling instead of the nav controller.
        binding.toolbar.setNavigationOnClickListener(::onNavigateUp)
    }

    private fun onNavigateUp(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

}
