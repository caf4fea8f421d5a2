/*
 * Fixes ChangeDriverStateUseCase as the o_2 type argument in a named subclass.
 */
package app.di

import app.usecase2.ChangeDriverStateUseCase
import gh.o_2

class ServiceBindingKeySix : o_2<ChangeDriverStateUseCase>()
