/*
 * Subclasses o_2, fixing its type argument to MakeDemoOrderInitialLoadUseCase.
 */
package app.di

import app.order.usecase.MakeDemoOrderInitialLoadUseCase
import gh.o_2

class MainDemoOrderInitialLoadKey : o_2<MakeDemoOrderInitialLoadUseCase>()
