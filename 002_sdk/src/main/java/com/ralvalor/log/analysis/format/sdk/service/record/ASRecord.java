/*
 * Builds audit records for the AS service, keyed by UID rather than AID. Each method gets a Record
 * event with S set to AS from createEvent, adds UID, a Describe label equal to its own name and,
 * where given, a Reason, then returns the LogParser string.
 */
package com.ralvalor.log.analysis.format.sdk.service.record;

import com.ralvalor.log.analysis.format.sdk.common.LogParser;
import com.ralvalor.log.analysis.format.sdk.model.LogEvent;
import com.ralvalor.log.analysis.format.sdk.service.EventCreater;

public  class ASRecord {

	private static LogEvent createEvent(){
		LogEvent event = EventCreater.createRecordEvent();
		event.setS("AS");
		return event;
	}
	
	//票据校验失败
	public static String TicketCheckFailed(String UID,String Reason) {
		LogEvent event = createEvent();
		event.setValue("UID", UID);
		event.setValue("Describe", "TicketCheckFailed");
		// TicketCheckFailed and Logout both carry a Reason, while Login does not.
		event.setValue("Reason", Reason);
		return LogParser.WrapLogStr(event);
	}
	//登录
	public static String Login(String UID) {
		LogEvent event = createEvent();
		event.setValue("UID", UID);
		event.setValue("Describe", "Login");
		return LogParser.WrapLogStr(event);
	}
	//退出
	public static String Logout(String UID,String Reason) {
		LogEvent event = createEvent();
		event.setValue("UID", UID);
		event.setValue("Describe", "Logout");
		event.setValue("Reason", Reason);
		return LogParser.WrapLogStr(event);
	}
	
}
