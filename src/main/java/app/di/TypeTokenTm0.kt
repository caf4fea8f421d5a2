package app.di

import json.Gson
import gh.o_2

class TypeTokenTm0 : o_2<Gson>()
