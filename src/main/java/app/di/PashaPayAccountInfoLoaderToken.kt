/*
 * Subclasses o_2 with type argument PashaPayAccountInfoLoader and adds no members.
 */
package app.di

import app.payment3.PashaPayAccountInfoLoader
import gh.o_2

public class PashaPayAccountInfoLoaderToken : o_2<PashaPayAccountInfoLoader>()
