/*
 * Adapter for the front page's banner gallery that repeats the FrontPageActivity.bannerImages
 * pictures, which lets the gallery keep advancing.
 */
package zj.health.nbyy.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The banner pictures, repeated without end so that the gallery keeps turning one way.
 */
class BannerAdapter extends BaseAdapter {
	private final FrontPageActivity activity;

	BannerAdapter(FrontPageActivity activity) {
		this.activity = activity;
	}

	public int getCount() {
		// With Integer.MAX_VALUE rows the gallery almost never reaches an end, and every position
		// wraps onto a real picture.
		return Integer.MAX_VALUE;
	}

	public Object getItem(int position) {
		// Positions wrap by modulo over bannerCount: with 3 pictures, position 7 shows picture 1.
		// A bannerCount of zero throws ArithmeticException.
		return FrontPageActivity.bannerImages[position % activity.bannerCount];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled ImageView when one is given, otherwise builds one.
		ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		view.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		view.setImageDrawable(FrontPageActivity.bannerImages[position % activity.bannerCount]);
		return view;
	}
}
