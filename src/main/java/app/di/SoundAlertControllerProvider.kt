/*
 * Builds the sound manager, imported here under the alias SoundAlertController, from four
 * container lookups: Context, DriverApi.SoundPlayerApi, TimeProvider and AppCoroutineScope. Each
 * key pairs a token's captured type with the matching class literal and is looked up with null as
 * the second argument.
 */
package app.di

import android.content.Context
import app.driver2.DriverApi
import app.platform.TimeProvider
import async.AppCoroutineScope
import injection.ProviderScope
import sounds2.SoundManager as SoundAlertController
import typetokens.TypeKey
import typetokens.TypeReferences

internal class SoundAlertControllerProvider : Function1<ProviderScope, SoundAlertController> {
    override fun invoke(scope: ProviderScope): SoundAlertController {
        val contextKey = TypeKey(TypeReferences.typeOf(ContextTypeToken3().type()), Context::class.java)
        val context = scope.di().instance(contextKey, null)
        // The sound player API is passed as the notificationSoundSection argument, so the
        // parameter name differs from the resolved type.
        val soundPlayerApiKey = TypeKey(TypeReferences.typeOf(SoundPlayerApiTypeToken().type()), DriverApi.SoundPlayerApi::class.java)
        val soundPlayerApi = scope.di().instance(soundPlayerApiKey, null)
        val timeProviderKey = TypeKey(TypeReferences.typeOf(TimeProviderTypeToken3().type()), TimeProvider::class.java)
        val timeProvider = scope.di().instance(timeProviderKey, null)
        // The container scope and the AppCoroutineScope resolved here are different objects.
        // The scope argument receives the resolved one.
        val coroutineScopeKey = TypeKey(TypeReferences.typeOf(AppCoroutineScopeTypeToken().type()), AppCoroutineScope::class.java)
        val coroutineScope = scope.di().instance(coroutineScopeKey, null)
        // Named arguments bind each resolved value to its parameter, so reordering these lookups
        // does not change what the constructor receives.
        return SoundAlertController(
            context = context,
            notificationSoundSection = soundPlayerApi,
            timeProvider = timeProvider,
            externalScope = coroutineScope
        )
    }
}
