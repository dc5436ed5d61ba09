/*
 * Converts JSON text into nested HashMap and ArrayList trees and back, and formats those trees as
 * indented text. prettyPrint parses text through parseMap, toMap and toList into plain
 * collections, then renders them with formatMap and formatList. toJsonString goes the other way
 * through toJsonObject and toJsonArray. Errors are printed and turned into an empty result instead
 * of being thrown.
 */
package com.zaltano.princessmakeup.classes.login;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConverter {

	/**
	 * Writes each element on its own line, one tab deeper than prefix, and recurses into nested
	 * maps and lists. Strings are quoted without escaping, and other values are written with their
	 * toString. An empty list still gives separate opening and closing bracket lines.
	 */
	private String formatList(String prefix, ArrayList list) {
		StringBuffer sb = new StringBuffer();
		sb.append("[\n");
		String prefixNew = prefix + "\t";
		for (int i = 0; i < list.size(); i++) {
			Object o = list.get(i);
			if (i > 0) {
				sb.append(",\n");
			}
			sb.append(prefixNew);
			if (o instanceof HashMap) {
				sb.append(formatMap(prefixNew, (HashMap) o));
			} else if (o instanceof ArrayList) {
				sb.append(formatList(prefixNew, (ArrayList) o));
			} else if (o instanceof String) {
				sb.append('\"').append(o).append('\"');
			} else {
				sb.append(o);
			}
		}
		sb.append('\n').append(prefix).append(']');
		return sb.toString();
	}

	/**
	 * Uses the same layout as formatList, but writes each entry as a quoted key, a colon and its
	 * value. Entry order follows HashMap iteration, so it need not match the input order.
	 */
	private String formatMap(String prefix, HashMap map) {
		StringBuffer sb = new StringBuffer();
		sb.append("{\n");
		String prefixNew = prefix + "\t";
		int i = 0;
		Iterator iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
			if (i > 0) {
				sb.append(",\n");
			}
			sb.append(prefixNew);
			// Keys must be Strings; the maps built by toMap always have String keys.
			sb.append('\"').append((String) entry.getKey()).append("\":");
			Object o = entry.getValue();
			if (o instanceof HashMap) {
				sb.append(formatMap(prefixNew, (HashMap) o));
			} else if (o instanceof ArrayList) {
				sb.append(formatList(prefixNew, (ArrayList) o));
			} else if (o instanceof String) {
				sb.append('\"').append(o).append('\"');
			} else {
				sb.append(o);
			}
			i++;
		}
		sb.append('\n').append(prefix).append('}');
		return sb.toString();
	}

	/**
	 * Nested JSONObjects become HashMaps and nested JSONArrays become ArrayLists. All other
	 * values, including JSONObject.NULL, are added unchanged.
	 */
	private ArrayList toList(JSONArray array) {
		ArrayList list = new ArrayList();
		Object value;
		for (int i = 0, n = array.length(); i < n; i++) {
			value = array.opt(i);
			if (value instanceof JSONObject) {
				value = toMap((JSONObject) value);
			} else {
				if (value instanceof JSONArray) {
					value = toList((JSONArray) value);
				}
			}
			list.add(value);
		}
		return list;
	}

	/**
	 * Entries whose value is JSON null are dropped, so {"a":null,"b":1} becomes a map holding only
	 * b.
	 */
	private HashMap toMap(JSONObject jsonObject) {
		HashMap map = new HashMap();
		String key;
		Iterator iterator = jsonObject.keys();
		while (iterator.hasNext()) {
			key = (String) iterator.next();
			Object value = jsonObject.opt(key);
			if (JSONObject.NULL.equals(value)) {
				value = null;
			}
			if (value != null) {
				if (value instanceof JSONObject) {
					value = toMap((JSONObject) value);
				} else if (value instanceof JSONArray) {
					value = toList((JSONArray) value);
				}
				map.put(key, value);
			}
		}
		return map;
	}

	private JSONArray toJsonArray(ArrayList list) throws JSONException {
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < list.size(); i++) {
			Object value = list.get(i);
			if (value instanceof HashMap) {
				value = toJsonObject((HashMap) value);
			} else {
				if (value instanceof ArrayList) {
					value = toJsonArray((ArrayList) value);
				}
			}
			jsonArray.put(value);
		}
		return jsonArray;
	}

	/**
	 * Any parse failure yields an empty map. This includes text that is neither an object nor a
	 * bracketed array, and null content.
	 */
	private HashMap parseMap(String content) {
		HashMap map;
		try {
			// a top-level array is wrapped into an object so it can be parsed as one
			if (content.startsWith("[") && content.endsWith("]")) {
				content = "{\"fakelist\":" + content + "}";
			}
			JSONObject jsonObject = new JSONObject(content);
			map = toMap(jsonObject);
		} catch (Throwable t) {
			t.printStackTrace();
			map = new HashMap();
		}
		return map;
	}

	/**
	 * Values other than maps and lists go to JSONObject.put unchanged; a null value makes put
	 * remove that key.
	 */
	private JSONObject toJsonObject(HashMap map) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
			java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
			// keys containing "source" are left out of the output
			if (((String) entry.getKey()).contains("source")) {
				continue;
			}
			Object value = entry.getValue();
			if (value instanceof HashMap) {
				value = toJsonObject((HashMap) value);
			} else if (value instanceof ArrayList) {
				value = toJsonArray((ArrayList) value);
			}
			jsonObject.put((String) entry.getKey(), value);
		}

		return jsonObject;
	}

	/**
	 * A top-level array comes out nested under the fakelist key, because parseMap wraps it before
	 * parsing.
	 */
	public final String prettyPrint(String content) {
		try {
			HashMap values = parseMap(content);
			content = formatMap("", values);
		} catch (Throwable t) {
			t.printStackTrace();
			content = "";
		}

		return content;
	}

	/**
	 * Any exception thrown while building the object is printed and gives an empty string.
	 */
	public final String toJsonString(HashMap map) {
		String json;
		try {
			final JSONObject jObject = toJsonObject(map);
			json = jObject.toString();
		} catch (Throwable t) {
			t.printStackTrace();
			json = "";
		}
		return json;
	}
}
