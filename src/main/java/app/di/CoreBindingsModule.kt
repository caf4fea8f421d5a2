/*
 * Registers two push-messaging singletons on a c_2.b_2 builder: a push-actions wrapper and a
 * messaging manager bound as ScreenView.
 */
package app.di

import android.app.Application
import android.content.Context
import app.driver2.ScreenView
import bh.c_2
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import push.brarotro.BrarotroMessagingManager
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
            bind<ScreenView>() with singleton {
                // Keyed on ScreenView, so ScreenView lookups receive this manager; the second
                // argument's type comes from its constructor.
                BrarotroMessagingManager(instance<Application>(), instance())
            }
        }
    }
}
