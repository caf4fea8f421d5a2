package app.di

import app.profile.SetTinVerificationPlateWasShownUseCase
import app.settings.SettingsStore
import eh.j
import gh.d_2
import gh.r_2
import vf.n0_2

class PairDependencyFactory : Function1<j, SetTinVerificationPlateWasShownUseCase> {

    override fun invoke(p1: j): SetTinVerificationPlateWasShownUseCase {
        // Arguments are positional, so the n0_2 lookup stays first and SettingsStore second, as
        // the constructor declares.
        return SetTinVerificationPlateWasShownUseCase(
            p1.c().d(d_2(r_2.d(SetTinVerificationScopeReference().a()), n0_2::class.java), null),
            p1.c().d(d_2(r_2.d(SetTinVerificationSettingsStoreReference().a()), SettingsStore::class.java), null)
        )
    }
}
