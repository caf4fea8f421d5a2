package app.theme2

import android.content.Intent
import android.os.Bundle

/** The extras of the intent that opened a login screen, handed on to the login screen it opens next. */
fun Intent.toLaunchOptions(): Bundle? = extras
