/*
 * Empty o_2 subclass over app.usecase2.GetCurrencyNameUseCase, fully qualified.
 */
package app.di

import gh.o_2

class DeferredOrderCurrencyNameType : o_2<app.usecase2.GetCurrencyNameUseCase>()
