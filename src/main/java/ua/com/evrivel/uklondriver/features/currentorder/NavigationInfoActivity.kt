/*
 * Shows a static info screen with a toolbar title and an info message. The info view uses a
 * mustard icon color. Tapping the action button finishes the activity. It keeps no state other
 * than the lazily inflated binding, which is first used when setContentView runs in onCreate.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.InfoToolbarBinding
import app.dialog.BaseActivity
import locale.getStringSafe
import ua.com.evrivel.uklondriver.R

@StabilityInferred(parameters = 0)
class NavigationInfoActivity : BaseActivity() {

    private val binding by lazy { InfoToolbarBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar(binding.toolbar, getStringSafe(R.string.new_info_toolbar_title))

        binding.infoView.setInfo(
            message = getStringSafe(R.string.settings_info_message),
            iconColorRes = R.color.code_mustard
        )

        binding.actionButton.setOnClickListener {
            finish()
        }
    }

}
