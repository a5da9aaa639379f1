/*
 * Fixed set of log settings built from Builder, which collects a context, root path, subdirectory,
 * suffix and crash flag. The constructor copies the builder's fields once, replacing an empty root
 * path with the package name. The derived paths nest in order: root, then root plus subdirectory,
 * then that directory plus "zip" and the suffix. Changes made to a builder after build do not
 * reach Configs already built.
 */
package com.ralvalor.log.config;

import android.content.Context;

import java.io.File;

/**
 * 日志模块配置文件，包括配置所需参数。
 * 如：存储路径、是否收集crash
 */

public class Config {

    /** 日志文件根目录 */
    private String rootPath;
    /** 日志文件子目录 */
    private String subDirPath;
    /** 日志文件后缀 */
    private String suffix;
    /** 是否收集crash */
    private boolean collectCrash;
    /** 上下文环境 */
    private Context context;

    private Config(Builder builder){

        context = builder.context;

        rootPath = builder.rootPath;

        // Both a null and an empty root path fall back to the package name. This needs a non-null
        // context, since the fallback calls it.
        if (rootPath == null || rootPath.length() <= 0){

            rootPath = context.getPackageName();
        }

        subDirPath = builder.subDirPath;

        suffix = builder.suffix;

        collectCrash = builder.collectCrash;
    }

    public String getSuffix(){
        return  suffix;
    }

    public String getRootPath(){
        return rootPath;
    }

    public String getAbsSubDirPath(){
        // This joins the root and subdirectory with the platform separator, for example "/a" and
        // "logs" give "/a/logs".
        return  getRootPath() + File.separator + subDirPath;
    }

    public String getZipAbsPath(){
        // The name is "zip" followed by the suffix. For example, root "/a", subdirectory "logs"
        // and suffix ".log" give "/a/logs/zip.log".
        return getAbsSubDirPath() + File.separator + "zip" + suffix;
    }

    public boolean isCollectCrash(){ return collectCrash;}

    public Context getContext() {
        return context;
    }

    /**
     * 日志模块配置器
     */
    public static class Builder{

        String rootPath;
        String subDirPath;
        Context context;
        String suffix;
        boolean collectCrash;

        /**
         * 创建配置器，所需要的context来自于app的上下文。
         */
        public Builder(Context context){

            this.context = context;
        }

        /**
         * 设置日志跟路径，若未设置，将会使用包名作为日志根路径
         */
        public Builder setRootPath(String rootPath){
            this.rootPath = rootPath;
            return this;
        }

        /**
         * 设置日志子目录路径
         */
        public Builder setSubDirPath(String subDirPath){
            this.subDirPath = subDirPath;
            return  this;
        }

        /**
         * 设置日志后缀
         */
        public Builder setSuffix(String suffix){

            this.suffix = suffix;
            return this;
        }

        public Builder enableCollectCrash(boolean collectCrash){

            this.collectCrash = collectCrash;

            return this;
        }


        public Context getContext() {
            return this.context;
        }

        public Config build(){

            // Each call returns a new Config with the builder's current values.
            return new Config(this);
        }

    }
}
