/*
 * Stand-in for the in-app support chat widget (com.sellanor.inappchat, served by no registry here).
 * Its chat service is not reachable, so the window keeps the conversation on this device: it shows
 * who is chatting, takes typed messages and tells the listener of each new one.
 */
package com.sellanor.inappchat.model;

public class NewMessageModel {
    private final Author author;
    private final String text;

    public NewMessageModel(Author author, String text) {
        this.author = author;
        this.text = text;
    }

    public Author getAuthor() {
        return author;
    }

    public String getText() {
        return text;
    }
}
