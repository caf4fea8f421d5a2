package app.di

import vehicle.ObserveVehiclePhotoControlTicketUseCase
import gh.o_2

class MainObserveVehiclePhotoControlTicketUseCaseKey : o_2<ObserveVehiclePhotoControlTicketUseCase>()
