/*
 * Empty o_2 subclass whose only content is its QuataToViewModel type argument.
 */
package app.di

import delivery.quatato.QuataToViewModel
import gh.o_2

class QuataToTypeKey : o_2<QuataToViewModel>()
