/*
 * Builds audit records for the EMM service. createEvent returns a Record event with S set to EMM.
 * Each public method sets AID, a Describe label equal to its own name and its extra fields, then
 * returns the string from LogParser.WrapLogStr. Each call starts from a new event, so calls share
 * no state. Device ids go under the key DEV here, while AMSRecord uses Dev, so the two classes
 * write different key strings for devices.
 */
package com.ralvalor.log.analysis.format.sdk.service.record;

import com.ralvalor.log.analysis.format.sdk.common.LogParser;
import com.ralvalor.log.analysis.format.sdk.model.LogEvent;
import com.ralvalor.log.analysis.format.sdk.service.EventCreater;

public class EMMRecord {

	/**
	 * Every EMM record starts from this method, so no public method sets S itself.
	 */
	private static LogEvent createEvent() {
		LogEvent event = EventCreater.createRecordEvent();
		event.setS("EMM");
		return event;
	}

	// 登录
	public static String Login(String AID) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "Login");
		return LogParser.WrapLogStr(event);
	}

	// 退出
	public static String Logout(String AID, String Reason) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "Logout");
		event.setValue("Reason", Reason);
		return LogParser.WrapLogStr(event);
	}

	// 修改密码
	public static String ChangePwd(String AID) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangePwd");
		return LogParser.WrapLogStr(event);
	}

	// 变更角色
	public static String ChangeRole(String AID, String Role, String ChangeInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangeRole");
		event.setValue("Role", Role);
		event.setValue("ChangeInfo", ChangeInfo);
		return LogParser.WrapLogStr(event);
	}

	// 变更管理员
	public static String ChangeAdmin(String AID, String BAID, String ChangeInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		// This record sets the same keys as ECMSRecord.ChangeAdminInfo, but its Describe label is
		// ChangeAdmin.
		event.setValue("Describe", "ChangeAdmin");
		event.setValue("BAID", BAID);
		event.setValue("ChangeInfo", ChangeInfo);
		return LogParser.WrapLogStr(event);
	}

	// 绑定证件卡
	public static String BindingCard(String AID, String UserType, String User, String Card, String USBKey) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "BindingCard");
		// UserType is set ahead of User, so this BindingCard has one more key than the AMS and
		// ECMS versions.
		event.setValue("UserType", UserType);
		event.setValue("User", User);
		event.setValue("Card", Card);
		event.setValue("USBKey", USBKey);
		return LogParser.WrapLogStr(event);
	}

	// 变更EMM人员信息
	public static String ChangeUser(String AID, String User, String ChangeInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangeUser");
		event.setValue("User", User);
		event.setValue("ChangeInfo", ChangeInfo);
		return LogParser.WrapLogStr(event);
	}

	// 用户绑定卡
	public static String UserBindingCard(String AID, String User, String UID, String DEV) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "UserBindingCard");
		event.setValue("User", User);
		event.setValue("UID", UID);
		// UserBindingCard and UserUnbindingCard set the same keys, User, UID and DEV, and differ
		// only in their Describe label.
		event.setValue("DEV", DEV);
		return LogParser.WrapLogStr(event);
	}

	// 用户解绑卡
	public static String UserUnbindingCard(String AID, String User, String UID, String DEV) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "UserUnbindingCard");
		event.setValue("User", User);
		event.setValue("UID", UID);
		event.setValue("DEV", DEV);
		return LogParser.WrapLogStr(event);
	}

	// 变更部门
	public static String ChangeDepartment(String AID, String Department, String ChangeInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangeDepartment");
		event.setValue("Department", Department);
		event.setValue("ChangeInfo", ChangeInfo);
		return LogParser.WrapLogStr(event);
	}

	// 变更设备策略
	public static String ChangeDevPolicy(String AID, String ChangeInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangeDevPolicy");
		// ChangeDevPolicy and ChangePolicy each carry only ChangeInfo beyond AID, so their
		// Describe labels are the only way to tell them apart.
		event.setValue("ChangeInfo", ChangeInfo);
		return LogParser.WrapLogStr(event);
	}

	// 设备控制
	public static String DevControl(String AID, String DEV, String ManagementInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "DevControl");
		event.setValue("DEV", DEV);
		// The detail text goes under ManagementInfo, a key that no other method in this class
		// uses.
		event.setValue("ManagementInfo", ManagementInfo);
		return LogParser.WrapLogStr(event);
	}

	// 策略变更
	public static String ChangePolicy(String AID, String ChangeInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangePolicy");
		event.setValue("ChangeInfo", ChangeInfo);
		return LogParser.WrapLogStr(event);
	}

	// 维护策略
	public static String MaintainPolicy(String AID, String Policy, String User, String DEV) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "MaintainPolicy");
		event.setValue("Policy", Policy);
		event.setValue("User", User);
		// MaintainPolicy links a Policy to both a User and a DEV in one record.
		event.setValue("DEV", DEV);
		return LogParser.WrapLogStr(event);
	}

}
