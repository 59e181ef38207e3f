/*
 * Turns one verb's conjugation, given as a DOM node list of endings, into an HTML page and shows
 * it in a Swing text pane. The constructor splits the verb into a stem and an ending using the
 * template, stores its inputs and renders at once, so building an instance is the whole use.
 * Rendering first runs conjConvert, which joins the stem to each non-empty ending and wraps the
 * ending in a coloured span. It then runs conjHtml, which lays the 51 forms out in a table by mode
 * and tense, and finally inserts that markup into the pane.
 */
package com.dalrono.print;

import com.dalrono.utilities.LogToFile;

import java.io.IOException;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import org.w3c.dom.NodeList;

public class PrintVerb {

    /**
     * printVerb casts this pane's document and editor kit to the HTML types, so the pane must
     * already hold HTML content or rendering fails with a ClassCastException.
     */
    private final JTextPane jTextPane;
    /**
     * Must hold at least 51 nodes: conjConvert reads indices 0 to 50, and NodeList.item returns
     * null past the end, which then throws on getTextContent.
     */
    private final NodeList nlConj;
    private final String verb, tmpl, end, begin;

    /**
     * PrintVerb : Display the result of the conjugation of a verb. An HTML
     * document is generated with all the conjugated forms.
     *
     * @param jTextPane JTextPane in which the conjugation will be printed.
     * @param nlConj NodeList conj : contains the conjugated verb.
     * @param verb String verb : result of the user's input.
     * @param tmpl String tmpl : the template used by the verb.
     */
    public PrintVerb(JTextPane jTextPane, NodeList nlConj, String verb, String tmpl){
        // The ending is whatever follows the last colon of the template, or the whole template if
        // it has no colon; for a template "x:er" this gives "er".
        end = tmpl.substring(tmpl.lastIndexOf(":")+1);
        // The stem is the verb with that many trailing characters cut off, so "aimer" with ending
        // "er" gives "aim"; an ending longer than the verb makes substring throw.
        begin = verb.substring(0, (verb.length() - end.length()));
        this.jTextPane = jTextPane;
        this.nlConj = nlConj;
        this.verb = verb;
        this.tmpl = tmpl;

        // Rendering runs last because conjConvert reads begin and conjHtml reads verb, both set
        // above.
        printVerb();
    }


    /**
     * Display the result on the TextPane.
     */
    private void printVerb(){
        // Clearing first means the new page replaces any earlier output instead of following it.
        jTextPane.setText("");
        HTMLDocument doc = (HTMLDocument)jTextPane.getDocument();
        HTMLEditorKit editorKit = (HTMLEditorKit) jTextPane.getEditorKit();

        String text = conjHtml(conjConvert());

        try {
            // insertHTML parses the markup into the pane's HTML document; on failure the error is
            // logged and the pane is left cleared, with the caret not reset.
            editorKit.insertHTML(doc, doc.getLength(), text, 0, 0, null);
        } catch (BadLocationException | IOException ex) {
            LogToFile.log(ex, "severe", "Can't insert HTML while printing Verb");
            return;
        }
        // Moving the caret to the start scrolls the pane back to the top of the page.
        jTextPane.setCaretPosition(0);
    }

    /**
     * conjConvert : display the result in red color.
     * @return String[] the conjugated forms, "-" where a form is empty.
     */
    private String[] conjConvert(){

        // Slot i mirrors node i, and conjHtml relies on this fixed numbering: 0 infinitive, 1 to
        // 42 finite tenses in blocks of six, 43 to 45 imperative, 46 to 50 participles.
        String[] conj = new String[51];
        for (int i=0; i<=50; i++){
            if(!nlConj.item(i).getTextContent().equals("")){
                // Only the ending sits inside the span, so the stem keeps the normal colour; with
                // stem "aim" and ending "e" the result is aim followed by the span holding e.
                conj[i] = begin+"<span style=\"color:#FF5050;\">"+nlConj.item(i).getTextContent()+"</span>";
            } else {
                // Empty forms become a dash, which pps reads as a non-vowel and pairs with "je ".
                conj[i] = "-";
            }
        }
        return conj;
    }

    /**
     * pps(String word) : display the appropriate personal pronoun, je
     * / j'.
     *
     * @param word String : the word
     * @return String personnal pronoun.
     */
    private String pps(String word){

        // The word starts with '<' only when the stem is empty, since conjConvert puts the stem
        // before the span; a dash or a word with a non-empty stem is judged by its first
        // character.
        char c;
        // Index 29 is the first character after the opening span tag
        if(word.charAt(0) == '<'){
            c = word.charAt(29);
        } else {
            c = word.charAt(0);
        }

        // Only the lowercase vowels, accented ones and œ too, and y elide to "j'". Anything else,
        // including 'h' and capitals, gives "je ".
        switch(c){
            case 'a': case'e': case'i': case'o': case'u': case'y':
            case 'é': case'è': case'ê': case'à': case'â': case'î': case'ï': case'ô': case'û': case'œ':
            // "j'" carries no trailing space while "je " does, because the caller joins the result
            // straight to the form: "aime" reads j'aime, while "-" falls through to je -.
            return "j'";
        }
        return "je ";
    }

    /**
     * conjHtml : generates an HTML document to display the conjugation.
     * @return String the HTML document.
     */
    private String conjHtml(String[] conj){
        // The columns do not follow index order: Passé simple (19 to 24) comes before Futur simple
        // (13 to 18), and the conditional (25 to 30) follows both subjunctive blocks (31 to 42).
        // Only the first person of each tense goes through pps, and the other persons use fixed
        // pronouns. Imperative, participle and infinitive forms get no pronoun. The title
        // capitalises the verb's first character, which throws on an empty verb.
        return
        "<html>\n" +
        "  <head>\n" +
        "    <title>Conjugaison</title>\n" +
        "  </head>\n" +
        "  <body>\n" +
        "    <p style=\"text-align: center;font-size:30px;background-color:#ADADFF;\"> <strong>"+Character.toUpperCase(verb.charAt(0))+verb.substring(1)+"</strong></p>\n" +
        "    <table width=\"100%\">\n" +
        "      <tbody>\n" +
        "        <tr>\n" +
        "          <td class=\"mode\" colspan=\"4\" style=\"background-color:#E6E6FA;\"> <strong>Indicatif</strong></td>\n" +
        "        </tr>\n" +
        "        <tr>\n" +
        "          <td> <b style=\"background-color:#F5F5F9;\"> <u>Présent</u></b><br>\n" +
        "            "+pps(conj[1])+conj[1]+"<br>\n" +
        "            tu "+conj[2]+"<br>\n" +
        "            il "+conj[3]+"<br>\n" +
        "            nous "+conj[4]+"<br>\n" +
        "            vous "+conj[5]+"<br>\n" +
        "            ils "+conj[6]+"</td>\n" +
        "          <td> <b style=\"background-color:#F5F5F9;\"> <u>Imparfait</u></b><br>\n" +
        "            "+pps(conj[7])+conj[7]+"<br>\n" +
        "            tu "+conj[8]+"<br>\n" +
        "            il "+conj[9]+"<br>\n" +
        "            nous "+conj[10]+"<br>\n" +
        "            vous "+conj[11]+"<br>\n" +
        "            ils "+conj[12]+"</td>\n" +
        "          <td> <b style=\"background-color:#F5F5F9;\"> <u>Passé simple</u></b><br>\n" +
        "            "+pps(conj[19])+conj[19]+"<br>\n" +
        "            tu "+conj[20]+"<br>\n" +
        "            il "+conj[21]+"<br>\n" +
        "            nous "+conj[22]+"<br>\n" +
        "            vous "+conj[23]+"<br>\n" +
        "            ils "+conj[24]+"</td>\n" +
        "          <td> <b style=\"background-color:#F5F5F9;\"> <u>Futur simple</u></b><br>\n" +
        "            "+pps(conj[13])+conj[13]+"<br>\n" +
        "            tu "+conj[14]+"<br>\n" +
        "            il "+conj[15]+"<br>\n" +
        "            nous "+conj[16]+"<br>\n" +
        "            vous "+conj[17]+"<br>\n" +
        "            ils "+conj[18]+"</td>\n" +
        "        </tr>\n" +
        "        <tr>\n" +
        "          <td class=\"mode\" colspan=\"2\" bgcolor=\"#E6E6FA\"> <strong>Subjonctif</strong></td>\n" +
        "          <td class=\"mode\" colspan=\"2\" bgcolor=\"#E6E6FA\"> <strong>Conditionnel</strong></td>\n" +
        "        </tr>\n" +
        "        <tr>\n" +
        "          <td> <b style=\"background-color:#F5F5F9;\"> <u>Présent</u></b><br>\n" +
        "            que "+pps(conj[31])+conj[31]+"<br>\n" +
        "            que tu "+conj[32]+"<br>\n" +
        "            qu'il "+conj[33]+"<br>\n" +
        "            que nous "+conj[34]+"<br>\n" +
        "            que vous "+conj[35]+"<br>\n" +
        "            qu'ils "+conj[36]+"</td>\n" +
        "          <td> <b style=\"background-color:#F5F5F9;\"> <u>Imparfait</u></b><br>\n" +
        "            que "+pps(conj[37])+conj[37]+"<br>\n" +
        "            que tu "+conj[38]+"<br>\n" +
        "            qu'il "+conj[39]+"<br>\n" +
        "            que nous "+conj[40]+"<br>\n" +
        "            que vous "+conj[41]+"<br>\n" +
        "            qu'ils "+conj[42]+"</td>\n" +
        "          <td> <b style=\"background-color:#F5F5F9;\"> <u>Présent</u></b><br>\n" +
        "            "+pps(conj[25])+conj[25]+"<br>\n" +
        "            tu "+conj[26]+"<br>\n" +
        "            il "+conj[27]+"<br>\n" +
        "            nous "+conj[28]+"<br>\n" +
        "            vous "+conj[29]+"<br>\n" +
        "            ils "+conj[30]+"</td>\n" +
        "          <td> <br>\n" +
        "          </td>\n" +
        "        </tr>\n" +
        "        <tr>\n" +
        "          <td class=\"mode\" colspan=\"2\" bgcolor=\"#E6E6FA\"> <strong>Participe</strong></td>\n" +
        "          <td class=\"mode\" colspan=\"1\" bgcolor=\"#E6E6FA\"> <strong>Impératif</strong></td>\n" +
        "          <td class=\"mode\" colspan=\"1\" bgcolor=\"#E6E6FA\"> <strong>Infinitif</strong></td>\n" +
        "        </tr>\n" +
        "        <tr>\n" +
        "          <td> <b style=\"background-color:#F5F5F9;\"> <u>Présent</u></b><br>\n" +
        "            "+conj[46]+"</b></td>\n" +
        "          <td> <b style=\"background-color:#F5F5F9;\"> <u>Passé</u></b><br>\n" +
        "            "+conj[47]+"<br>\n" +
        "            "+conj[48]+"<br>\n" +
        "            "+conj[49]+"<br>\n" +
        "            "+conj[50]+"</td>\n" +
        "          <td> <b style=\"background-color:#F5F5F9;\"> <u>Présent</u></b><br>\n" +
        "            "+conj[43]+"<br>\n" +
        "            "+conj[44]+"<br>\n" +
        "            "+conj[45]+"</td>\n" +
        "          <td> <b style=\"background-color:#F5F5F9;\"> <u>Présent</u></b><br>\n" +
        "            "+conj[0]+"</td>\n" +
        "        </tr>\n" +
        "      </tbody>\n" +
        "    </table>\n" +
        "    <p> </p>\n" +
        "  </body>\n" +
        "</html>";
    }
}
