/*
 * Contract for log managers: build a Config from a Builder and supply a LogFileStrategy.
 */
package com.ralvalor.log.manager;

import com.ralvalor.log.config.Config;
import com.ralvalor.log.strategy.LogFileStrategy;

public interface IManager {


    Config buildConfig(Config.Builder builder);
    // 构造器模式定义config需注意灵活性

    LogFileStrategy strategy();
}
