package app.di

import app.order.usecase.DemoOrderInitialLoad
import gh.o_2

// Token for resolving: app.order.usecase.DemoOrderInitialLoad
class DemoOrderInitialLoadToken : o_2<DemoOrderInitialLoad>()
