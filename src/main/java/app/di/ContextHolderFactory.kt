/*
 * Builds a DriverBackgroundSubscriber from the Context read under ContextTypeTokenL and returns a
 * new instance as Any on every invoke call.
 */
package app.di

import app.background2.DriverBackgroundSubscriber
import android.content.Context
import eh.j
import gh.d_2
import gh.r_2

class ContextHolderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        val securityHandler: Context = scope.c().d(d_2(r_2.d(ContextTypeTokenL().a()), Context::class.java), null)

        return DriverBackgroundSubscriber(context = securityHandler)
    }
}
