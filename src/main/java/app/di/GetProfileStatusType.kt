/*
 * Subclasses o_2 with the fully qualified GetProfileStatusUseCase as its argument.
 */
package app.di

import gh.o_2

class GetProfileStatusType : o_2<app.usecase2.GetProfileStatusUseCase>()
