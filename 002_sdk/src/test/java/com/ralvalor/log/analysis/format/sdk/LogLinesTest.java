/*
 * Round-trips each kind of event line through LogParser.parseEvent. Record, exception and
 * performance factory methods build the lines, and the tests read E, S and named values back out
 * of the parsed LogEvent, including from a line behind log-file prefix text.
 */
package com.ralvalor.log.analysis.format.sdk;

import com.ralvalor.log.analysis.format.sdk.common.LogParser;
import com.ralvalor.log.analysis.format.sdk.model.LogEvent;
import com.ralvalor.log.analysis.format.sdk.service.exception.GeneralExceptionEvent;
import com.ralvalor.log.analysis.format.sdk.service.performance.GeneralPerformanceEvent;
import com.ralvalor.log.analysis.format.sdk.service.record.AMSRecord;
import com.ralvalor.log.analysis.format.sdk.service.record.GroupRecord;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LogLinesTest {

	@Test
	public void recordLinesCarryServiceDescribeAndKeys() {
		// Logout stores its name under Describe, its first argument under AID and its second under
		// Reason.
		LogEvent logout = LogParser.parseEvent(AMSRecord.Logout("admin", "timeout"));
		assertEquals("Record", logout.getE());
		assertEquals("AMS", logout.getS());
		assertEquals("Logout", logout.getValue("Describe"));
		assertEquals("admin", logout.getValue("AID"));
		assertEquals("timeout", logout.getValue("Reason"));

		LogEvent group = LogParser.parseEvent(GroupRecord.CreateGroup("u1", "g1", "team", Arrays.asList("u2", "u3")));
		assertEquals("Group", group.getS());
		assertEquals("CreateGroup", group.getValue("Describe"));
		assertEquals("team", group.getValue("GName"));
		// List.equals compares elements, so the parsed list matches Arrays.asList whatever List
		// class the parser builds.
		assertEquals(Arrays.asList("u2", "u3"), group.getValue("UIDs"));
	}

	@Test
	public void exceptionLine() {
		LogEvent event = LogParser.parseEvent(GeneralExceptionEvent.CreateGeneralExceptionEvent("EMM", "NullPointerException"));
		assertEquals("Exception", event.getE());
		assertEquals("EMM", event.getS());
		assertEquals("NullPointerException", event.getValue("Exception"));
	}

	@Test
	public void performanceCostComesBackWhole() {
		LogEvent event = LogParser.parseEvent(GeneralPerformanceEvent.CreateGeneralPerformanceEvent("AS", "Login", 1234L));
		assertEquals("Performance", event.getE());
		assertEquals("Login", event.getValue("Method"));
		// The expected value is 1234L because assertEquals on objects would fail if the parsed
		// Cost were an Integer 1234 rather than a Long.
		assertEquals(1234L, event.getValue("Cost"));
	}

	@Test
	public void parseFindsEventBehindLogPrefixAndNullWithoutOne() {
		String line = "2026-12-17 10:00:00.000   123 1 INFO tag:audit content:" + AMSRecord.Login("admin");
		assertEquals("admin", LogParser.parseEvent(line).getValue("AID"));
		// Text with no encoded event after the prefix yields null rather than an exception.
		assertNull(LogParser.parseEvent("2026-12-17 10:00:00.000   123 1 INFO tag:audit content:hello"));
	}
}
