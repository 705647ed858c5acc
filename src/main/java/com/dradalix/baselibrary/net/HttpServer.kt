/*
 * One HTTP stack for the process. init(context) builds the single HttpServer and getInstance
 * returns it; calling getInstance before init throws, because the lateinit field is still unset.
 * Each request passes addHeaders, then toServer, before reaching the network. Replies are parsed
 * by Gson through TokenConverterFactory, and the RxJava2 adapter lets Server interfaces return
 * Observables.
 */
package com.dradalix.baselibrary.net

import android.content.Context
import com.dradalix.baselibrary.comment.currentLanguage
import com.dradalix.baselibrary.comment.deviceId
import com.dradalix.baselibrary.event.InvalidTokenError
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.utils.SPUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Retrofit + OkHttp for the API at BASE_URL; every Server interface is created from here.
 * Each request carries the headers token (SP "userToken", when set), deviceId and language.
 * When the system property "livePlay.server" is set (e.g. http://127.0.0.1:8123/), requests to the
 * API host and to the live socket host go to that server instead, path and query kept.
 */
class HttpServer private constructor(private val context: Context) {

    /**
     * Interceptors run in the order they are added: headers first, then the host swap, whose
     * rebuilt request keeps those headers. Connecting may take up to 15 s and each read up to 30
     * s.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain -> addHeaders(chain) }
        .addInterceptor { chain -> toServer(chain) }
        .build()

    /**
     * getApiServer creates every interface from this one instance, so every API call goes through
     * both interceptors and the 401 check.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)
        .addConverterFactory(TokenConverterFactory(GsonConverterFactory.create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> getApiServer(cls: Class<T>): T = retrofit.create(cls)

    fun getClient(): OkHttpClient = client

    private fun addHeaders(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("deviceId", deviceId)
            .header("language", currentLanguage.toString())
        // The token is read on each request rather than cached, so a token saved to or removed
        // from SP applies from the next call on.
        val token = SPUtils.getString(context, "userToken", null)
        // When the token is null or empty, the header is left off rather than sent blank.
        if (!token.isNullOrEmpty()) {
            builder.header("token", token)
        }
        return chain.proceed(builder.build())
    }

    private fun toServer(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The property is read per request, so it can be set or cleared at run time. A value that
        // does not parse as an http(s) URL gives null, and requests then go out unchanged.
        val server = System.getProperty("livePlay.server")?.toHttpUrlOrNull()
        // Only hosts in HOSTS are redirected; a request to any other host passes through untouched
        // even when the property is set.
        if (server == null || request.url.host !in HOSTS) {
            return chain.proceed(request)
        }
        val url = request.url.newBuilder()
            .scheme(server.scheme)
            .host(server.host)
            .port(server.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    /**
     * Gson conversion; a reply whose code is 401 also posts InvalidTokenError, whichever
     * BaseObserver receives it.
     */
    private class TokenConverterFactory(private val gson: GsonConverterFactory) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            // A null from Gson is passed on, so Retrofit moves on to the next registered converter
            // factory.
            val delegate = gson.responseBodyConverter(type, annotations, retrofit) ?: return null
            return Converter<ResponseBody, Any?> { body ->
                delegate.convert(body).also {
                    // Only replies parsed as BaseResp are checked. The parsed reply is still
                    // returned, so the observer also receives the 401 reply in onNext.
                    if (it is BaseResp<*> && it.code == 401) {
                        EventBus.getDefault().post(InvalidTokenError())
                    }
                }
            }
        }

        /**
         * Request bodies use Gson's converter unchanged.
         */
        override fun requestBodyConverter(
            type: Type, parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<*, RequestBody>? =
            gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    companion object {
        /**
         * Retrofit requires the base URL to end with "/" so that relative paths, such as those
         * from calcSign, resolve beneath it.
         */
        private const val BASE_URL = "https://api.scores.example/"
        private val HOSTS = setOf("api.scores.example", "ws.sports-stream.example")
        private lateinit var server: HttpServer

        @JvmStatic
        fun init(context: Context) {
            // The application context is kept, so this long-lived object does not hold an Activity
            // alive.
            server = HttpServer(context.applicationContext)
        }

        @JvmStatic
        fun getInstance(): HttpServer = server
    }
}
