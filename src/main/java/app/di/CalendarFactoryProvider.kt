/*
 * Creator that builds a new PreOrderAlarmScheduler from three untagged lookups on the binding's
 * direct DI. These are a Context via ContextTokenB, a Calendar via CalendarToken3 and a
 * TimeProvider via MBindingToken, resolved in that order.
 */
package app.di

import android.content.Context
import app.bridge.PreOrderAlarmScheduler
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import app.platform.TimeProvider
import java.util.Calendar

class CalendarFactoryProvider : (NoArgBindingDI<Any>) -> Any? {

    /**
     * If any of the three types has no binding, the lookup throws before the scheduler is
     * constructed. The Calendar passed in is whichever object the container supplies for that
     * type, so its time and locale come from that binding.
     */
    override fun invoke(bindingDi: NoArgBindingDI<Any>): Any? =
        PreOrderAlarmScheduler(
            bindingDi.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(ContextTokenB().superType) as JVMTypeToken<Context>, Context::class.java), null),
            bindingDi.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(CalendarToken3().superType) as JVMTypeToken<Calendar>, Calendar::class.java), null),
            bindingDi.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(MBindingToken().superType) as JVMTypeToken<TimeProvider>, TimeProvider::class.java), null),
        )
}
