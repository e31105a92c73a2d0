/*
 * Describes one feedback entry on a car, with its rating, comment and author names.
 */
package com.android.oskar.data;

public class Feedback {
    /**
     * Filled by create; an instance made through the package-private constructor keeps the default
     * zero until it is set.
     */
    long id;
    public long carId;
    public String userName;
    public String createDate;
    public String comment;
    public int rating;
    public String penName;

    Feedback() {
    }

    public static Feedback create(long carId, String userName, String createDate, String comment, int rating,
                                  String penName) {
        Feedback feedback = new Feedback();
        feedback.id = System.nanoTime();//nanoTime serves as a local id
        feedback.carId = carId;
        feedback.userName = userName;
        feedback.createDate = createDate;
        feedback.comment = comment;
        feedback.rating = rating;
        feedback.penName = penName;
        return feedback;
    }
}
