package app.courier.di

import app.courier.contacts.CourierRepository
import gh.o_2

class MainCourierRepositoryTypeToken : o_2<CourierRepository>()
