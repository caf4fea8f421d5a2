/*
 * Subclasses o_2 with the fully qualified GetWalletStatusUseCase as its argument.
 */
package app.di

import gh.o_2

class GetWalletStatusType : o_2<app.usecase2.GetWalletStatusUseCase>()
