package zj.health.nbyy.ui;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import zj.health.nbyy.R;

/**
 * A paged list: the first page sets the list up (initList, bindList), each page refreshes it, and
 * the "more" footer or a scroll to the end asks for the next page while setLoadMore(true) holds.
 */
public abstract class AbsListActivity extends AbsCommonActivity {
	protected ListView listView;
	protected List items;
	protected BaseAdapter adapter;
	private TextView footer;
	private boolean loadMore;

	protected abstract BaseAdapter createAdapter();

	public void initList(Activity activity, List list, ListView view) {
		items = list;
		listView = view;
	}

	/** Adds the "more" footer and the adapter, and listens for the end of the list. */
	public void bindList() {
		if (footer == null) {
			footer = new TextView(this);
			footer.setText(R.string.load_more);
			footer.setPadding(0, 30, 0, 30);
			footer.setGravity(android.view.Gravity.CENTER);
			footer.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					footer.setText(R.string.loading);
					onLoadMore();
				}
			});
		}
		if (loadMore && listView.getFooterViewsCount() == 0)
			listView.addFooterView(footer);
		adapter = createAdapter();
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				if (loadMore && !pageLoading && total > 0 && first + visible >= total)
					onLoadMore();
			}
		});
	}

	public void refreshList(List list) {
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	public void setLoadMore(boolean more) {
		loadMore = more;
		if (listView == null || footer == null)
			return;
		if (more && listView.getFooterViewsCount() == 0)
			listView.addFooterView(footer);
		else if (!more)
			listView.removeFooterView(footer);
	}

	public boolean isLoadMore() {
		return loadMore;
	}

	/** The end of the list was reached while more pages remain. */
	protected void onLoadMore() {
		requestNextPage();
	}

	/** A refresh was asked for: the paging starts over. */
	protected void onRefresh() {
		resetPaging();
	}

	public void loadPage(int number) {
		pageLoading = false;
		requestPage(number);
	}

	@Override
	public void onMessage(int what, Message msg) {
		if (what == 1 && footer != null)
			footer.setText(R.string.load_more);
	}
}
