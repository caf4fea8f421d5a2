package app.di

import driver.idle.IdleStatusRepository
import gh.o_2

// Token for resolving: driver.idle.IdleStatusRepository
class IdleStatusRepositoryToken : o_2<IdleStatusRepository>()
