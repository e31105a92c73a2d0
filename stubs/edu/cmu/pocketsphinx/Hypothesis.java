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

    public void setHypstr(String hypstr) {
        this.hypstr = hypstr;
    }
}
