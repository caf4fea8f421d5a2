/*
 * Subclasses o_2 so that DeleteAccountRequestUseCase stays recorded in its generic superclass
 * signature.
 */
package app.di

import app.deleteaccount2.DeleteAccountRequestUseCase
import gh.o_2

class CqTypeToken : o_2<DeleteAccountRequestUseCase>()
