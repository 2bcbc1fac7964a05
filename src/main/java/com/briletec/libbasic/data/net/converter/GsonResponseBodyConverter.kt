/*
 * Turns a Retrofit response body into the declared result type with Gson, reading the body once
 * into a string. ResBase-typed results are parsed whole and then checked on their code field:
 * success codes return the result, and other codes throw HttpResponseException carrying the code
 * and parsed data. ResJson gets the raw text, and other types are parsed directly with no code
 * check. Unexpected failures are rewrapped as HttpResponseException, and the body is closed on
 * every path.
 */
package com.briletec.libbasic.data.net.converter

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.briletec.libbasic.data.err.DataErrorException
import com.briletec.libbasic.data.err.HttpResponseException
import com.briletec.libbasic.data.net.model.ResBase
import com.briletec.libbasic.data.net.model.ResJson
import java.io.StringReader
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * @description HttpResponse解析至[ResBase]，并将错误统一包装为[HttpResponseException]
 */
class GsonResponseBodyConverter<T>(
    val gson: Gson,
    val type: Type//realType
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T {
        // The body can be consumed only once, so buffering it lets the ResJson branch return the
        // raw text.
        val string = value.string() //当我们需要弹出原始json，或者错误捕获并重新解析的时候
        val jsonReader = gson.newJsonReader(StringReader(string))
        try {
            val resBase: ResBase<*>
            val data: Any?
            when {
                (type is Class<*> && ResBase::class.java.isAssignableFrom(type))
                        || (type is ParameterizedType && ResBase::class.java.isAssignableFrom(
                    type.rawType as Class<*>
                )) -> {//是否实现泛型接口
                    resBase =
                        gson.getAdapter(TypeToken.get(this.type)).read(jsonReader) as ResBase<*>
                    // Rejects trailing content after the top-level value, such as two concatenated
                    // objects.
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonIOException("JSON document was not fully consumed.")
                    }
                    // The whole wrapper, not its data field, becomes the result here, so it is
                    // never null.
                    data = resBase
                }
                type == ResJson::class.java -> {//返回原始json
                    return ResJson(string) as T
                }
                type != ResBase::class.java -> {//非泛型继承接口, 正常解析
                    // This path skips the code check, so the parsed value is returned as it is.
                    return gson.getAdapter(TypeToken.get(this.type)).read(jsonReader) as T
                }
                else -> {//针对String类型等特殊对待
                    resBase = gson.getAdapter(
                        TypeToken.getParameterized(
                            ResBase::class.java,
                            this.type
                        )
                    ).read(jsonReader) as ResBase<*>
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonIOException("JSON document was not fully consumed.")
                    }
                    data = resBase.data
                }
            }
            val code = resBase.code ?: throw HttpResponseException("Status empty!")
            // au1002 has an empty branch, so it falls through to the error below like any code not
            // listed.
            when (code) {
                "au1002" -> {
                }
                "100001", "0" -> {// success codes
                    return (data ?: throw DataErrorException("Data empty!")) as T
                }
            }
            val httpResponseException =
                HttpResponseException(resBase.message ?: "", this.type)
            httpResponseException.error = resBase.code ?: "unknown"
            httpResponseException.data = data
            throw httpResponseException
        } catch (e: Exception) {
            // Domain exceptions pass through unchanged. Anything else, such as a Gson parse error,
            // is wrapped together with the target type.
            if (e !is DataErrorException && e !is HttpResponseException) {
                throw HttpResponseException(e, type)
            }
            throw e
        } finally {
            value.close()
        }
    }

}
