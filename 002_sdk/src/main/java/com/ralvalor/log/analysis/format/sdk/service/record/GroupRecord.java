/*
 * Builds Group records. createEvent returns a Record event with S set to Group. Each method sets
 * UID, GID, a Describe label equal to its own name and any extra values, then returns the string
 * from LogParser.WrapLogStr. Member lists are passed as List<String> under the UIDs key and handed
 * to setValue as given.
 */
package com.ralvalor.log.analysis.format.sdk.service.record;

import com.ralvalor.log.analysis.format.sdk.common.LogParser;
import com.ralvalor.log.analysis.format.sdk.model.LogEvent;
import com.ralvalor.log.analysis.format.sdk.service.EventCreater;

import java.util.List;

public class GroupRecord {

	private static LogEvent createEvent() {
		LogEvent event = EventCreater.createRecordEvent();
		event.setS("Group");
		return event;
	}

	// 创建群
	public static String CreateGroup(String UID, String GID, String GName, List<String> UIDs) {
		LogEvent event = createEvent();
		event.setValue("UID", UID);
		event.setValue("GID", GID);
		// Here GID is set before Describe, as in AddGroupMember and RemoveGroupMember. The other
		// methods set GID after Describe.
		event.setValue("Describe", "CreateGroup");
		event.setValue("GName", GName);
		event.setValue("UIDs", UIDs);
		return LogParser.WrapLogStr(event);
	}

	// 删除群
	public static String DeleteGroup(String UID, String GID) {
		LogEvent event = createEvent();
		event.setValue("UID", UID);
		event.setValue("Describe", "DeleteGroup");
		event.setValue("GID", GID);
		return LogParser.WrapLogStr(event);
	}

	// 修改群昵称
	public static String ChangeGroupNickname(String UID, String GID, String Old_Name, String New_Name) {
		LogEvent event = createEvent();
		event.setValue("UID", UID);
		event.setValue("Describe", "ChangeGroupNickname");
		event.setValue("GID", GID);
		event.setValue("Old_Name", Old_Name);
		// Both the old and the new name are stored, so a single record shows the full rename.
		event.setValue("New_Name", New_Name);
		return LogParser.WrapLogStr(event);
	}

	// 修改群头像
	public static String ChangeGroupAvatar(String UID, String GID) {
		LogEvent event = createEvent();
		event.setValue("UID", UID);
		event.setValue("Describe", "ChangeGroupAvatar");
		event.setValue("GID", GID);
		return LogParser.WrapLogStr(event);
	}

	// 添加群成员
	public static String AddGroupMember(String GID, String UID, List<String> UIDs) {
		LogEvent event = createEvent();
		// AddGroupMember and RemoveGroupMember take GID first and UID second, the reverse of the
		// other methods, but they still set UID before GID.
		event.setValue("UID", UID);
		event.setValue("GID", GID);
		event.setValue("Describe", "AddGroupMember");
		event.setValue("UIDs", UIDs);
		return LogParser.WrapLogStr(event);
	}

	// 删除群成员
	public static String RemoveGroupMember(String GID, String UID, List<String> UIDs) {
		LogEvent event = createEvent();
		event.setValue("UID", UID);
		event.setValue("GID", GID);
		event.setValue("Describe", "RemoveGroupMember");
		event.setValue("UIDs", UIDs);
		return LogParser.WrapLogStr(event);
	}

	// 退出群
	public static String QuitGroup(String UID, String GID) {
		LogEvent event = createEvent();
		event.setValue("UID", UID);
		event.setValue("Describe", "QuitGroup");
		event.setValue("GID", GID);
		return LogParser.WrapLogStr(event);
	}

}
