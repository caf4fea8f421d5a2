/*
 * Produces a fresh ContextHolder per invocation. Its context is resolved from scope by pairing
 * ContextTypeToken2().a() with the Class of android.content.Context.
 */
package app.di

import android.content.Context
import contextholder.ContextHolder
import eh.j
import gh.d_2
import gh.r_2

class ContextProvider : (j) -> ContextHolder {
    override fun invoke(scope: j): ContextHolder {
        return ContextHolder(
            context = scope.c().d(
                d_2(
                    r_2.d(
                        ContextTypeToken2().a()
                    ),
                    Context::class.java
                ),
                null
            )
        )
    }
}
