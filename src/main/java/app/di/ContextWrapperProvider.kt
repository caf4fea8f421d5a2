/*
 * Builds a new ColorResolver on every invoke from the Context read under ContextTypeToken, and
 * returns it as Any.
 */
package app.di

import app.theme2.ColorResolver
import eh.j
import gh.d_2
import gh.r_2
import android.content.Context

class ContextWrapperProvider : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        val securityHandler: Context = scope.c().d(d_2(r_2.d(ContextTypeToken().a()), Context::class.java), null)

        return ColorResolver(context = securityHandler)
    }
}
