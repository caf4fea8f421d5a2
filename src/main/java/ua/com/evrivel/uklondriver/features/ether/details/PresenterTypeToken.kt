package ua.com.evrivel.uklondriver.features.ether.details

import app.di.type.TypeReference
import orderdetails.OrderDetailsPresenter

// Captures the presenter's generic type for the dependency lookup.
class PresenterTypeToken : TypeReference<OrderDetailsPresenter>()
