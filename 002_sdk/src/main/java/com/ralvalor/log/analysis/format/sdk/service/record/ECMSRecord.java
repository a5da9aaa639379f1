/*
 * Builds audit records for the ECMS service. createEvent returns a Record event with S set to
 * ECMS. Each public method adds AID, a Describe label equal to its own name and its extra fields,
 * then returns the string from LogParser.WrapLogStr. Each call makes a new event, so no state is
 * kept between calls. The first six methods set the same keys and labels as the matching AMSRecord
 * methods, so records from the two classes differ only in S.
 */
package com.ralvalor.log.analysis.format.sdk.service.record;

import com.ralvalor.log.analysis.format.sdk.common.LogParser;
import com.ralvalor.log.analysis.format.sdk.model.LogEvent;
import com.ralvalor.log.analysis.format.sdk.service.EventCreater;

public class ECMSRecord {
	
	/**
	 * Every ECMS record starts from this method, which is why no public method sets S.
	 */
	private static LogEvent createEvent(){
		LogEvent event = EventCreater.createRecordEvent();
		event.setS("ECMS");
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

	// 变更用户
	public static String ChangeUser(String AID, String User, String ChangeInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangeUser");
		event.setValue("User", User);
		event.setValue("ChangeInfo", ChangeInfo);
		return LogParser.WrapLogStr(event);
	}

	// 绑定证件卡
	public static String BindingCard(String AID, String User, String Card, String USBKey) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "BindingCard");
		event.setValue("User", User);
		event.setValue("Card", Card);
		event.setValue("USBKey", USBKey);
		return LogParser.WrapLogStr(event);
	}

	// 设置集团信息
	public static String SettingCGInfo(String AID, String CG, String SettingInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "SettingCGInfo");
		// SettingCGInfo stores its text under SettingInfo, while ChangeCGInfo uses ChangeInfo for
		// the same CG key. Keep the two detail keys apart when reading these records.
		event.setValue("CG", CG);
		event.setValue("SettingInfo", SettingInfo);
		return LogParser.WrapLogStr(event);
	}

	// 变更集团信息
	public static String ChangeCGInfo(String AID, String CG, String ChangeInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangeCGInfo");
		event.setValue("CG", CG);
		event.setValue("ChangeInfo", ChangeInfo);
		return LogParser.WrapLogStr(event);
	}

	// 变更管理员信息
	public static String ChangeAdminInfo(String AID, String BAID, String ChangeInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangeAdminInfo");
		// BAID is set as its own key next to AID, so the record carries both ids.
		event.setValue("BAID", BAID);
		event.setValue("ChangeInfo", ChangeInfo);
		return LogParser.WrapLogStr(event);
	}

	// 变更网关
	public static String ChangeGateway(String AID, String Gateway, String ChangeInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangeGateway");
		// ChangeGateway and ChangeGatewaySetting share the Gateway key but use different detail
		// keys: ChangeInfo here and SettingInfo there.
		event.setValue("Gateway", Gateway);
		event.setValue("ChangeInfo", ChangeInfo);
		return LogParser.WrapLogStr(event);
	}

	// 变更网关设置
	public static String ChangeGatewaySetting(String AID, String Gateway, String SettingInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangeGatewaySetting");
		event.setValue("Gateway", Gateway);
		event.setValue("SettingInfo", SettingInfo);
		return LogParser.WrapLogStr(event);
	}

	// 操作网关
	public static String GatewayOperation(String AID, String Gateway, String Action) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "GatewayOperation");
		event.setValue("Gateway", Gateway);
		// GatewayOperation stores its detail under Action instead of ChangeInfo or SettingInfo.
		event.setValue("Action", Action);
		return LogParser.WrapLogStr(event);
	}

	// 变更系统配置
	public static String ChangeSysConfig(String AID, String ChangeInfo) {
		LogEvent event = createEvent();
		event.setValue("AID", AID);
		event.setValue("Describe", "ChangeSysConfig");
		// ChangeSysConfig names no target, so only AID, Describe and ChangeInfo are set.
		event.setValue("ChangeInfo", ChangeInfo);
		return LogParser.WrapLogStr(event);
	}
}
