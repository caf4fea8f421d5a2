package l7

typealias e_2 = com.google.gson.Gson
typealias Gson = com.google.gson.Gson
typealias n_2 = com.google.gson.JsonObject
