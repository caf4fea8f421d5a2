/*
 * o_2 subclass typed to PashaPayAccountInfoLoader, with no members.
 */
package app.di

import app.payment3.PashaPayAccountInfoLoader
import gh.o_2

class PashaPayToken : o_2<PashaPayAccountInfoLoader>()
