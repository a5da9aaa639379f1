/*
 * Encodes a LogEvent as a Gson JsonObject and back. Codec adds E and S, then passes each stored
 * value through toJson. DeCode walks the parsed entries, sending E and S to their setters and
 * every other key to setValue according to its JSON type.
 */
package com.ralvalor.log.analysis.format.sdk.common;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.ralvalor.log.analysis.format.sdk.model.LogEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One flat JSON object per event: "E" and "S" first, then the values in the order they were set.
 * Numbers decode as long, arrays as List of String.
 */
public class JsonCodec implements LogCodec {

	private static final String KIND = "E";
	private static final String SERVICE = "S";

	@Override
	public LogEvent DeCode(String eventStr) {
		// Malformed text, or JSON that is not an object, makes Gson throw here instead of
		// returning an event.
		JsonObject json = JsonParser.parseString(eventStr).getAsJsonObject();
		LogEvent event = new LogEvent();
		for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
			String key = entry.getKey();
			JsonElement value = entry.getValue();
			if (KIND.equals(key)) {
				event.setE(value.getAsString());
			} else if (SERVICE.equals(key)) {
				event.setS(value.getAsString());
			} else if (value.isJsonArray()) {
				List<String> list = new ArrayList<String>();
				for (JsonElement item : value.getAsJsonArray()) {
					// Array items other than null become their string form, so an array [3]
					// decodes as a list holding "3".
					list.add(item.isJsonNull() ? null : item.getAsString());
				}
				event.setValue(key, list);
			} else if (value.isJsonNull()) {
				event.setValue(key, null);
			} else if (value.getAsJsonPrimitive().isNumber()) {
				event.setValue(key, value.getAsLong());
			} else {
				event.setValue(key, value.getAsString());
			}
		}
		return event;
	}

	@Override
	public String Codec(LogEvent event) {
		JsonObject json = new JsonObject();
		json.addProperty(KIND, event.getE());
		json.addProperty(SERVICE, event.getS());
		for (Map.Entry<String, Object> entry : event.getValues().entrySet()) {
			json.add(entry.getKey(), toJson(entry.getValue()));
		}
		return json.toString();
	}

	private static JsonElement toJson(Object value) {
		if (value instanceof List) {
			JsonArray array = new JsonArray();
			for (Object item : (List<?>) value) {
				// List elements are written as strings, so a List of Integer [1, 2] becomes ["1",
				// "2"].
				array.add(item == null ? null : String.valueOf(item));
			}
			return array;
		}
		if (value instanceof Number) {
			return new JsonPrimitive((Number) value);
		}
		// A null value reaches JsonObject.add as null, which Gson stores as JSON null and DeCode
		// reads back as null. Other objects, such as Boolean true, turn into the string "true".
		return value == null ? null : new JsonPrimitive(String.valueOf(value));
	}
}
