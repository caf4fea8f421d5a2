/*
 * Subclasses o_2 with its type argument fixed to CurrentOrderPresenter.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import gh.o_2

class OrderTypeToken : o_2<CurrentOrderPresenter>()
