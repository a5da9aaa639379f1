package com.ralvalor.log.analysis.format.sdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One audit-log event: its kind E (Record, Exception, Performance), its service S and its values,
 * kept in the order they were set.
 */
public class LogEvent {

	private String E;
	private String S;
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public String getE() {
		return E;
	}

	public void setE(String e) {
		E = e;
	}

	public String getS() {
		return S;
	}

	public void setS(String s) {
		S = s;
	}

	public Object getValue(String key) {
		return values.get(key);
	}

	public void setValue(String key, Object value) {
		values.put(key, value);
	}

	public Map<String, Object> getValues() {
		return values;
	}
}
