package app.di

import app.order.usecase.DemoOrderInitialLoad
import gh.o_2

class MainDemoOrderInitialLoadKey : o_2<DemoOrderInitialLoad>()
