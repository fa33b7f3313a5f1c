package app.reflect

import com.google.gson.reflect.TypeToken

/**
 * Gson type token of [T]: subclasses fix the generic argument, so `type` keeps it for parsing.
 */
abstract class TypeReference<T> : TypeToken<T>()
