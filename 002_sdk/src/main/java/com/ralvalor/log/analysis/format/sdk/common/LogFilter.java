package com.ralvalor.log.analysis.format.sdk.common;

/**
 * Marks an encoded event inside a log line, so that it can be found again among other log text.
 */
public class LogFilter {

	static final String MARKER = "@LogEvent@";

	public static String wrap(String encoded) {
		return MARKER + encoded;
	}

	public static String parse(String logLine) {
		if (logLine == null) {
			return null;
		}
		int start = logLine.indexOf(MARKER);
		if (start < 0) {
			return null;
		}
		String encoded = logLine.substring(start + MARKER.length()).trim();
		return encoded.isEmpty() ? null : encoded;
	}
}
