/*
 * Builds KEYS records. createEvent returns a Record event with S set to KEYS. Each method sets
 * UID, a Describe label equal to its own name and the Type value, with UpdateKey also adding
 * Reason, then returns the string from LogParser.WrapLogStr.
 */
package com.ralvalor.log.analysis.format.sdk.service.record;

import com.ralvalor.log.analysis.format.sdk.common.LogParser;
import com.ralvalor.log.analysis.format.sdk.model.LogEvent;
import com.ralvalor.log.analysis.format.sdk.service.EventCreater;

public class KEYSRecord {

	private static LogEvent createEvent() {
		LogEvent event = EventCreater.createRecordEvent();
		event.setS("KEYS");
		return event;
	}

	// 点击查询授权信息
	public static String QueryKey(String UID, String Type) {
		LogEvent event = createEvent();
		event.setValue("UID", UID);
		event.setValue("Describe", "QueryKey");
		event.setValue("Type", Type);
		return LogParser.WrapLogStr(event);
	}

	// 上传文件
	public static String UploadKey(String UID, String Type) {
		LogEvent event = createEvent();
		event.setValue("UID", UID);
		event.setValue("Describe", "UploadKey");
		// QueryKey and UploadKey set the same keys and differ only in their Describe label.
		event.setValue("Type", Type);
		return LogParser.WrapLogStr(event);
	}

	// 修改授权信息
	public static String UpdateKey(String UID, String Type, String Reason) {
		LogEvent event = createEvent();
		event.setValue("UID", UID);
		event.setValue("Describe", "UpdateKey");
		event.setValue("Type", Type);
		// UpdateKey is the only method here that records a Reason.
		event.setValue("Reason", Reason);
		return LogParser.WrapLogStr(event);
	}
}
