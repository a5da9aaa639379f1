/*
 * Packs the log directory tree into a zip archive on request. config points the Config at the zip
 * subdirectory with a .zip suffix and creates that directory. exportZipLog then has
 * ZipFileStrategy build the archive and returns its path. Call config before exportZipLog or
 * getPath.
 */
package com.ralvalor.log.manager;

import com.ralvalor.log.config.Config;
import com.ralvalor.log.config.ILogConfig;
import com.ralvalor.log.strategy.LogFileStrategy;
import com.ralvalor.log.strategy.ZipFileStrategy;
import com.ralvalor.log.util.LogFileUtils;

import java.io.IOException;

public class ZipManager implements ILogConfig {
    LogFileStrategy strategy;
    Config config;
    final String subDir = "zip";
    final String suffix = ".zip";

    public LogFileStrategy strategy() {
        if (strategy == null) {
            strategy = new ZipFileStrategy();
        }
        return strategy;
    }

    public String exportZipLog() throws IOException {
        // Each call rebuilds the archive from scratch, because the strategy deletes any earlier
        // file at the zip path.
        return strategy().outputFile(config).getPath();
    }

    @Override
    public void config(Config.Builder builder) {
        builder.setSubDirPath(subDir);
        builder.setSuffix(suffix);
        config = builder.build();
        LogFileUtils.makeDirectory(config.getAbsSubDirPath());
    }

    @Override
    public String getPath() {
        return config.getAbsSubDirPath();
    }


    public static ZipManager getInstance() {
        return ZipManagerHolder.instance;
    }

    static class ZipManagerHolder {
        static ZipManager instance = new ZipManager();
    }

    private ZipManager() {
    }
}
