/*
 * Captures the view model type so the activity can build its key.
 */
package ua.com.evrivel.uklondriver.features.demo.orderdetails

import types.TypeReference
import demo.orderdetails.DemoOrderDetailsViewModel

internal class ViewModelKey : TypeReference<DemoOrderDetailsViewModel>()
