/*
 * Turns a Retrofit response body into the requested type T. The body is read into a string once,
 * and the target type then decides the path. ResData envelopes are parsed and checked for a
 * non-null code equal to "0". ResHtml and ResJson wrap the raw text, and any other type is parsed
 * directly by Gson. Other exceptions are wrapped in HttpResponseException, and the body is closed
 * in the finally block.
 */
package com.briletec.libapparch.data.net.converter

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.briletec.libapparch.data.err.DataErrorException
import com.briletec.libapparch.data.err.HttpResponseException
import com.briletec.libapparch.data.net.model.ResData
import com.briletec.libapparch.data.net.model.ResHtml
import com.briletec.libapparch.data.net.model.ResJson
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.StringReader
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class GsonResponseBodyConverter<T> constructor(val gson: Gson, val type: Type) : Converter<ResponseBody, T>{
    @Suppress("UNCHECKED_CAST")
    override fun convert(value: ResponseBody): T? {
        // A response body can be read only once, so it is kept as a string for both the JSON
        // reader and the raw-text wrappers.
        val valueStr = value.string()
        val reader = gson.newJsonReader(StringReader(valueStr))
        var data: Any? = null
        try {
            val resData: ResData<*>
            // This matches ResData or a subclass given as a plain class, and also a generic type
            // such as ResData<Foo> whose raw type is ResData.
            if ((type is Class<*> && ResData::class.java.isAssignableFrom(type as Class<*>)) ||
                type is ParameterizedType && ResData::class.java.isAssignableFrom(
                    (type as ParameterizedType).rawType as Class<*>
                )
            ) {
                resData = gson.getAdapter(TypeToken.get(type)).read(reader) as ResData<*>
                // Content left after the envelope, such as a second JSON object, makes the
                // conversion fail instead of being ignored.
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonIOException("JSON document was not fully consumed.")
                }
                // On this path the whole envelope is returned, not just its data field.
                data = resData
            } else if (type == ResHtml::class.java) {
                return ResHtml(valueStr) as T
            } else if (type == ResJson::class.java) {
                return ResJson(valueStr) as T
            } else if (type == ResData::class.java) {
                val adapter = gson.getAdapter(TypeToken.getParameterized(ResData::class.java, type))
                resData = adapter.read(reader) as ResData<*>
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonIOException("JSON document was not fully consumed.")
                }
                data = resData.data
            } else {
                return gson.getAdapter(TypeToken.get(type)).read(reader) as T
            }
            // A missing code counts as a malformed response, not as a failure code.
            if (resData.code == null) {
                throw HttpResponseException("Status empty!")
            }
            // any code other than "0" is reported as a failed response
            if (resData.code != "0") {
                // The failing envelope and its code are attached to the exception so that callers
                // can inspect them.
                val e = HttpResponseException(resData.message ?: "", type)
                e.error = resData.code ?: "unknown"
                e.data = data
                throw e
            }
            if (data == null) {
                throw DataErrorException("Data empty!")
            }
            // This flag is set only after the code check and the null-data check have both passed.
            resData.isSuccess = true
        } catch (e: Exception) {
            // DataErrorException and HttpResponseException are rethrown unchanged, and any other
            // error, such as a parse error, is wrapped with the target type.
            if (e is DataErrorException || e is HttpResponseException) {
                throw e
            } else {
                throw HttpResponseException(e, type)
            }
        } finally {
            value.close()
        }
        return data as T
    }
}
