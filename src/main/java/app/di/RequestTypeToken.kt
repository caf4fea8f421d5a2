package app.di

import app.request.RequestType
import gh.o_2

// Token for resolving: app.request.RequestType
class RequestTypeToken : o_2<RequestType>()
