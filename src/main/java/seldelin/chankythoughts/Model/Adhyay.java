/*
 * Holds one chapter's id, title and text, set once in the constructor; id is stored but has no
 * getter, so only title and text are read back.
 */
package seldelin.chankythoughts.Model;

/**
 * One chapter: its id, title and text.
 */
public class Adhyay {
    private int id;
    private String chniti_title;
    private String quotes;

    public Adhyay(int id, String chniti_title, String quotes) {
        this.id = id;
        this.chniti_title = chniti_title;
        this.quotes = quotes;
    }

    public String getQuotes() {
        return quotes;
    }

    public String getchniti_title() {
        return chniti_title;
    }
}
