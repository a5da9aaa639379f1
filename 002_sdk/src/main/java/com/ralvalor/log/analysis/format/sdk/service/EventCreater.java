/*
 * Builds new LogEvent objects that have only the E type set, to Record, Exception or Performance.
 * Callers then set S and the values.
 */
package com.ralvalor.log.analysis.format.sdk.service;

import com.ralvalor.log.analysis.format.sdk.model.LogEvent;

public class EventCreater {
	
	public static LogEvent createRecordEvent(){
		LogEvent event = new LogEvent();
		event.setE("Record");
		return event;
	}
	
	public static LogEvent createExceptionEvent(){
		LogEvent event = new LogEvent();
		event.setE("Exception");
		return event;
	}
	
	public static LogEvent createPerformanceEvent(){
		LogEvent event = new LogEvent();
		event.setE("Performance");
		return event;
	}
}
