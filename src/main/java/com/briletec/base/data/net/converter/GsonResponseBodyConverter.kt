/*
 * Turns a Retrofit response body into T by reading the whole body into a string and parsing it
 * with Gson. Targets derived from ResBase are parsed and their code checked: a null code fails,
 * "100001" or "0" returns the value, and any other code raises HttpResponseException carrying that
 * code and data. ResJson wraps the raw text, and other targets are parsed directly.
 */
package com.briletec.base.data.net.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.google.gson.JsonSyntaxException
import com.briletec.base.data.err.DataErrorException
import com.briletec.base.data.err.HttpResponseException
import com.briletec.base.data.net.model.ResBase
import com.briletec.base.data.net.model.ResJson
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.StringReader
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class GsonResponseBodyConverter<T>(
    val gson: Gson,
    val type: Type
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        // The body is read once into a string so the same text can be parsed and also handed
        // unchanged to ResJson.
        val json = value.string()
        val reader = gson.newJsonReader(StringReader(json))
        return try {
            val (res, data) = if (
                (type is Class<*> && ResBase::class.java.isAssignableFrom(type)) ||
                (type is ParameterizedType && ResBase::class.java.isAssignableFrom(type.rawType as Class<*>))
            ) {
                val no = gson.getAdapter(TypeToken.get(type)).read(reader) as ResBase<*>
                // Rejects trailing content after the first JSON value, such as two objects back to
                // back.
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonSyntaxException("JSON document was not fully consumed.")
                }
                // For ResBase targets the parsed envelope is both the status source and the value
                // returned.
                no to no
            } else if (type == ResJson::class.java) {
                // Returning here skips the status check, but the finally block still closes the
                // body.
                return ResJson(json) as T
            } else if (type == ResBase::class.java) {
                val res = gson.getAdapter(TypeToken.getParameterized(ResBase::class.java, type))
                    .read(reader) as ResBase<*>
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonSyntaxException("JSON document was not fully consumed.")
                }
                res to res.data
            } else {
                return gson.getAdapter(TypeToken.get(type)).read(reader) as T
            }
            @Suppress("UNCHECKED_CAST")
            when {
                res.code == null -> {
                    throw HttpResponseException("Status empty!")
                }

                // For example, code "0" with non-null data returns that data, while null data
                // throws DataErrorException.
                res.code == "100001"
                        || res.code == "0" -> {
                    data as T?
                        ?: throw DataErrorException("Data empty!")
                }

                else -> {
                    throw HttpResponseException(res.message ?: "", type).apply {
                        this.error = res.code ?: "unknown"
                        this.data = data
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from the status check are rethrown unchanged, and parse or read failures
            // are wrapped with the target type.
            if (e is DataErrorException || e is HttpResponseException) throw e
            throw HttpResponseException(e, type)
        } finally {
            // Runs on every return and throw path.
            value.close()
        }
    }
}
