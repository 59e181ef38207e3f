/*
 * Builds an AboutGui on the event thread, walks its whole component tree, checks the label texts
 * in order, then waits for its text pane to show the about page before disposing the window.
 */
package com.dalrono.verbes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Needs a display: run under Xvfb. */
public class AboutGuiTest {

    /**
     * Depth first, adding each component before its children, so labels are listed in tree order,
     * which the exact list comparison below depends on.
     */
    private static void collect(Container container, List<Component> found){
        for (Component c : container.getComponents()){
            found.add(c);
            if (c instanceof Container){
                collect((Container) c, found);
            }
        }
    }

    @Test
    public void showsLinksAndAboutPage() throws Exception {
        AboutGui[] about = new AboutGui[1];
        // The one-element array carries the window out of the lambda, which can't assign a local
        // variable; invokeAndWait returns only after it is built.
        SwingUtilities.invokeAndWait(() -> about[0] = new AboutGui());
        List<Component> found = new ArrayList<>();
        collect(about[0].getContentPane(), found);
        List<String> labels = new ArrayList<>();
        JTextPane page = null;
        for (Component c : found){
            if (c instanceof JLabel){
                labels.add(((JLabel) c).getText());
            } else if (c instanceof JTextPane){
                page = (JTextPane) c;
            }
        }
        // JLabelLink shows a mail address itself rather than its subject text, so the address is
        // expected here.
        assertEquals(List.of("http://www.verbes.example/", "contact@verbes.example", "Licenses"), labels);
        // The page loads in the background.
        String text = "";
        // Polls up to 50 times at 100 ms, about five seconds, and the assertion below then reports
        // whatever text was loaded.
        for (int i=0; i<50 && !text.contains("conjugation of French verbs"); i++){
            Thread.sleep(100);
            text = page.getDocument().getText(0, page.getDocument().getLength());
        }
        assertTrue(text, text.contains("conjugation of French verbs"));
        SwingUtilities.invokeAndWait(about[0]::dispose);
    }
}
