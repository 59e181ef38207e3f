/*
 * Builds a fixed-size About window with three link labels above a read-only HTML pane that shows a
 * help page bundled with the application. The constructor sets the link targets first, because
 * initComponents passes them to the label constructors. It loads the page only after
 * initComponents has created the pane. Closing the window disposes only this frame.
 */
package com.dalrono.verbes;

import com.dalrono.utilities.FileHandler;
import com.dalrono.utilities.JLabelLink;
import com.dalrono.utilities.LogToFile;

import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class AboutGui extends JFrame {

    /**
     * Package-private and assigned only in the constructor, before initComponents reads them.
     */
    String website, urlLicenses, mail, subject;
    private JLabel jLabel1, jLabel2, jLabel3;

    private JScrollPane jScrollPane2;
    private JTextPane jTextPane1;

    public AboutGui() {
        setIconImage(new ImageIcon(getClass().getResource("/data/images/verbes.png")).getImage());

        website = "http://www.verbes.example/";
        mail = "contact@verbes.example";
        subject = "Verbes";
        urlLicenses = "/data/help/LICENSES.html";

        initComponents();

        // The resource path is resolved through FileHandler and wrapped as a File so it can become
        // a URL for setPage; if loading fails the error is logged at info level and the pane stays
        // empty.
        String url = new FileHandler().getInternalURL("/data/help/ABOUT.html");
        File file = new File(url);
        try {
            jTextPane1.setPage(file.toURI().toURL());
        } catch (IOException ex) {
            LogToFile.log(ex, "info", "Can't display internalURL in JTextPane.");
        }

    }

    private void initComponents() {

        // Each label gets a target and a second string; for the mail label that second string is
        // the subject.
        jLabel1 = new JLabelLink(website, website);
        jLabel2 = new JLabelLink(mail, subject);
        jLabel3 = new JLabelLink(urlLicenses, "Licenses");
        jScrollPane2 = new javax.swing.JScrollPane();
        jTextPane1 = new javax.swing.JTextPane();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("About Verbes");
        setLocationByPlatform(true);
        setResizable(false);

        jLabel1.setIcon(new ImageIcon(getClass().getResource("/data/images/world.png")));
        jLabel2.setIcon(new ImageIcon(getClass().getResource("/data/images/email.png")));
        jLabel3.setIcon(new ImageIcon(getClass().getResource("/data/images/script.png")));

        // The pane is made read-only and given the HTML content type here, and the constructor
        // fills it afterwards with setPage.
        jTextPane1.setEditable(false);
        jTextPane1.setContentType("text/html");
        jScrollPane2.setViewportView(jTextPane1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // All four components share one column between container gaps; jLabel1's preferred width
        // of 559 is the widest request, so it sets the column width and the other labels stretch
        // to match.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane2)
                    .addComponent(jLabel1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 559, Short.MAX_VALUE)
                    .addComponent(jLabel2, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel3, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Rows stack from the top: labels at preferred heights of 17, 19 and 24, then the scroll
        // pane fixed at 326, so the help page scrolls inside an area of constant height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 24, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 326, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // pack sizes the non-resizable frame from these preferred sizes; centring must come after
        // it because it depends on the final size.
        pack();
        setLocationRelativeTo(null);
    }
}
