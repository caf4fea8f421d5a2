package app.di

import app.profile.SetNeedHideTinVerificationDialogUseCase
import app.settings.SettingsStore
import eh.j
import gh.d_2
import gh.r_2
import vf.n0_2

class SetNeedHideTinVerificationDialogUseCaseBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // The n0_2 argument comes first and SettingsStore second, both from TinDialog tokens,
        // matching the constructor.
        return SetNeedHideTinVerificationDialogUseCase(
            scope.c().d(d_2(r_2.d(TinDialogCoroutineScopeTypeToken().a()), n0_2::class.java), null),
            scope.c().d(d_2(r_2.d(TinDialogSettingsStoreTypeToken().a()), SettingsStore::class.java), null)
        )
    }
}
