/*
 * Hosts the chain-of-orders method info screen. It gets its view model from a presenter delegate
 * and draws MethodInfoScreen inside ComposeTheme. It also collects two view-model flows: each
 * FinishEffect closes the activity, and the progress flag shows or hides the base class's progress
 * indicator.
 */
package ua.com.evrivel.uklondriver.features.filters.chainofordersettings.methodinfo

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import app.notification2.PresenterDelegates
import kotlinx.coroutines.launch
import theme.ComposeTheme
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

class ChainOfOrdersMethodsInfoActivity : BaseComposeActivity() {

    // Looked up in the DI container by the view model's generic type
    private val viewModel: ChainOfOrdersMethodsInfoViewModel by PresenterDelegates.instance(
        this,
        TypeKey(
            TypeReferences.typeToken(object : TypeReference<ChainOfOrdersMethodsInfoViewModel>() {}.superType),
            ChainOfOrdersMethodsInfoViewModel::class.java
        ),
        null
    )

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and relaunched when it
            // is started again, so effects are only handled while the screen is visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        ScreenEffect.FinishEffect -> finish()
                    }
                }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect { isProgress ->
                    if (isProgress) showProgress() else hideProgress()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both observers run in lifecycleScope, so they are cancelled when the activity is
        // destroyed and need no manual cleanup.
        observeEffects()
        observeProgress()

        setContent {
            ComposeTheme {
                MethodInfoScreen(viewModel = viewModel)
            }
        }
    }
}
