/*
 * Fetches the main tab list, keeps it in static state and passes the result to waiting callers.
 * loadTabs sets the state to loading and starts the fetch. requestTabs then answers from the
 * stored list, queues the callback while a load runs, or starts its own fetch. The fetch result
 * reaches every queued callback through dispatchSuccess or dispatchFailure. initialize must run
 * first, since it sets the activity, cache directory, state and latch that the other methods read.
 * After a successful load, openDefaultTab loads the index-0 tab's URL into an off-screen DWebView,
 * whose requests are served from or added to the shared web resource cache.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.stepaward.business.test.WebResourceCache;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.CommonCachedExecutors;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * 预先请求首页 tab 信息，缓存结果并通知等待的回调；
 * 可在后台 WebView 中预加载默认 tab 的页面。
 */
public class MainTabLoader {

	/**
	 * Values for state: idle after initialize, loading once loadTabs starts, then loaded or failed
	 * according to the fetch result.
	 */
	public static final int STATE_IDLE = 0;
	public static final int STATE_LOADING = 1;
	public static final int STATE_LOADED = 2;
	public static final int STATE_FAILED = 3;


	/**
	 * Callbacks queued by requestTabs while a load is running; every access synchronizes on the
	 * list itself, and each dispatch empties it so a later dispatch does not notify them again.
	 */
	private static final List<IResponse<List<MainTabBean>>> callbacks = new ArrayList<>();

	/**
	 * Volatile so a state written by the fetch callback is seen without locking by requestTabs on
	 * other threads.
	 */
	private static volatile int state = MainTabLoader.STATE_IDLE;

	/**
	 * Last successfully fetched list; null until a load succeeds, and set back to null by
	 * initialize.
	 */
	private static List<MainTabBean> tabs;
	private static DWebView webView;
	private static AppCompatActivity activity;

	private static InterstitialCacheModel tabCache;

	/**
	 * Created with a count of two by initialize; each dispatchSuccess counts it down once and
	 * starts a background wait of up to three seconds on it.
	 */
	private static CountDownLatch latch;

	/**
	 * Branches on state. Loaded with a list answers at once on the caller's thread. Loading queues
	 * the callback for the pending dispatch. Idle or failed starts a separate fetch that reports
	 * straight to this callback and does not touch state, tabs or the queue.
	 */
	public static void requestTabs(IResponse<List<MainTabBean>> callback) {
		if (state == STATE_LOADED && tabs != null) {
			LogUtils.logi(StringCipher.decode(""),
					StringCipher.decode(""));
			callback.onSuccess(tabs);
		} else if (state == STATE_LOADING) {
			LogUtils.logi(StringCipher.decode(""),
					StringCipher.decode(""));
			synchronized (callbacks) {
				callbacks.add(callback);
			}
		} else {
			LogUtils.logw(StringCipher.decode(""),
					StringCipher.decode(""));
			TabFetcher.fetch(callback);
		}
	}

	/**
	 * Must run before loadTabs, loadWebView or openDefaultTab, which read the activity and latch
	 * set here; calling it again resets state to idle and drops the stored list but keeps any
	 * queued callbacks.
	 */
	public static void initialize(AppCompatActivity activity) {
		MainTabLoader.activity = activity;
		WebResourceCache.instance.initCacheDir();
		MainTabLoader.state = STATE_IDLE;
		MainTabLoader.tabs = null;
		tabCache = new InterstitialCacheModel(activity);
		latch = new CountDownLatch(2);
	}

	public static void cleanUp() {
	}

	/**
	 * Sets loading before the fetch starts so requestTabs calls that arrive in the meantime are
	 * queued; the cache write uses the application context taken here rather than the activity.
	 */
	public static void loadTabs() {
		state = STATE_LOADING;

		final Context context = activity.getApplicationContext();

		TabFetcher.fetch(new IResponse<List<MainTabBean>>() {
			@Override
			public void onFailure(String errorCode, String errorMsg) {
				LogUtils.logw(StringCipher.decode(""),
						StringCipher.decode("") + errorCode +
								StringCipher.decode("") + errorMsg);

				// State changes before dispatch, so a callback that calls requestTabs again sees
				// failed and starts a new fetch instead of being queued.
				state = STATE_FAILED;
				MainTabLoader.dispatchFailure(errorCode, errorMsg);
			}

			@Override
			public void onSuccess(List<MainTabBean> data) {
				LogUtils.logi(StringCipher.decode(""),
						StringCipher.decode(""));
				// State and list are set before dispatch so callbacks that call requestTabs get
				// the stored list at once; the JSON cache write runs on another thread.
				state = STATE_LOADED;
				tabs = data;
				CommonCachedExecutors.runInThread(() -> new InterstitialCacheModel(context).saveCache(JSON.toJSONString(data)));
				MainTabLoader.onTabsLoaded(data);
			}
		});
	}

	/**
	 * Callbacks run while the list lock is held, so clearCallbacks on another thread waits until
	 * every queued callback has been notified.
	 */
	private static void dispatchSuccess(List<MainTabBean> data) {
		synchronized (callbacks) {
			if (callbacks.size() > 0) {
				for (IResponse<List<MainTabBean>> callback : callbacks) {
					callback.onSuccess(data);
				}
				callbacks.clear();
			}
		}
		CommonCachedExecutors.runInThread(() -> {
			try {
				latch.await(3L, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		});
		latch.countDown();
	}

	/**
	 * Same fan-out as dispatchSuccess but with the error pair, and it leaves the latch alone.
	 */
	private static void dispatchFailure(String errorCode, String errorMsg) {
		synchronized (callbacks) {
			if (callbacks.size() > 0) {
				for (IResponse<List<MainTabBean>> callback : callbacks) {
					callback.onFailure(errorCode, errorMsg);
				}

				callbacks.clear();
			}
		}
	}

	/**
	 * Sets the field to null after destroy, so repeated calls do nothing.
	 */
	public static void destroyWebView() {
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
	}

	/**
	 * Returns early if the activity is destroyed or finishing, since the DWebView is built on it.
	 * Both header values are JSON strings taken from the ad core's common header and parameters; a
	 * JSONException skips the entries after the failing put, but the page still loads.
	 */
	private static void loadWebView(String url) {
		if (activity.isDestroyed() || activity.isFinishing()) {
			LogUtils.logw(StringCipher.decode(""),
					StringCipher.decode(""));
			return;
		}
		JSONObject params = new JSONObject();
		Map<String, String> headers = new HashMap<>();
		JSONObject pheadJson = NetSeverUtils.getPheadJson(AdCoreHelper.getPhead());
		try {
			params.put(StringCipher.decode(""), pheadJson);
			headers.put(StringCipher.decode(""), pheadJson.toString());
			params.put(StringCipher.decode(""), AdCoreHelper.getParams());
			headers.put(StringCipher.decode(""), AdCoreHelper.getParams().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		webView = new DWebView(activity);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
				LogUtils.logd(StringCipher.decode(""),
						StringCipher.decode("") + url);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				LogUtils.logi(StringCipher.decode(""),
						StringCipher.decode("") + request.getUrl() + " " + error.getErrorCode()
								+ StringCipher.decode("") + error.getDescription());
			}

			@Override
			public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
				super.onReceivedHttpError(view, request, errorResponse);
				LogUtils.logi(StringCipher.decode(""),
						StringCipher.decode("") + request.getUrl());
			}

			@Nullable
			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
				final String requestUrl = request.getUrl().toString();
				LogUtils.logd(StringCipher.decode(""),
						StringCipher.decode("") + request.getUrl());
				final WebResourceCache cache = WebResourceCache.instance;
				if (cache.isBlocked(requestUrl)) {
					LogUtils.logd(StringCipher.decode(""),
							StringCipher.decode("") + requestUrl);
					if (cache.isDownloaded(requestUrl)) {
						LogUtils.logd(StringCipher.decode(""),
								StringCipher.decode("") + requestUrl);
						return cache.getCachedResponse(requestUrl);
					} else {
						LogUtils.logd(StringCipher.decode(""),
								StringCipher.decode("") + requestUrl);
						cache.startDownload(requestUrl);
					}
				}
				return super.shouldInterceptRequest(view, request);
			}
		});
		webView.loadUrl(url, headers);
		SensorsDataAutoTrackHelper.loadUrl2(webView, url, headers);
	}

	/**
	 * Package-level entry point that forwards a loaded list to the queued callbacks.
	 */
	static void onTabsLoaded(List<MainTabBean> tabs) {
		dispatchSuccess(tabs);
	}

	/**
	 * Discards queued callbacks without calling them, so they never receive the pending result.
	 */
	public static void clearCallbacks() {
		LogUtils.logw(StringCipher.decode(""),
				StringCipher.decode(""));
		synchronized (callbacks) {
			callbacks.clear();
		}
	}

	/**
	 * Requires tabs to hold a loaded list. Only the first tab with index 0 is loaded, and nothing
	 * happens if no tab has that index. The WebView work is posted to the UI thread because
	 * Android WebViews must be created and used there.
	 */
	public static void openDefaultTab() {
		for (MainTabBean tab : tabs) {
			if (tab.getIndex() == 0) {
				final String url = tab.getUrl();
				LogUtils.logi(StringCipher.decode(""),
						StringCipher.decode("") + url);
				ThreadUtils.runInUIThread(() -> loadWebView(url));
				return;
			}
		}
	}

}
