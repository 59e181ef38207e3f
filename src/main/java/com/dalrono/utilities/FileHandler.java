package com.dalrono.utilities;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Gives the application's internal resources as files on disk.
 */
public class FileHandler {

    /**
     * getInternalURL : the path of a file that holds the classpath resource path. A resource
     * inside the jar is copied to a temporary file, since a jar entry has no file of its own.
     *
     * @param path String : the resource, such as /data/help/ABOUT.html.
     * @return String the file's path, or path itself, where no file is, if the resource is
     * missing.
     */
    public String getInternalURL(String path){
        URL url = getClass().getResource(path);
        if (url == null){
            return path;
        }
        try {
            if (url.getProtocol().equals("file")){
                return new File(url.toURI()).getPath();
            }
            Path file = Files.createTempFile("verbes-", "-" + new File(path).getName());
            file.toFile().deleteOnExit();
            try (InputStream in = url.openStream()) {
                Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
            }
            return file.toString();
        } catch (IOException | URISyntaxException ex) {
            LogToFile.log(ex, "info", "Can't copy internal resource " + path);
            return path;
        }
    }
}
