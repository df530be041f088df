/*
 * Receives test-setup commands as a URL-encoded JSON map in the "data" extra. Each non-empty known
 * key updates AutoTestReporter or opens a router link. After that, it connects AppiumSocket if the
 * reporter holds both a host and a task id.
 */
package com.quarinex.autotest.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarinex.autotest.AppiumSocket
import com.quarinex.autotest.AutoTestReporter
import com.quarinex.component.internal.InternalManager
import com.quarinex.component.util.LogUtils
import java.net.URLDecoder

class AppAppiumBroadCast : BroadcastReceiver() {
    /**
     * Keys looked up in the decoded map; absent or empty values are skipped one by one.
     */
    val KEY_LINK = "link"
    val KEY_DOMIN = "domin"
    val KEY_SERIAL_NO = "serialNo"
    val KEY_TASK_ID = "taskId"
    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.print("自动化测试 广播接收  data： ${intent?.getStringExtra("data")}")
        try {
            // For example, "%7B%22taskId%22%3A%22t1%22%7D" decodes to {"taskId":"t1"}; a missing
            // or empty extra skips straight to the connection check.
            intent?.getStringExtra("data")?.takeIf { it.isNotEmpty() }?.let {
                val purseData = URLDecoder.decode(it,"utf-8")
                LogUtils.print("自动化测试 广播接收  data URLDecoder ： ${intent?.getStringExtra("data")}")
                // Malformed JSON throws here and is only logged by the catch below.
                val map: Map<String, String> = Gson().fromJson(purseData, object : TypeToken<Map<String, String>>() {}.type)
                map
            }?.let {
                it[KEY_DOMIN]?.takeIf { it.isNotEmpty() }?.let {
                    LogUtils.print("自动化测试 广播接收 设置 域名 ： $it")
                    AutoTestReporter.getInstance().urlHost = it
                }

                it[KEY_SERIAL_NO]?.takeIf { it.isNotEmpty() }?.let {
                    LogUtils.print("自动化测试 广播接收 设置 设备号 ： $it")
                    AutoTestReporter.getInstance().setSerialNo(it)
                }

                it[KEY_LINK]?.takeIf { it.isNotEmpty() }?.let {
                    LogUtils.print("自动化测试 广播接收 设置 路由 cmd 链接 ： $it")
                    // The link is opened only when a context was delivered.
                    context?.let { ctx ->
                        InternalManager.getInstance().router.kwOpenRouter(ctx, it)
                    }
                }

                it[KEY_TASK_ID]?.takeIf { it.isNotEmpty() }?.let {
                    LogUtils.print("自动化测试 广播接收 设置 taskId ： $it")
                    AutoTestReporter.getInstance().setTaskId(it)
                }

            }

            // Runs even without data, so a host and task id stored earlier still trigger connect,
            // which returns early when a socket is already open.
            AutoTestReporter.getInstance().urlHost?.let { host ->
                AutoTestReporter.getInstance().taskId?.let { taskId ->
                    if (host.isNotEmpty() && taskId.isNotEmpty()) {
                        AppiumSocket.get().connect(host, taskId)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.print("aappium 广播 error： ${e.message}")
        }
    }
}
