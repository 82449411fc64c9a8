package zj.health.nbyy.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

import zj.health.nbyy.ui.info.InformationActivity;
import zj.health.nbyy.util.MessageUtil;

/**
 * Sends API requests off the UI thread and hands each reply to the hooks on the UI thread: the
 * whole envelope to handleResponse/onResponse, return_params to onDataLoaded/onPageLoaded/
 * onListResponse when return_code is 0, otherwise -1 (no reply) or 9999 (server text) to onMessage.
 */
public abstract class AbsRequestActivity extends BaseActivity {
	public static final int DEFAULT_CODE = 1000;
	/** The code of the pages after the first: screens take DEFAULT_CODE as the first load. */
	public static final int NEXT_PAGE_CODE = 1002;

	protected Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			onMessage(msg.what, msg);
		}
	};

	private String pageApi;
	private JSONObject pageParams;
	private int pageCode = DEFAULT_CODE;
	protected int page;
	protected boolean pageLoading;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	public void request(String api, JSONObject params) {
		request(api, params, DEFAULT_CODE);
	}

	public void request(int mode, String api, JSONObject params, int requestCode) {
		request(api, params, requestCode);
	}

	public void request(final String api, final JSONObject params, final int requestCode) {
		post(api, params, requestCode, 0);
	}

	public void requestList(String api, JSONObject params) {
		sendRequest(5, api, params);
	}

	public void sendRequest(int mode, String api, JSONObject params) {
		pageApi = api;
		pageParams = params == null ? new JSONObject() : params;
		pageCode = DEFAULT_CODE;
		page = 0;
		pageLoading = false;
		requestPage(1);
	}

	/** Asks for the page after the last one loaded, unless a page is on its way. */
	public void requestNextPage() {
		requestPage(page + 1);
	}

	protected void requestPage(int number) {
		if (pageApi == null || pageLoading)
			return;
		pageLoading = true;
		try {
			pageParams.put(pageParams.has("page_no") ? "page_no" : "pageNo", number);
		} catch (Exception e) {
		}
		post(pageApi, pageParams, number == 1 ? pageCode : NEXT_PAGE_CODE, number);
	}

	public void resetPaging() {
		page = 0;
		pageLoading = false;
	}

	private void post(final String api, final JSONObject params, final int code, final int pageNo) {
		final String session = InformationActivity.sessionId;
		new Thread(new Runnable() {
			public void run() {
				final JSONObject reply = MessageUtil.post(AbsRequestActivity.this, api, params, session);
				runOnUiThread(new Runnable() {
					public void run() {
						deliver(reply, params, code, pageNo);
					}
				});
			}
		}).start();
	}

	final void deliver(JSONObject reply, JSONObject params, int code, int pageNo) {
		if (pageNo > 0) {
			pageLoading = false;
			page = pageNo;
		}
		JSONObject envelope = reply == null ? new JSONObject() : reply;
		JSONObject inner = envelope.optJSONObject("return_params");
		boolean ok = reply != null && envelope.optInt("return_code", -1) == 0 && inner != null;
		if (pageNo > 0) {
			boolean last = !ok || isLastPage(inner, params, pageNo);
			onResponse(envelope, code, pageNo, last);
			if (ok) {
				onPageLoaded(inner, code, pageNo, !last);
				onListResponse(inner, code, pageNo, last);
			}
		} else {
			handleResponse(envelope, code);
			if (ok)
				onDataLoaded(inner, code);
		}
		if (!ok) {
			Message msg = handler.obtainMessage(reply == null ? -1 : 9999);
			msg.obj = reply == null ? "网络连接失败" : (inner != null && inner.has("retInfo")
					? inner.optString("retInfo") : envelope.optString("return_msg", "服务器错误"));
			handler.sendMessage(msg);
		}
	}

	/** A page is the last when the server's total is reached, or when it holds less than a page. */
	static boolean isLastPage(JSONObject inner, JSONObject params, int pageNo) {
		long size = params.optInt("pageSize", params.optInt("page_size", 10));
		if (inner.has("total"))
			return size * pageNo >= inner.optLong("total");
		for (Iterator<String> keys = inner.keys(); keys.hasNext();) {
			JSONArray list = inner.optJSONArray(keys.next());
			if (list != null)
				return list.length() < size;
		}
		return true;
	}

	/** Single reply, the whole envelope. */
	public void handleResponse(JSONObject response, int requestCode) {
	}

	/** Single reply, return_params only, when return_code is 0. */
	public void onDataLoaded(JSONObject returnParams, int requestCode) {
	}

	/** Paged reply, the whole envelope. */
	public void onResponse(JSONObject response, int requestCode, int page, boolean lastPage) {
	}

	/** Paged reply, return_params only; hasMore is true while pages remain. */
	public void onPageLoaded(JSONObject returnParams, int requestCode, int page, boolean hasMore) {
	}

	/** Paged reply for list screens, return_params only; lastPage is true on the last page. */
	public void onListResponse(JSONObject returnParams, int requestCode, int page, boolean lastPage) {
	}

	/** -1: no reply; 9999: the server's message in msg.obj. */
	public void onMessage(int what, Message msg) {
	}
}
