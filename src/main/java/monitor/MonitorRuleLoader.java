/*
 * Loads page monitoring rules, grouped by page class name, into PageRuleRegistry from a bundled
 * asset and from a configured URL. At construction it starts a background read of the asset, which
 * is JSON or Excel and is replaced by a copy cached in default SharedPreferences when there is
 * one. After a 100 ms delay on the constructing thread's Looper, it fetches the URL. A fetched
 * JSON body or a downloaded Excel path is cached under "monitor_json" or "monitor_excel", so later
 * runs read it in place of the asset. Each successful parse replaces the registry's whole map, so
 * the load that finishes last decides the rules.
 */
package monitor;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.quarinex.component.function.net.ServiceGenerator;
import com.quarinex.monitor.KWMonitorClient;

import util.ExcelParser;
import util.Logger;

import app.download2.FileDownloader;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.PageRule;

import registry.PageRuleRegistry;

import callback.ExcelCallback;

public class MonitorRuleLoader {

	public LoaderOptions options;
	/**
	 * Field initialisers run before the constructor body, so loadAssets can already use this;
	 * KWMonitorClient.config must be set up before any loader is built.
	 */
	public Application application = KWMonitorClient.config.getApplication();

	/**
	 * Fluent builder: withSource and setMaxVersion return the same instance, and build passes it
	 * to the loader constructor, which starts loading immediately; maxVersion is the highest rule
	 * version accepted.
	 */
	public static class LoaderOptions {
		public String url;
		public boolean isExcel;
		public int maxVersion;

		public static String getUrl(LoaderOptions options) {
			return options.url;
		}

		public static boolean isExcel(LoaderOptions options) {
			return options.isExcel;
		}

		public static int getMaxVersion(LoaderOptions options) {
			return options.maxVersion;
		}

		public LoaderOptions setMaxVersion(int maxVersion) {
			this.maxVersion = maxVersion;
			return this;
		}

		/**
		 * isExcel picks only the format of the remote source; the asset format is chosen by file
		 * name in loadAssets.
		 */
		public LoaderOptions withSource(String url, boolean isExcel) {
			this.isExcel = isExcel;
			this.url = url;
			return this;
		}

		public MonitorRuleLoader build() {
			return new MonitorRuleLoader(this);
		}
	}

	/**
	 * new Handler() binds to the calling thread's Looper, so this constructor must run on a thread
	 * that has one.
	 */
	public MonitorRuleLoader(LoaderOptions options) {
		this.options = options;
		loadAssets();
		// 构造SDK之后100ms发起的网络请求
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startLoad();
			}
		}, 100);

	}

	/**
	 * 加载assets的静态资源
	 */
	public void loadAssets() {
		// With null options neither the asset nor the URL is loaded.
		if (options == null) {
			return;
		}
		AssetManager assets = application.getAssets();
		String[] files = null;
		try {
			files = assets.list("");// 路径为空是assets文件夹
		} catch (Exception e) {
			Logger.log("access to asset directory failed!");
		}
		if (files == null) {
			return;
		}
		// Only the first match in listing order is loaded; if both "statics" and "statics.xls"
		// exist, the other one is ignored.
		for (String file : files) {
			if ("statics".equals(file)) {
				loadJsonAsset(assets, file, LoaderOptions.getMaxVersion(options));
				break;
			} else if ("statics.xls".equals(file)) {
				loadExcelAsset(file, LoaderOptions.getMaxVersion(options));
				break;
			}
		}
	}

	private void startLoad() {
		// With no URL, only the asset or cached rules take effect.
		if (options == null || TextUtils.isEmpty(LoaderOptions.getUrl(options))) {
			return;
		}
		if (LoaderOptions.isExcel(options)) {
			downloadExcel(LoaderOptions.getUrl(options), LoaderOptions.getMaxVersion(options));
		} else {
			downloadJsonRules(LoaderOptions.getUrl(options), LoaderOptions.getMaxVersion(options));
		}
	}

	/**
	 * Shared entry point for the asset thread and the download callback; it forwards to
	 * parseJsonRules.
	 */
	public static void applyJsonRules(MonitorRuleLoader loader, String body, int localMaxVersion) throws JSONException {
		loader.parseJsonRules(body, localMaxVersion);
	}

	private void parseJsonRules(String body, int localMaxVersion) throws JSONException {
		Map<String, List<PageRule>> newRules = new HashMap<>();

		if (TextUtils.isEmpty(body)) {
			return;
		}

		try {
			// Accepts either a bare version map or one wrapped in the "data" field of an object; a
			// non-empty "data" value replaces body, and any other input keeps the original text.
			JSONObject jsonObject = JSON.parseObject(body);
			String tmpBody = jsonObject.getString("data");
			if (!TextUtils.isEmpty(tmpBody)) {
				body = tmpBody;
			}
		} catch (Exception e) {
			// body is not wrapped in a "data" object; parse it as is
		}
		// Expected shape: an object whose keys are version numbers written as strings and whose
		// values are arrays of PageRule objects.
		Map<String, List<PageRule>> tempRules = JSON.parseObject(body, new TypeReference<Map<String, List<PageRule>>>() {});

		if (tempRules == null || tempRules.size() == 0) {
			return;
		}

		for (Map.Entry<String, List<PageRule>> entry : tempRules.entrySet()) {
			String version = entry.getKey();
			List<PageRule> rules = entry.getValue();

			// Example with localMaxVersion 3: keys "1" and "3" are kept, "5" is over the cap and
			// "v2" is not all digits, so both are skipped; a digit key too large for an int makes
			// parseInt throw and ends the whole parse.
			if (rules == null
					|| rules.size() == 0
					|| TextUtils.isEmpty(version)
					|| !TextUtils.isDigitsOnly(version)
					|| Integer.parseInt(version) > localMaxVersion) {
				continue;
			}

			for (PageRule rule : rules) {

				// init runs before the class name is read, so the filter below sees each rule as
				// it is after init.
				rule.init();
				if (TextUtils.isEmpty(rule.getPageClassName())) {
					continue;
				}
				// Rules from all accepted versions are merged into one list per page class name,
				// in the map's iteration order.
				List<PageRule> classRules = newRules.get(rule.getPageClassName());
				if (classRules == null) {
					classRules = new ArrayList<>();
					newRules.put(rule.getPageClassName(), classRules);
				}
				classRules.add(rule);
			}
		}

		// Input that yields no usable rules keeps the previous registry contents instead of
		// clearing them.
		if (newRules.size() == 0) {
			return;
		}

		PageRuleRegistry.rules = (newRules);
	}

	public static void applyExcelRules(MonitorRuleLoader loader, String filePath, int localMaxVersion) {
		loader.loadExcelAsset(filePath, localMaxVersion);
	}

	/**
	 * filePath is either the asset name or a downloaded file. A saved
	 * "monitor_excel" path takes precedence when that file still exists.
	 */
	private void loadExcelAsset(String filePath, final int localMaxVersion) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
					String savedPath = "";
					String path = "";
					savedPath = sharedPreferences.getString("monitor_excel", "");
					File file = null;
					if (!TextUtils.isEmpty(savedPath)) {
						file = new File(savedPath);
					}
					// file is non-null whenever it is read here, because the first test
					// short-circuits when savedPath is empty.
					if (!TextUtils.isEmpty(savedPath) && file.exists()) {
						path = savedPath;
					} else {
						path = filePath;
					}
					Map<String, List<PageRule>> rules = ExcelParser.parse(path, localMaxVersion);
					// A null or empty result keeps the current rules.
					if (rules == null || rules.size() == 0) {
						return;
					}
					PageRuleRegistry.rules = (rules);
				} catch (Exception e) {
					Logger.log("parsing excel failed!");
				}
			}
		}).start();

	}

	private void loadJsonAsset(final AssetManager assets, final String localPath, final int localMaxVersion) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
					String body = "";
					// A cached network body takes precedence, and the asset is read only when
					// nothing is stored.
					body = sharedPreferences.getString("monitor_json", "");
					if (TextUtils.isEmpty(body)) {
						InputStreamReader reader = new InputStreamReader(assets.open(localPath), "UTF-8");
						BufferedReader bufferedReader = new BufferedReader(reader);
						StringBuilder stringBuilder = new StringBuilder();
						String line = "";
						while ((line = bufferedReader.readLine()) != null) {
							stringBuilder.append(line);
						}
						bufferedReader.close();
						reader.close();
						body = stringBuilder.toString();
					}

					applyJsonRules(MonitorRuleLoader.this, body, localMaxVersion);
				} catch (IOException | RuntimeException e) {
					Logger.log("parsing json failed!");
				}
			}
		}).start();
	}

	private void downloadExcel(String url, final int localMaxVersion) {
		// FileDownloader runs as a Runnable on its own thread and reports the saved file path
		// through onComplete.
		new Thread(new FileDownloader(url, new ExcelCallback() {
			@Override
			public void onComplete(String path) {
				try {
					if (!TextUtils.isEmpty(path)) {
						// Because the path is saved first, loadExcelAsset, reached through
						// applyExcelRules, reads this same file from preferences; an empty path
						// leaves any earlier saved file in use.
						PreferenceManager.getDefaultSharedPreferences(application).edit().putString("monitor_excel", path).apply();
					}
					applyExcelRules(MonitorRuleLoader.this, path, localMaxVersion);
				} catch (Exception e) {
					Logger.log("parse excel error！");
				}
			}
		}

		)).start();
	}

	private void downloadJsonRules(String url, final int localMaxVersion) {
		StaticsTextApi api = ServiceGenerator.create(StaticsTextApi.class);
		// With no observeOn, the callback stays on the io thread, so parsing happens off the main
		// thread.
		api.fetchText(url).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
			@Override
			public void accept(String body) throws Exception {
				if (body != null) {
					// The body is cached before it is parsed, whether or not it yields rules, and
					// loadJsonAsset reads it back on the next start.
					PreferenceManager.getDefaultSharedPreferences(application).edit().putString("monitor_json", body).apply();
				}
				applyJsonRules(MonitorRuleLoader.this, body, localMaxVersion);
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
			}
		});
	}
}
