package extensions

import android.content.Intent
import android.os.Bundle

/** The extras of the intent that opened a screen, to be handed on to the screen it opens next. */
fun Intent.extractTransitionParams(): Bundle? = extras
