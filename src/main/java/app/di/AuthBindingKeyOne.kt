/*
 * Names ExtraWeightCheck as the o_2 type argument, which the superclass signature keeps.
 */
package app.di

import app.eligibility.ExtraWeightCheck
import gh.o_2

class AuthBindingKeyOne : o_2<ExtraWeightCheck>()
