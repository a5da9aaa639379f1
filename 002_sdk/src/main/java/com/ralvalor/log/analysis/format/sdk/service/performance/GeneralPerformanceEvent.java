/*
 * Builds a Performance-type LogEvent with the service as S and the Method and Cost values, then
 * returns it as a string from LogParser.WrapLogStr.
 */
package com.ralvalor.log.analysis.format.sdk.service.performance;

import com.ralvalor.log.analysis.format.sdk.common.LogParser;
import com.ralvalor.log.analysis.format.sdk.model.LogEvent;
import com.ralvalor.log.analysis.format.sdk.service.EventCreater;

public class GeneralPerformanceEvent {
	
	/**
	 * @Description :通用性能事件
	 * @return 字符串化的日志事件
	 */
	public static String CreateGeneralPerformanceEvent(String Service,String Method,long Cost){
		LogEvent event = EventCreater.createPerformanceEvent();
		
		event.setS(Service);
		event.setValue("Method", Method);
		// Cost is passed as a long, while the other values here are strings.
		event.setValue("Cost", Cost);
		
		return LogParser.WrapLogStr(event);
	}
}
