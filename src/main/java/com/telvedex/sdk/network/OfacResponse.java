/*
 * Gson target for the watch-list reply: error codes and messages, a match count that is 0 when
 * absent, and match-criteria strings.
 */
package com.telvedex.sdk.network;

import java.util.ArrayList;

public class OfacResponse {

    public ArrayList<Integer> errorCodes;
    public ArrayList<String> errors;
    public int numberOfMatches;
    public ArrayList<String> matchCriteria;

}
