package com.dalrono.utilities;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.swing.JLabel;

/**
 * A label shown as a link: a click opens an http address in the browser, a mail address as a new
 * mail, or a page of the application's data in the browser.
 */
public class JLabelLink extends JLabel {

    private final String url, text;

    /**
     * JLabelLink : a label that opens url when it is clicked.
     *
     * @param url String : an http address, a mail address, or the path of a resource under /data.
     * @param text String : the text shown, or the mail's subject when url is a mail address,
     * which is then shown instead.
     */
    public JLabelLink(String url, String text){
        super(isMail(url) ? url : text);
        this.url = url;
        this.text = text;
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e){
                open();
            }
        });
    }

    private static boolean isMail(String url){
        return !url.startsWith("http") && url.contains("@");
    }

    /**
     * Opens the link through the desktop. A failure is logged and nothing else happens.
     */
    private void open(){
        try {
            if (url.startsWith("http")){
                Desktop.getDesktop().browse(new URI(url));
            } else if (isMail(url)){
                String subject = URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
                Desktop.getDesktop().mail(new URI("mailto:" + url + "?subject=" + subject));
            } else {
                Desktop.getDesktop().browse(new File(new FileHandler().getInternalURL(url)).toURI());
            }
        } catch (IOException | URISyntaxException | UnsupportedOperationException ex) {
            LogToFile.log(ex, "info", "Can't open link " + url);
        }
    }
}
