/*
 * Offers static logging through one SLF4J logger named after DSLogUtils, plus factories for
 * loggers by class or name. Verbose maps to trace, and fatal to error since SLF4J has no fatal
 * level.
 */
package de.valvono.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DSLogUtils {
    private static final Logger mLogger = LoggerFactory.getLogger(DSLogUtils.class);

    public static void logDebug(String log) {
        mLogger.debug(log);
    }
    public static void logError(String log) {
        mLogger.error(log);
    }
    public static void logInfo(String log) {
        mLogger.info(log);
    }
    public static void logVerbose(String log) {
        mLogger.trace(log);
    }
    public static void logWarn(String log) {
        mLogger.warn(log);
    }
    public static void logFatal(String log) {
        mLogger.error(log);
    }
    public static void logException(Throwable exception) {
        mLogger.error("Got CPP EXCEPTION", exception);
    }

    /**
     * Only the simple name is used, so same-named classes in different packages share a logger.
     */
    public static Logger getLogger(Class clazz) {
        return getLogger(clazz.getSimpleName());
    }

    public static Logger getLogger(String className) {
        return LoggerFactory.getLogger(className);
    }
}
