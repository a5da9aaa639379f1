package com.ralvalor.log.analysis.format.sdk.common;

import com.ralvalor.log.analysis.format.sdk.model.LogEvent;

/**
 * Turns a LogEvent into text and back.
 */
public interface LogCodec {

	LogEvent DeCode(String eventStr);

	String Codec(LogEvent event);
}
