/*
 * Bodiless o_2 subclass typed to RefillPashaPayM10UseCase.
 */
package app.di

import app.payment3.RefillPashaPayM10UseCase
import gh.o_2

internal class RefillPashaPayM10UseCaseToken : o_2<RefillPashaPayM10UseCase>()
