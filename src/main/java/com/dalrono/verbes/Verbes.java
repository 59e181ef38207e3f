package com.dalrono.verbes;

import com.dalrono.print.PrintVerb;

import java.io.File;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The start: shows the conjugation table of a verb, read from a template of a conjugation file.
 */
public class Verbes {

    /**
     * main : opens the Verbes window with the conjugation of a verb.
     *
     * @param args String[] : the verb, its template's name and the path of the conjugation file.
     */
    public static void main(String[] args) throws IOException, SAXException, ParserConfigurationException {
        if (args.length != 3){
            System.err.println("Usage: java -jar verbes.jar VERB TEMPLATE CONJUGATION.xml");
            System.exit(1);
        }
        String verb = args[0], tmpl = args[1];
        NodeList nlConj = readTemplate(new File(args[2]), tmpl);
        if (nlConj == null){
            System.err.println("No template " + tmpl + " in " + args[2]);
            System.exit(1);
        }

        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Verbes");
            JTextPane jTextPane = new JTextPane();
            jTextPane.setEditable(false);
            jTextPane.setContentType("text/html");
            frame.add(new JScrollPane(jTextPane));

            JMenu help = new JMenu("Help");
            JMenuItem about = new JMenuItem("About");
            about.addActionListener(e -> new AboutGui().setVisible(true));
            help.add(about);
            JMenuBar menuBar = new JMenuBar();
            menuBar.add(help);
            frame.setJMenuBar(menuBar);

            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setSize(900, 700);
            frame.setLocationRelativeTo(null);
            new PrintVerb(jTextPane, nlConj, verb, tmpl);
            frame.setVisible(true);
        });
    }

    /**
     * readTemplate : the p elements of the template named tmpl, in document order.
     *
     * @param file File : the conjugation file.
     * @param tmpl String : the template's name, such as "aim:er".
     * @return NodeList the conjugated endings, or null if the file has no such template.
     */
    static NodeList readTemplate(File file, String tmpl) throws IOException, SAXException, ParserConfigurationException {
        NodeList templates = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                .getElementsByTagName("template");
        for (int i=0; i<templates.getLength(); i++){
            Element template = (Element) templates.item(i);
            if (template.getAttribute("name").equals(tmpl)){
                return template.getElementsByTagName("p");
            }
        }
        return null;
    }
}
