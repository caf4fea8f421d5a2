/*
 * Subclassing TypeReference fixes CourierTechSupportBottomPresenter as the token's generic
 * superclass argument.
 */
package app.courier.di

import app.courier.techsupport.CourierTechSupportBottomPresenter
import types.TypeReference

class DependencyTokenU: TypeReference<CourierTechSupportBottomPresenter>()
