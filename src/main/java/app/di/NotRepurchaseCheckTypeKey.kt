/*
 * Empty o_2 subclass for NotRepurchaseCheck; AppComponentProvider builds its lookup from it.
 */
package app.di

import app.eligibility.NotRepurchaseCheck
import gh.o_2

class NotRepurchaseCheckTypeKey : o_2<NotRepurchaseCheck>()
