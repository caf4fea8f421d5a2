/*
 * Subclasses o_2, fixing its type argument to the Branding type.
 */
package app.di

import branding.Branding
import gh.o_2

class MainBaseCardsProviderKey : o_2<Branding>()
