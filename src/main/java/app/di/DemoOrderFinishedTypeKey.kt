/*
 * Names the type DemoOrderFinishedFactory builds. That factory never references this key.
 */
package app.di

import demo.orderfinished.DemoOrderFinishedViewModel
import gh.o_2

class DemoOrderFinishedTypeKey : o_2<DemoOrderFinishedViewModel>()
