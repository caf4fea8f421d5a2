package app.di

import vf.n0_2
import gh.o_2

class SetTinVerificationScopeReference : o_2<n0_2>()
