/*
 * o_2 subclass for OrderFetcher, the type BProvider constructs; it has no body.
 */
package app.di

import app.order.usecase.OrderFetcher
import gh.o_2

internal class OrderFetcherToken : o_2<OrderFetcher>()
