/*
 * Turns LogEvent objects into log strings through the static codec and then LogFilter.wrap, and
 * turns strings back into LogEvent objects by running those steps in reverse order.
 */
package com.ralvalor.log.analysis.format.sdk.common;

import com.ralvalor.log.analysis.format.sdk.model.LogEvent;

public class LogParser {
	
	private static LogCodec codec = new JsonCodec();
	
	public static LogEvent parseEvent(String logLine){
		LogEvent event = null;
		String eventStr = LogFilter.parse(logLine);
		// When LogFilter.parse returns null, decoding is skipped and the method returns null.
		if(eventStr != null){
			event = codec.DeCode(eventStr);
		}
		return event;
	}
	
	public static String WrapLogStr(LogEvent event){
		return LogFilter.wrap(codec.Codec(event));
	}
}
