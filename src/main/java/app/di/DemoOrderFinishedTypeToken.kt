/*
 * Fixes o_2's type argument to DemoOrderFinishedViewModel; declares nothing.
 */
package app.di

import demo.orderfinished.DemoOrderFinishedViewModel
import gh.o_2

class DemoOrderFinishedTypeToken : o_2<DemoOrderFinishedViewModel>()
