// Stand-in for the PDF library's review states of an annotation author (com.pspdfkit.annotations.note.AuthorState).
package com.pspdfkit.annotations.note;

public enum AuthorState {
    NONE, ACCEPTED, REJECTED, CANCELLED, COMPLETED
}
