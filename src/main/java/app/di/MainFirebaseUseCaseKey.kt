package app.di

import app.firebase.FirebaseUseCase2
import gh.o_2

class MainFirebaseUseCaseKey : o_2<FirebaseUseCase2>()
