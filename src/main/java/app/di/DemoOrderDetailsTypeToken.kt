package app.di

import demo.orderdetails.DemoOrderDetailsViewModel
import gh.o_2

class DemoOrderDetailsTypeToken : o_2<DemoOrderDetailsViewModel>()
