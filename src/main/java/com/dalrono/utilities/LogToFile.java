package com.dalrono.utilities;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

/**
 * Appends the application's errors to verbes.log in the user's home folder.
 */
public class LogToFile {

    /**
     * log : appends a record to the log file: time, level, message and the exception with its
     * stack trace.
     *
     * @param ex Exception : the exception to record.
     * @param level String : a java.util.logging level name, such as "severe" or "info".
     * @param message String : what the program was doing.
     */
    public static void log(Exception ex, String level, String message){
        LogRecord record = new LogRecord(Level.parse(level.toUpperCase()), message);
        record.setLoggerName("Verbes");
        record.setThrown(ex);
        String text = new SimpleFormatter().format(record);
        Path file = Paths.get(System.getProperty("user.home"), "verbes.log");
        try {
            Files.writeString(file, text, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException ioe) {
            // The log can't be written: the record goes to the console instead.
            System.err.print(text);
        }
    }
}
