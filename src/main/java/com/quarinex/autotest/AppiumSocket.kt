/*
 * Keeps one process-wide WebSocket to a test host and answers its cached-response queries. connect
 * opens the socket and sends a hello frame carrying the task id once it opens. Text and binary
 * frames both go to onMessage, which parses the JSON after "://" and passes "queryUrl" requests to
 * handleQueryUrl. handleQueryUrl reads the cache and replies through sendResult and sendMessage.
 * The connected flag stops repeated connects while a socket is open. onFailure clears the flag and
 * reconnects with the same arguments. sendMessage needs connect to have assigned webSocket first.
 */
package com.quarinex.autotest

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.quarinex.component.util.LogUtils
import com.quarinex.component.util.cache.CacheUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class AppiumSocket private constructor() {
    private lateinit var webSocket: WebSocket
    private var taskId: String? = null

    /**
     * Set true only in onOpen and cleared by onFailure, onClosing and onClosed; connect returns
     * early while it is true.
     */
    private var connected: Boolean = false

    /**
     * The %s is filled with the host part before any colon, so any port in the given host is
     * dropped.
     */
    private var wsUrlFormat = "ws://%s:6655"

    companion object {
        private var instance: AppiumSocket? = null;

        /**
         * Synchronized so that concurrent first callers share one instance.
         */
        @Synchronized
        fun get(): AppiumSocket {
            return instance ?: AppiumSocket().also {
                instance = it
            }
        }
    }

    private fun parseMessage(text: String?): JSONObject? {
        if (text == null) {
            return null
        }

        var startIndex = text.indexOf("://")
        if (startIndex == -1) {
            return null
        }

        val jsonString: String = try {
            text.substring(startIndex + 3)
        } catch (e: Exception) {
            return null
        }

        return kotlin.runCatching {
            JSON.parse(jsonString) as JSONObject
        }.getOrNull()
    }

    /**
     * A non-string or empty url gets a failure reply with a null url; otherwise the asynchronous
     * cache read replies with the content on success or the error message on failure.
     */
    private fun handleQueryUrl(jsonObject: JSONObject) {
        val url = jsonObject["url"]
        if (url is String && url.isNotEmpty()) {
            CacheUtils.readCache(AutoTestReporter.RESPONSE_CACHE_KEY, url, false).subscribe({
                sendResult(url = url, content = it)
            }, {
                sendResult(url = url, message = it.message, isSuccess = false)
            })
        } else {
            sendResult(message = "$url 不正确", isSuccess = false)
        }
    }

    /**
     * Sends {"taskId":..,"url":..,"data":{"code":0 or -1,"message":..,"content":..}}, taking the
     * task id from AutoTestReporter rather than the field here.
     */
    private fun sendResult(url: String? = null, content: String? = null, message: String? = null, isSuccess: Boolean=true) {
        val data = mutableMapOf("taskId" to AutoTestReporter.getInstance().taskId,
                "url" to url,
                "data" to mutableMapOf("code" to if (isSuccess)0 else -1,
                        "message" to message,
                        "content" to content))
        sendMessage(Gson().toJson(data))
    }

    fun connect(host: String?, taskId: String?) {

        if (this.connected) {
            return
        }

        val addr = host?.split(":")

        if (addr == null || addr.isEmpty()
                || taskId == null || taskId.isEmpty()) {
            return
        }

        this.taskId = taskId

        // the url is resolved from the format for this host
        val wsUrl = String.format(wsUrlFormat, addr[0])

        LogUtils.log(" 开始链接 appiumSocket url  $wsUrl")

        val okHttpClient = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        webSocket = okHttpClient.newWebSocket(Request.Builder().url(wsUrl).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                LogUtils.log(" appiumSocket onOpen")
                connected = true
                this@AppiumSocket.webSocket.send("APP_HELLO://$taskId")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                LogUtils.log(" appiumSocket 2222收到消息 $text")
                this@AppiumSocket.onMessage(webSocket, text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                val text = String(bytes.toByteArray(), Charsets.UTF_8)
                LogUtils.log(" appiumSocket 收到消息 $text")
                this@AppiumSocket.onMessage(webSocket, text)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                LogUtils.log(" appiumSocket onFailure ${t.message}    res: ")
                this@AppiumSocket.connected = false
                // connected is cleared first, so this call passes the guard and opens a new socket
                // with the same host and task id.
                connect(host, taskId)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                LogUtils.log(" appiumSocket onClosed  rea$reason")
                this@AppiumSocket.connected = false
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                LogUtils.log(" appiumSocket onClosing rea: $reason")
                this@AppiumSocket.connected = false
            }
        })
    }

    /**
     * Messages that fail to parse or carry any code other than "queryUrl" are ignored.
     */
    fun onMessage(webSocket: WebSocket, text: String?) {
        val parsed = parseMessage(text)
        if (parsed != null) {
            if (parsed["code"] == "queryUrl") {
                handleQueryUrl(parsed)
            }
        }
    }

    fun sendMessage(message: String) {
        LogUtils.log(" appiumSocket 发送数据： APP_MOBILE_INFO://$message")
        webSocket.send("APP_MOBILE_INFO://$message")
    }
}
