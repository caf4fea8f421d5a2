/*
 * Empty o_2 subclass for RepurchaseCheck; AppComponentProvider builds its lookup from it.
 */
package app.di

import app.eligibility.RepurchaseCheck
import gh.o_2

class RepurchaseCheckTypeKey : o_2<RepurchaseCheck>()
