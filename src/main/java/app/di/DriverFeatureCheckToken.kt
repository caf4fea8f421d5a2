package app.di

import app.order.usecase.DriverFeatureCheck
import gh.o_2

// Token for resolving: app.order.usecase.DriverFeatureCheck
class DriverFeatureCheckToken : o_2<DriverFeatureCheck>()
