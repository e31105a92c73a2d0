/*
 * Returns a random backoff value for a retry: a factor drawn from 0 to 6, multiplied by the
 * attempt number.
 */
package com.telvedex.sdk.utils;

import timber.log.Timber;

import java.util.Random;

public class BackoffCalculator {
    public static long calculateBackoff(int attempt){
        Random r = new Random();
        long rand = (long)r.nextInt(7); //get a random number from 0-6
        // Attempt 3 with rand 4 gives 12; a rand of 0 gives 0 for any attempt.
        long sleepTime = rand*attempt;

        Timber.v("Calculating Exponential Backoff for attempt " + attempt + " and rand " + rand + " = " + sleepTime);
        return sleepTime;
    }
}
