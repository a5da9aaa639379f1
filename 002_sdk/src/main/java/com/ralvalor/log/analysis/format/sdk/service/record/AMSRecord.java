/*
 * Builds audit records for the AMS service. Each public method gets a Record-type event from
 * createEvent, which sets S to AMS. The method then sets AID, a Describe label equal to its own
 * name, and its extra fields, and returns the string from LogParser.WrapLogStr. Each call makes a
 * new event, so calls share no state and can come in any order. The Describe label is a separate
 * string literal, so renaming a method leaves its label unchanged and editing the literal changes
 * the text in the record.
 */
package com.ralvalor.log.analysis.format.sdk.service.record;

import com.ralvalor.log.analysis.format.sdk.common.LogParser;
import com.ralvalor.log.analysis.format.sdk.model.LogEvent;
import com.ralvalor.log.analysis.format.sdk.service.EventCreater;

public  class AMSRecord {

	/**
	 * Every AMS record starts from this method, which is why no public method sets S itself.
	 */
	private static LogEvent createEvent(){
		LogEvent event = EventCreater.createRecordEvent();
		event.setS("AMS");
		return event;
	}
	
    //登录
	public static String Login(String AID) {
		LogEvent event = createEvent();
		// Login carries only AID and Describe, which makes it the smallest AMS record.
		event.setValue("AID", AID);
		event.setValue("Describe", "Login");
		return LogParser.WrapLogStr(event);
	}
	//退出
	public static String Logout(String AID,String Reason){
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "Logout");
		// Reason is passed to setValue exactly as the caller gave it.
		event.setValue("Reason", Reason);
		return LogParser.WrapLogStr(event);
	}
	//修改密码
	public static String ChangePwd(String AID) {
		LogEvent event = createEvent();
		// As with Login, only AID and Describe are set, so no password data goes into the record.
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangePwd");
		return LogParser.WrapLogStr(event);
	}
	//变更角色
	public static String ChangeRole(String AID,String Role,String ChangeInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangeRole");
		// Role names the target and ChangeInfo holds the change text. ChangeUser, ChangeDict and
		// ChangeClient use the same target-plus-ChangeInfo shape, each with its own target key.
		event.setValue("Role", Role);
		event.setValue("ChangeInfo", ChangeInfo);
		return LogParser.WrapLogStr(event);
	}
	//变更用户
	public static String ChangeUser(String AID,String User,String ChangeInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangeUser");
		event.setValue("User", User);
		event.setValue("ChangeInfo", ChangeInfo);
		return LogParser.WrapLogStr(event);
	}
	//绑定证件卡
	public static String BindingCard(String AID,String User,String Card,String USBKey) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "BindingCard");
		event.setValue("User", User);
		event.setValue("Card", Card);
		// User, Card and USBKey are set in that order after Describe, so this record has three
		// keys beyond AID.
		event.setValue("USBKey", USBKey);
		return LogParser.WrapLogStr(event);
	}
	//变更数据字典
	public static String ChangeDict(String AID,String Dict,String ChangeInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangeDict");
		event.setValue("Dict", Dict);
		event.setValue("ChangeInfo", ChangeInfo);
		return LogParser.WrapLogStr(event);
	}
	//变更客户端配置信息
	public static String ChangeClient(String AID,String Client,String ChangeInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangeClient");
		event.setValue("Client", Client);
		event.setValue("ChangeInfo", ChangeInfo);
		return LogParser.WrapLogStr(event);
	}
	//变更客户端帐号
	public static String ChangeClientAccount(String AID,String Client,String Account,String ChangeInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangeClientAccount");
		event.setValue("Client", Client);
		event.setValue("Account", Account);
		event.setValue("ChangeInfo", ChangeInfo);
		return LogParser.WrapLogStr(event);
	}
	//启用用户
	public static String StartUser(String AID,String User) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "StartUser");
		// StartUser and EndUser differ only in this Describe label. Both store the user under
		// User.
		event.setValue("User", User);
		return LogParser.WrapLogStr(event);
	}
	//停用用户
	public static String EndUser(String AID,String User) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "EndUser");
		event.setValue("User", User);
		return LogParser.WrapLogStr(event);
	}
	//导入资产
	public static String AssetImport(String AID,String Asset) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "AssetImport");
		event.setValue("Asset", Asset);
		return LogParser.WrapLogStr(event);
	}
	//变更CE
	public static String ChangeCE(String AID,String Dev) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangeCE");
		// The device goes under the key Dev, the same key that GenerateAccount and
		// ChangeDEVAccount use.
		event.setValue("Dev", Dev);
		return LogParser.WrapLogStr(event);
	}
	//芯片激活
	public static String ChipActivation(String AID,String Chip) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChipActivation");
		event.setValue("Chip", Chip);
		return LogParser.WrapLogStr(event);
	}
	//生成羲和账号
	public static String GenerateAccount(String AID,String UID,String Dev) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "GenerateAccount");
		// UID is set as its own key next to AID, so the record carries both identifiers.
		event.setValue("UID", UID);
		event.setValue("Dev", Dev);
		return LogParser.WrapLogStr(event);
	}
	//变更设备羲和账号
	public static String ChangeDEVAccount(String AID,String UID,String ChangeInfo,String Dev) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangeDEVAccount");
		event.setValue("UID", UID);
		// In this method ChangeInfo comes before the last field, Dev, in both parameter order and
		// set order.
		event.setValue("ChangeInfo", ChangeInfo);
		event.setValue("Dev", Dev);
		return LogParser.WrapLogStr(event);
	}


}
