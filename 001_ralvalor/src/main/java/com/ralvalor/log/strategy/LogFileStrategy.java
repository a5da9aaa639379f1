package com.ralvalor.log.strategy;

import com.ralvalor.log.config.Config;

import java.io.File;
import java.io.IOException;

/**
 * 日志输出文件的存储位置策略
 */
public interface LogFileStrategy {
    /**
     * 日志文件的outputFile策略实现
     */
    File outputFile(Config config) throws IOException;
}
