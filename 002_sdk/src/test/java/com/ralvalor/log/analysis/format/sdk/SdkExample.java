/*
 * Prints the lines from two record factories and the exception factory. It then puts a timestamp,
 * level and tag header in front of the SetFriendRemark line and parses it back, printing its kind,
 * service and value map.
 */
package com.ralvalor.log.analysis.format.sdk;

import com.ralvalor.log.analysis.format.sdk.common.LogParser;
import com.ralvalor.log.analysis.format.sdk.model.LogEvent;
import com.ralvalor.log.analysis.format.sdk.service.exception.GeneralExceptionEvent;
import com.ralvalor.log.analysis.format.sdk.service.record.FriendRecord;
import com.ralvalor.log.analysis.format.sdk.service.record.KEYSRecord;

/**
 * Example: writes two record lines and an exception line, then parses one back.
 */
public class SdkExample {

	public static void main(String[] args) {
		String[] lines = {
				KEYSRecord.QueryKey("user01", "license"),
				FriendRecord.SetFriendRemark("user01", "user02", "Bob"),
				GeneralExceptionEvent.CreateGeneralExceptionEvent("KEYS", "upload failed"),
		};
		for (String line : lines) {
			System.out.println(line);
		}
		// lines[1] is the SetFriendRemark line, and the header in front of it mimics how it would
		// sit in a log file.
		LogEvent event = LogParser.parseEvent("2026-12-17 10:00:00.000 INFO tag:audit content:" + lines[1]);
		System.out.println("parsed: E=" + event.getE() + " S=" + event.getS() + " values=" + event.getValues());
	}
}
