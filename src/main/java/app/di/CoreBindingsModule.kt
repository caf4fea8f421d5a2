package app.di

import android.content.Context
import bh.c_2
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import push.brarotro.BrarotroPushActionsWrapper

/**
 * The "brarotro" scope: the push-messaging SDK's pieces, one per process.
 */
object CoreBindingsModule {
    fun registerCoreBindings(builder: c_2.b_2) {
        with(builder) {
            bind<BrarotroPushActionsWrapper>() with singleton {
                BrarotroPushActionsWrapper(instance<Context>())
            }
        }
    }
}
