package app.courier.di

import firebase.FirebaseAvailabilityRepository
import gh.o_2

class MainFirebaseAvailabilityTypeToken : o_2<FirebaseAvailabilityRepository>()
