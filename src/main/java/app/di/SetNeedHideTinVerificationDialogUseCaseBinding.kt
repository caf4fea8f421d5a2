package app.di

import app.profile.SetNeedHideTinVerificationDialogUseCase
import app.settings.SettingsStore
import eh.j
import gh.d_2
import gh.r_2
import kotlinx.coroutines.CoroutineScope

class SetNeedHideTinVerificationDialogUseCaseBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // The CoroutineScope argument comes first and SettingsStore second, both from TinDialog tokens,
        // matching the constructor.
        return SetNeedHideTinVerificationDialogUseCase(
            scope.c().d(d_2(r_2.d(TinDialogCoroutineScopeTypeToken().a()), CoroutineScope::class.java), null),
            scope.c().d(d_2(r_2.d(TinDialogSettingsStoreTypeToken().a()), SettingsStore::class.java), null)
        )
    }
}
