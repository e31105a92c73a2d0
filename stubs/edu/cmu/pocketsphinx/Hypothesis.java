// Stand-in for pocketsphinx's Hypothesis: a recognised phrase.
package edu.cmu.pocketsphinx;

public class Hypothesis {
    private String hypstr;

    public Hypothesis(String hypstr) {
        this.hypstr = hypstr;
    }

    public String getHypstr() {
        return hypstr;
    }

    /** setHypstr */
    public void a(String hypstr) {
        this.hypstr = hypstr;
    }
}
