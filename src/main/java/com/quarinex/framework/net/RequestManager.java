/*
 * Holds the single Volley RequestQueue that every client shares. initialize must run before
 * addRequest or cancelRequests because the queue field stays null until then, and each later call
 * replaces the queue. Requests are sent through a HurlStack whose TLS socket factory comes from a
 * default-initialized TLS context.
 */
package com.quarinex.framework.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import com.android.volley.toolbox.Volley;

/**
 * 网络请求管理器<br>
 * 本类用于集中管理应用的所有网络请求
 */
public class RequestManager {

	/**
	 * 字符集名称：ISO-8859-1
	 */
	public static final String CHARSET_NAME = "ISO-8859-1";

	/**
	 * 请求队列，用于管理所有请求
	 */
	private RequestQueue requestQueue;

	/**
	 * 获取使用系统默认证书校验的SSLSocketFactory
	 *
	 * @return {@link SSLSocketFactory}实例
	 */
	private SSLSocketFactory createSslSocketFactory() {
		try {
			SSLContext sc = SSLContext.getInstance("TLS");
			// Null key and trust managers make SSLContext use the platform defaults, so server
			// certificates are checked against the system trust store.
			sc.init(null, null, new SecureRandom());
			return sc.getSocketFactory();
		} catch (NoSuchAlgorithmException | KeyManagementException exception) {
			return null;
		}
	}

	/**
	 * 静态内部类单例模式
	 */
	public static class InstanceHolder {
		/**
		 * Created when InstanceHolder is first used, which getInstance triggers.
		 */
		public static RequestManager INSTANCE = new RequestManager();
	}

	/**
	 * 获取请求管理器实例
	 *
	 * @return 返回该类的唯一实例
	 */
	public static RequestManager getInstance() {
		return InstanceHolder.INSTANCE;
	}

	/**
	 * 添加一个请求
	 *
	 * @param request 请求
	 */
	public <T> void addRequest(final Request<T> request) {
		requestQueue.add(request);
	}

	/**
	 * 取消指定标签下所有的请求
	 *
	 * @param tag 请求标签
	 */
	public void cancelRequests(Object tag) {
		requestQueue.cancelAll(tag);
	}

	/**
	 * 初始化请求管理器
	 *
	 * @param context 请求上下文
	 */
	public void initialize(Context context) {
		if (context == null) {
			throw new IllegalArgumentException("context must not be null");
		}
		// 创建HurlStack
		SSLSocketFactory sslSocketFactory = createSslSocketFactory();
		HurlStack stack = new HurlStack(null, sslSocketFactory);
		// 初始化请求队列
		this.requestQueue = Volley.newRequestQueue(context.getApplicationContext(), stack);
	}

	/**
	 * 请勿修改Private权限修饰符<br>
	 * 请通过{@link #getInstance()}访问本类实例
	 */
	private RequestManager() {
	}
}
