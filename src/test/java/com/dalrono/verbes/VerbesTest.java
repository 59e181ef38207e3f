/*
 * Runs PrintVerb on templates read by Verbes.readTemplate, either from samples/conjugation.xml or
 * from small generated files, and checks the pane's plain text and HTML for the expected forms,
 * elision of je, dashes for empty forms, and the null returned for a missing template.
 */
package com.dalrono.verbes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrono.print.PrintVerb;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import javax.swing.JTextPane;

import org.junit.Test;

public class VerbesTest {

    /** Reads tmpl from file into a pane as the start does. */
    private static JTextPane conjugate(File file, String verb, String tmpl) throws Exception {
        JTextPane pane = new JTextPane();
        pane.setContentType("text/html");
        // readTemplate is package-private, which is why this test sits in the verbes package.
        new PrintVerb(pane, Verbes.readTemplate(file, tmpl), verb, tmpl);
        return pane;
    }

    private static String text(JTextPane pane) throws Exception {
        return pane.getDocument().getText(0, pane.getDocument().getLength());
    }

    /** A conjugation file with one template of 51 forms, empty but for the given ones. */
    private static File template(String tmpl, Map<Integer, String> forms) throws Exception {
        StringBuilder xml = new StringBuilder("<conjugation><template name=\"" + tmpl + "\">");
        // Indices 0 to 50 inclusive give 51 p elements; forms maps an index to its content, so
        // Map.of(1, "e") fills only the second p and leaves the other fifty empty.
        for (int i=0; i<=50; i++){
            xml.append("<p>").append(forms.getOrDefault(i, "")).append("</p>");
        }
        File file = File.createTempFile("conjugation", ".xml");
        file.deleteOnExit();
        Files.writeString(file.toPath(), xml.append("</template></conjugation>").toString());
        return file;
    }

    @Test
    public void showsParlerFromTheSample() throws Exception {
        JTextPane pane = conjugate(new File("samples/conjugation.xml"), "parler", "aim:er");
        for (String form : new String[] {"Parler", "je parle", "nous parlons", "ils parleront", "que je parle", "parlé"}){
            assertTrue(form, text(pane).contains(form));
        }
        // Checks the HTML rather than the text: the ending "ons" must sit in its own colored span
        // after the stem "parl".
        assertTrue(pane.getText().contains("nous parl<span><font color=\"#FF5050\">ons</font>"));
    }

    @Test
    public void elidesJeBeforeVowelsOnly() throws Exception {
        // Vowels, including accented ones and œ, take j', while the h of haïr keeps je, as the
        // fourth case expects.
        assertTrue(text(conjugate(template("aim:er", Map.of(1, "e")), "aimer", "aim:er")).contains("j'aime"));
        // A verb equal to its ending, whose forms start with an accented vowel.
        assertTrue(text(conjugate(template("être", Map.of(7, "étais")), "être", "être")).contains("j'étais"));
        assertTrue(text(conjugate(template("aim:er", Map.of(1, "e")), "œuvrer", "aim:er")).contains("j'œuvre"));
        assertTrue(text(conjugate(template("ha:ïr", Map.of(1, "is")), "haïr", "ha:ïr")).contains("je hais"));
    }

    @Test
    public void showsDashForAnEmptyForm() throws Exception {
        String text = text(conjugate(template("aim:er", Map.of(2, "es")), "aimer", "aim:er"));
        // Index 1 is empty and is expected as "je -", while index 2 holds "es" and gives "tu
        // aimes".
        assertTrue(text.contains("je -"));
        assertTrue(text.contains("tu aimes"));
    }

    @Test
    public void findsNoMissingTemplate() throws Exception {
        // readTemplate returns null when no template element has that name attribute.
        assertEquals(null, Verbes.readTemplate(new File("samples/conjugation.xml"), "fin:ir"));
    }
}
