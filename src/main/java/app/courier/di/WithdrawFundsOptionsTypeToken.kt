/*
 * Fixes o_2's type argument to CourierMessagesViewModel, which is kept past erasure.
 */
package app.courier.di

import app.courier.messages.CourierMessagesViewModel
import gh.o_2

class WithdrawFundsOptionsTypeToken : o_2<CourierMessagesViewModel>()
