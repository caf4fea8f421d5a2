package app.di

import app.profile.SetTinVerificationPlateWasShownUseCase
import app.settings.SettingsStore
import eh.j
import gh.d_2
import gh.r_2
import kotlinx.coroutines.CoroutineScope

class PairDependencyFactory : Function1<j, SetTinVerificationPlateWasShownUseCase> {

    override fun invoke(scope: j): SetTinVerificationPlateWasShownUseCase {
        // Arguments are positional, so the CoroutineScope lookup stays first and SettingsStore second, as
        // the constructor declares.
        return SetTinVerificationPlateWasShownUseCase(
            scope.c().d(d_2(r_2.d(SetTinVerificationScopeReference().a()), CoroutineScope::class.java), null),
            scope.c().d(d_2(r_2.d(SetTinVerificationSettingsStoreReference().a()), SettingsStore::class.java), null)
        )
    }
}
