/*
 * Internal empty subclass of o_2 over AcceptOrderUseCase, visible only within its module.
 */
package app.di

import acceptorder.AcceptOrderUseCase
import gh.o_2

internal class AcceptOrderToken : o_2<AcceptOrderUseCase>()
