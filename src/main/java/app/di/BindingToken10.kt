/*
 * Fixes o_2's type argument to OrderFetcher and adds no members.
 */
package app.di

import app.order.usecase.OrderFetcher
import gh.o_2

public class BindingToken10 : o_2<OrderFetcher>()
