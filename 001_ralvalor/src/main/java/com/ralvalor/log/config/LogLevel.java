/*
 * Lists the log levels; each level's text is its constant name.
 */
package com.ralvalor.log.config;

/**
 * 日志级别，getDesc() 是写入日志文件的级别文字
 */
public enum LogLevel {

    VERBOSE, DEBUG, INFO, WARN, ERROR;

    public String getDesc() {
        return name();
    }
}
