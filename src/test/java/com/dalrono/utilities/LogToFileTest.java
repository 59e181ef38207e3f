/*
 * Points user.home at a fresh temporary folder so that LogToFile writes verbes.log there, logs two
 * exceptions at different levels, and checks that both records, with their level names, exception
 * texts and a stack frame, were appended to the file.
 */
package com.dalrono.utilities;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class LogToFileTest {

    @Test
    public void appendsRecordsWithTheirStackTrace() throws Exception {
        String home = System.getProperty("user.home");
        Path dir = Files.createTempDirectory("home");
        System.setProperty("user.home", dir.toString());
        try {
            LogToFile.log(new IOException("first"), "severe", "Can't insert HTML while printing Verb");
            LogToFile.log(new IOException("second"), "info", "Can't display internalURL in JTextPane.");
        } finally {
            // Restored in finally so that a failing log call doesn't leave user.home pointing at
            // the temporary folder for later tests.
            System.setProperty("user.home", home);
        }
        String log = Files.readString(dir.resolve("verbes.log"));
        assertTrue(log.contains("SEVERE: Can't insert HTML while printing Verb"));
        assertTrue(log.contains("java.io.IOException: first"));
        // The exceptions are created in this method, so this frame appears only if the stack trace
        // was written.
        assertTrue(log.contains("at com.dalrono.utilities.LogToFileTest"));
        assertTrue(log.contains("INFO: Can't display internalURL in JTextPane."));
        assertTrue(log.contains("java.io.IOException: second"));
    }
}
