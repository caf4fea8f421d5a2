package app.di

import app.order.usecase.MakeDemoOrderInitialLoadUseCase
import gh.o_2

// Token for resolving: app.order.usecase.MakeDemoOrderInitialLoadUseCase
class DemoOrderInitialLoadToken : o_2<MakeDemoOrderInitialLoadUseCase>()
