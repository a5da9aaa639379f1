/*
 * Base manager whose buildConfig simply calls build on the given Config.Builder; subclasses still
 * supply strategy().
 */
package com.ralvalor.log;

import com.ralvalor.log.config.Config;
import com.ralvalor.log.manager.IManager;

/**
 * 抽象化构造器模式
 */
public abstract class AbsManager implements IManager{

    @Override
    public Config buildConfig(Config.Builder builder) {
        return builder.build();
    }
}
