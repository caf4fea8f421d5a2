/*
 * Fixes o_2's argument to GetDemoOrderUseCase; the class is empty.
 */
package app.di

import app.order.usecase.GetDemoOrderUseCase
import gh.o_2

class DemoOrderTypeKey : o_2<GetDemoOrderUseCase>()
