/*
 * Empty o_2 subclass whose type argument is QuataToViewModel.
 */
package app.di

import delivery.quatato.QuataToViewModel
import gh.o_2

class QuataToTypeToken : o_2<QuataToViewModel>()
