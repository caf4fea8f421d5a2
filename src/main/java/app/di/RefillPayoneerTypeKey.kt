/*
 * Empty o_2 subclass over RefillPayoneerUseCase; all behavior is inherited.
 */
package app.di

import app.payment3.RefillPayoneerUseCase
import gh.o_2

class RefillPayoneerTypeKey : o_2<RefillPayoneerUseCase>()
