// Stand-in for pocketsphinx's Segment: one recognised word and its score.
package edu.cmu.pocketsphinx;

public class Segment {
    private final String word;
    private final int score;

    public Segment(String word, int score) {
        this.word = word;
        this.score = score;
    }

    public String getWord() {
        return word;
    }

    public int getAscore() {
        return score;
    }
}
