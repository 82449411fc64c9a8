package com.pelvofen.util;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the clickable regions of a picture from an xml resource: each <region id name points>,
 * where points are "x,y" pairs given as fractions of the picture's width and height.
 */
public class XmlRegionParser {
	/** A polygon of the picture that stands for the body part id/name. */
	public static class Region {
		public int id;
		public String name;
		float[] points;

		/** Whether the point (fractions of the picture) lies inside the polygon. */
		public boolean contains(float x, float y) {
			boolean in = false;
			for (int i = 0, j = points.length - 2; i < points.length; j = i, i += 2) {
				float xi = points[i], yi = points[i + 1], xj = points[j], yj = points[j + 1];
				if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi)
					in = !in;
			}
			return in;
		}
	}

	public static ArrayList parse(Context context, int xmlId) {
		ArrayList regions = new ArrayList();
		XmlResourceParser parser = context.getResources().getXml(xmlId);
		try {
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type != XmlPullParser.START_TAG || !"region".equals(parser.getName()))
					continue;
				Region region = new Region();
				region.id = parser.getAttributeIntValue(null, "id", 0);
				region.name = parser.getAttributeValue(null, "name");
				String[] pairs = parser.getAttributeValue(null, "points").trim().split("[\\s,]+");
				region.points = new float[pairs.length];
				for (int i = 0; i < pairs.length; i++)
					region.points[i] = Float.parseFloat(pairs[i]);
				regions.add(region);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			parser.close();
		}
		return regions;
	}
}
