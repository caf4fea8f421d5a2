/*
 * Bodyless o_2 subclass declaring PashaPayAccountInfoLoader as its argument.
 */
package app.di

import app.payment3.PashaPayAccountInfoLoader
import gh.o_2

class PashaPayAccountInfoLoaderTypeToken : o_2<PashaPayAccountInfoLoader>()
