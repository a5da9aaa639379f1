/*
 * Contract for log managers that take a Config.Builder and report their storage path, plus numeric
 * levels that rise from VERBOSE (1) to ERROR (5).
 */
package com.ralvalor.log.config;

/**
 * 日志输出接口，所有输入操作都需要按照这个规范来定义
 */
public interface ILogConfig<T extends Config.Builder> {

    int VERBOSE = 1;

    int INFO = 2;

    int DEBUG = 3;

    int WARN = 4;

    int ERROR = 5;

    /**
     * V has the same value as DEBUG, which is 3.
     */
    int V = DEBUG;

    /**
     * 配置日志模块模块
     */
    void config(T builder);

    /**
     * 获取日志的存放位置
     */
    String getPath();

}
