/*
 * Subclasses o_2 with app.eligibility.ExtraWeightCheck fixed as its type argument.
 */
package di

import app.eligibility.ExtraWeightCheck
import gh.o_2

class ExtraWeightCheckTypeToken : o_2<ExtraWeightCheck>()
