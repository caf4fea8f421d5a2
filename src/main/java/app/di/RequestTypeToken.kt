package app.di

import app.domain.RequestType
import gh.o_2

// Token for resolving: app.domain.RequestType
class RequestTypeToken : o_2<RequestType>()
