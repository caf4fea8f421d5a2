/*
 * Empty subclass of o_2 with type argument GetActiveOrderUseCase; no members.
 */
package app.di

import app.usecase2.GetActiveOrderUseCase
import gh.o_2

class AcceptChangeOrderActiveOrderToken : o_2<GetActiveOrderUseCase>()
