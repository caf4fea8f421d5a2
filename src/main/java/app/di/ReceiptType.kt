/*
 * Empty subclass of o_2 carrying only the GetDriverRestrictionsUseCase type argument.
 */
package app.di

import app.usecase2.GetDriverRestrictionsUseCase
import gh.o_2

class ReceiptType : o_2<GetDriverRestrictionsUseCase>()
