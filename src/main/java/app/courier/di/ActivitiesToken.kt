/*
 * Subclasses TypeReference to fix CourierActivitiesViewModel as a type argument usable as a key.
 */
package app.courier.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.activities.CourierActivitiesViewModel

class ActivitiesToken : TypeReference<CourierActivitiesViewModel>()
