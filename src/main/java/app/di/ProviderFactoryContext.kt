/*
 * Builds a ContextFlagChecker from the Android Context that it gets through scope.c().d.
 */
package app.di

import android.content.Context
import contextcheck.ContextFlagChecker
import eh.j
import gh.d_2
import gh.r_2

class ProviderFactoryContext : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Returns the checker typed as Any, so callers must cast it before use.
        return ContextFlagChecker(scope.c().d(
            d_2(
                r_2.d(ContextFlagCheckerContextToken().a()),
                Context::class.java
            ), null
        ))
    }
}
