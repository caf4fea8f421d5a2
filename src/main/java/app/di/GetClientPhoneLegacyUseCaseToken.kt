package app.di

import app.elvolio.GetClientPhoneLegacyUseCase
import gh.o_2

// Token for resolving: app.elvolio.GetClientPhoneLegacyUseCase
class GetClientPhoneLegacyUseCaseToken : o_2<GetClientPhoneLegacyUseCase>()
