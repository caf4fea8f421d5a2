/*
 * Answers FlagChecker's question by passing the injected Context to
 * PendingIntentFlags.isSupported, keeping no state of its own.
 */
package contextcheck

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.theme2.PendingIntentFlags

@StabilityInferred(parameters = 0)
class ContextFlagChecker(private val context: Context) : FlagChecker {

    override fun isFlagEnabled(): Boolean {
        return PendingIntentFlags.isSupported(context)
    }
}
