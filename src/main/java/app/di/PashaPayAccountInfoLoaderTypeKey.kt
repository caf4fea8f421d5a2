/*
 * Subclasses o_2 over PashaPayAccountInfoLoader and adds no members.
 */
package app.di

import app.payment3.PashaPayAccountInfoLoader
import gh.o_2

class PashaPayAccountInfoLoaderTypeKey : o_2<PashaPayAccountInfoLoader>()
