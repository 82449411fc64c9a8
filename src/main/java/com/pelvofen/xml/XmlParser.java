package com.pelvofen.xml;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads an XML resource into a list: one map of attribute names to values for each element that
 * has attributes, in document order.
 */
public class XmlParser {
	public static ArrayList parse(Context context, int xmlRes) {
		ArrayList list = new ArrayList();
		XmlResourceParser parser = context.getResources().getXml(xmlRes);
		try {
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && parser.getAttributeCount() > 0) {
					Map map = new HashMap();
					for (int i = 0; i < parser.getAttributeCount(); i++)
						map.put(parser.getAttributeName(i), parser.getAttributeValue(i));
					list.add(map);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			parser.close();
		}
		return list;
	}
}
