/*
 * Builds Friend records. createEvent returns a Record event with S set to Friend. Each method sets
 * UID, a Describe label equal to its own name and BUID, with SetFriendRemark also adding Remark,
 * then returns the string from LogParser.WrapLogStr.
 */
package com.ralvalor.log.analysis.format.sdk.service.record;

import com.ralvalor.log.analysis.format.sdk.common.LogParser;
import com.ralvalor.log.analysis.format.sdk.model.LogEvent;
import com.ralvalor.log.analysis.format.sdk.service.EventCreater;

public class FriendRecord {
	
	private static LogEvent createEvent(){
		LogEvent event = EventCreater.createRecordEvent();
		event.setS("Friend");
		return event;
	}
	
	// 添加好友
	public static String Addfriend(String UID, String BUID) {
		LogEvent event = createEvent();
		event.setValue("UID", UID);
		// The label is Addfriend with a lowercase f, unlike AcceptFriend and DeleteFriend, so any
		// match on the label must use this exact text.
		event.setValue("Describe", "Addfriend");
		event.setValue("BUID", BUID);
		return LogParser.WrapLogStr(event);
	}

	// 接受好友请求
	public static String AcceptFriend(String UID, String BUID) {
		LogEvent event = createEvent();
		event.setValue("UID", UID);
		event.setValue("Describe", "AcceptFriend");
		event.setValue("BUID", BUID);
		return LogParser.WrapLogStr(event);
	}

	// 删除好友
	public static String DeleteFriend(String UID, String BUID) {
		LogEvent event = createEvent();
		event.setValue("UID", UID);
		event.setValue("Describe", "DeleteFriend");
		event.setValue("BUID", BUID);
		return LogParser.WrapLogStr(event);
	}

	// 设置好友备注名称
	public static String SetFriendRemark(String UID, String BUID,String Remark) {
		LogEvent event = createEvent();
		event.setValue("UID", UID);
		event.setValue("Describe", "SetFriendRemark");
		event.setValue("BUID", BUID);
		// Remark is the only field here beyond the two user ids.
		event.setValue("Remark", Remark);
		return LogParser.WrapLogStr(event);
	}
}
