package app.di

import app.profile.SetNeedHideTinInfoDialogUseCase
import app.settings.SettingsStore
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2
import kotlinx.coroutines.CoroutineScope

// Dependencies are resolved from the direct container by their generic type, without a tag.
val provideSetNeedHideTinInfoDialogUseCase: j.() -> Any = {
    SetNeedHideTinInfoDialogUseCase(
        c().d(d_2(r_2.d(object : o_2<CoroutineScope>() {}.a()), CoroutineScope::class.java), null),
        c().d(d_2(r_2.d(object : o_2<SettingsStore>() {}.a()), SettingsStore::class.java), null),
    )
}
