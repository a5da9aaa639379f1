package com.ralvalor.log.strategy;

import com.ralvalor.log.config.Config;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One file a day in the config's subdirectory, for example normal/2026-12-17.log.
 */
public class DefaultStrategy implements LogFileStrategy {

    @Override
    public File outputFile(Config config) {
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return new File(config.getAbsSubDirPath(), date + config.getSuffix());
    }
}
