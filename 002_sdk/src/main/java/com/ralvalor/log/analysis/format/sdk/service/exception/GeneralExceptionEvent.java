/*
 * Builds an Exception-type LogEvent for the given service, stores the exception text under the
 * Exception key and returns the event as a string from LogParser.WrapLogStr.
 */
package com.ralvalor.log.analysis.format.sdk.service.exception;

import com.ralvalor.log.analysis.format.sdk.common.LogParser;
import com.ralvalor.log.analysis.format.sdk.model.LogEvent;
import com.ralvalor.log.analysis.format.sdk.service.EventCreater;

public class GeneralExceptionEvent {
	
	/**
	 * @Description :通用异常消息
	 * @param Service 异常服务标识
	 * @param Exception 异常信息
	 * @return 字符串化的日志事件
	 */
	public static String CreateGeneralExceptionEvent(String Service,String Exception){
		LogEvent event = EventCreater.createExceptionEvent();
		
		event.setS(Service);
		event.setValue("Exception", Exception);
		
		return LogParser.WrapLogStr(event);
	}
}
