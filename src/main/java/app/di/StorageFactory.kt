/*
 * Builds a new ContextStringProvider on each invoke from the Context read under ContextTokenTypeB,
 * and returns it as Any.
 */
package app.di

import app.resources.ContextStringProvider
import android.content.Context
import eh.j
import gh.d_2
import gh.r_2

class StorageFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        val context: Context = scope.c().d(d_2(r_2.d(ContextTokenTypeB().a()), Context::class.java), null)

        return ContextStringProvider(context = context)
    }
}
