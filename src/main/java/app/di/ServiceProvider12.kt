/*
 * Builds a SoundStopper around the SoundPlayer taken from the scope's container. Its key uses
 * ServiceTypeToken20, whose type argument is SoundPlayer.
 */
package app.di

import app.platform.SoundPlayer
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.sound.SoundStopper

class ServiceProvider12 : Lambda<SoundStopper>(1), Function1<ProviderScope, SoundStopper> {
    override fun invoke(scope: ProviderScope): SoundStopper {
        // Each invoke constructs a new SoundStopper.
        return SoundStopper(
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        ServiceTypeToken20().type()
                    ),
                    SoundPlayer::class.java,
                ), null,
            )
        )
    }
}
