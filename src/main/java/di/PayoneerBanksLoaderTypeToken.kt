/*
 * Subclasses o_2 with app.payment3.PayoneerBanksLoader fixed as its type argument.
 */
package di

import app.payment3.PayoneerBanksLoader
import gh.o_2

class PayoneerBanksLoaderTypeToken : o_2<PayoneerBanksLoader>()
