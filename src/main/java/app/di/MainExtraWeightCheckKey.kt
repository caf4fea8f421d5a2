/*
 * Subclasses o_2, fixing its type argument to ExtraWeightCheck.
 */
package app.di

import app.eligibility.ExtraWeightCheck
import gh.o_2

class MainExtraWeightCheckKey : o_2<ExtraWeightCheck>()
