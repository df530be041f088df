/*
 * Loads page monitoring rules, grouped by page class name, into PageRuleRegistry from a bundled
 * asset and from a configured URL. The constructor starts both at once: a background read of the
 * asset, which is JSON or Excel and is replaced by a copy cached in default SharedPreferences when
 * there is one, and a fetch of the URL. Fetched JSON bodies and downloaded Excel paths are cached
 * under "monitor_json" and "monitor_excel", so later runs read them first. Each successful parse
 * replaces the registry's whole map, so the load that finishes last decides the rules.
 */
package monitor;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.quarinex.component.function.net.ServiceGenerator;
import com.quarinex.monitor.KWMonitorClient;

import util.ExcelParser;
import util.Logger;

import app.download2.FileDownloader;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.PageRule;

import registry.PageRuleRegistry;

import callback.ExcelCallback;

public class MonitorRuleLoaderLite {

	public LoaderOptionsLite options;
	/**
	 * Initialised before the constructor body runs, so loadAssets can use it;
	 * KWMonitorClient.config must already be set up.
	 */
	public Application application = KWMonitorClient.config.getApplication();

	/**
	 * Fluent builder whose build call starts loading at once; maxVersion is the highest rule
	 * version accepted from any source.
	 */
	public static class LoaderOptionsLite {
		public String url;
		public boolean isExcel;
		public int maxVersion;

		public static String getUrl(LoaderOptionsLite options) {
			return options.url;
		}

		public static boolean isExcel(LoaderOptionsLite options) {
			return options.isExcel;
		}

		public static int getMaxVersion(LoaderOptionsLite options) {
			return options.maxVersion;
		}

		public LoaderOptionsLite setMaxVersion(int maxVersion) {
			this.maxVersion = maxVersion;
			return this;
		}

		/**
		 * isExcel applies to the remote source only; the asset format is chosen by file name.
		 */
		public LoaderOptionsLite withSource(String url, boolean isExcel) {
			this.isExcel = isExcel;
			this.url = url;
			return this;
		}

		public MonitorRuleLoaderLite build() {
			return new MonitorRuleLoaderLite(this);
		}
	}

	/**
	 * Both loads begin on background work right away, so the asset and the remote results race to
	 * set the registry.
	 */
	public MonitorRuleLoaderLite(LoaderOptionsLite options) {
		this.options = options;
		loadAssets();
		startLoad();
	}

	/**
	 * 加载assets的静态资源
	 */
	public void loadAssets() {
		// Null options means nothing is loaded at all.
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
		// Whichever of "statics" and "statics.xls" is listed first is loaded, and the other is
		// skipped.
		for (String file : files) {
			if ("statics".equals(file)) {
				loadJsonAsset(assets, file, LoaderOptionsLite.getMaxVersion(options));
				break;
			} else if ("statics.xls".equals(file)) {
				loadExcelAsset(file, LoaderOptionsLite.getMaxVersion(options));
				break;
			}
		}
	}

	private void startLoad() {
		// Without a URL, only the asset or cached rules apply.
		if (options == null || TextUtils.isEmpty(LoaderOptionsLite.getUrl(options))) {
			return;
		}
		if (LoaderOptionsLite.isExcel(options)) {
			downloadExcel(LoaderOptionsLite.getUrl(options), LoaderOptionsLite.getMaxVersion(options));
		} else {
			downloadJsonRules(LoaderOptionsLite.getUrl(options), LoaderOptionsLite.getMaxVersion(options));
		}
	}

	public static void applyJsonRules(MonitorRuleLoaderLite loader, String body, int localMaxVersion) throws
			JSONException {
		loader.parseJsonRules(body, localMaxVersion);
	}

	private void parseJsonRules(String body, int localMaxVersion) throws JSONException {
		Map<String, List<PageRule>> newRules = new HashMap<>();

		if (TextUtils.isEmpty(body)) {
			return;
		}
		// The body itself must be the version map: an object keyed by version strings, each
		// holding an array of PageRule objects.
		Map<String, List<PageRule>> tempRules = JSON.parseObject(body, new TypeReference<Map<String, List<PageRule>>>() {});

		if (tempRules == null || tempRules.size() == 0) {
			return;
		}

		for (Map.Entry<String, List<PageRule>> entry : tempRules.entrySet()) {
			String version = entry.getKey();
			List<PageRule> rules = entry.getValue();

			// Example with localMaxVersion 2: key "2" passes, "3" is over the cap and "beta" is
			// not all digits; a digit string beyond int range makes parseInt throw and aborts the
			// parse.
			if (rules == null
					|| rules.size() == 0
					|| TextUtils.isEmpty(version)
					|| !TextUtils.isDigitsOnly(version)
					|| Integer.parseInt(version) > localMaxVersion) {
				continue;
			}

			for (PageRule rule : rules) {

				// Rules without a page class name cannot be looked up by page and are dropped.
				if (TextUtils.isEmpty(rule.getPageClassName())) {
					continue;
				}
				// Rules with the same page class name from different versions are gathered into
				// one list.
				List<PageRule> classRules = newRules.get(rule.getPageClassName());
				if (classRules == null) {
					classRules = new ArrayList<>();
					newRules.put(rule.getPageClassName(), classRules);
				}
				classRules.add(rule);
			}
		}

		// Keeps the earlier rules when nothing usable was parsed.
		if (newRules.size() == 0) {
			return;
		}

		// Swaps in a whole new map rather than editing the current one.
		PageRuleRegistry.rules = (newRules);
	}

	public static void applyExcelRules(MonitorRuleLoaderLite loader, String filePath, int localMaxVersion) {
		loader.loadExcelAsset(filePath, localMaxVersion);
	}

	/**
	 * filePath is either the asset name or a downloaded file. A saved
	 * "monitor_excel" path takes precedence whenever it is non-empty; the file is not checked.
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
					if (!TextUtils.isEmpty(savedPath)) {
						path = savedPath;
					} else {
						path = filePath;
					}
					// A null or empty result leaves the registry unchanged.
					Map<String, List<PageRule>> rules = ExcelParser.parse(path, localMaxVersion);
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
					// A body cached by a previous download is used in place of the asset file.
					body = sharedPreferences.getString("monitor_json", "");
					if (TextUtils.isEmpty(body)) {
						InputStreamReader reader = new InputStreamReader(assets.open(localPath), "UTF-8");
						BufferedReader bufferedReader = new BufferedReader(reader);
						StringBuilder stringBuilder = new StringBuilder();
						String line = "";
						// Lines are joined without separators; JSON does not need the line breaks.
						while ((line = bufferedReader.readLine()) != null) {
							stringBuilder.append(line);
						}
						bufferedReader.close();
						reader.close();
						body = stringBuilder.toString();
					}

					applyJsonRules(MonitorRuleLoaderLite.this, body, localMaxVersion);
				} catch (Exception e) {
					Logger.log("parsing json failed!");
				}
			}
		}).start();
	}

	private void downloadExcel(String url, final int localMaxVersion) {
		// The downloader runs on its own thread and hands the saved file path to onComplete.
		new Thread(new FileDownloader(url, new ExcelCallback() {
			@Override
			public void onComplete(String path) {
				try {
					if (!TextUtils.isEmpty(path)) {
						// Saving the path before parsing lets loadExcelAsset pick it up from
						// preferences; an empty path keeps the earlier saved value.
						PreferenceManager.getDefaultSharedPreferences(application).edit().putString("monitor_excel", path).apply();
					}
					applyExcelRules(MonitorRuleLoaderLite.this, path, localMaxVersion);
				} catch (Exception e) {
					Logger.log("parse excel error！");
				}
			}
		}

		)).start();
	}

	private void downloadJsonRules(String url, final int localMaxVersion) {
		StreamingFileApi api = ServiceGenerator.create(StreamingFileApi.class);
		// The request is made on the io scheduler, and with no observeOn the callback runs there
		// too.
		api.fetchText(url).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
			@Override
			public void accept(String body) throws Exception {
				if (body != null) {
					// The body is cached before parsing, so the next start reads it even if it
					// yields no rules.
					PreferenceManager.getDefaultSharedPreferences(application).edit().putString("monitor_json", body).apply();
				}
				applyJsonRules(MonitorRuleLoaderLite.this, body, localMaxVersion);
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
			}
		});
	}
}
