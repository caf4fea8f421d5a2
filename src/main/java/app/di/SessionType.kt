/*
 * Typed to ClearDemoOrdersUseCase; SettingsViewModelFactory looks that argument up through it.
 */
package app.di

import gh.o_2

class SessionType : o_2<app.order.usecase.ClearDemoOrdersUseCase>()
