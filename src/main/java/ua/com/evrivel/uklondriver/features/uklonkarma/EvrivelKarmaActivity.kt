/*
 * Hosts KarmaFragment in a container layout under a toolbar titled from a string resource, and
 * runs a close transition whenever the activity finishes.
 */
package ua.com.evrivel.uklondriver.features.uklonkarma

import android.os.Bundle
import app.dialog.BaseActivity
import app.binding.FragmentContainerBinding3
import extensions.closeWithTransition
import app.karma4.KarmaFragment
import locale.getStringSafe
import ua.com.evrivel.uklondriver.R

class EvrivelKarmaActivity : BaseActivity() {

    private val binding by lazy { FragmentContainerBinding3.inflate(layoutInflater) }

    /**
     * The close transition runs after the base finish on every call to finish.
     */
    override fun finish() {
        super.finish()
        closeWithTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val toolbar = binding.toolbar
        setupToolbar(toolbar, getStringSafe(R.string.profile_evrivel_karma))

        // Runs only on first creation, so a fragment restored after recreation is kept as is.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.holderFrameLayout, KarmaFragment())
            .commit()
    }

}
