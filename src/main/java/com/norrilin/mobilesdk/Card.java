/*
 * Base of every result the web service returns (driver's licence, medical card, passport,
 * facial data). It holds the results of the location tests, which compare the card's place with
 * the device's: 1 when they match, 0 when both are known and differ, 2 when either is unknown.
 */
package com.norrilin.mobilesdk;

public abstract class Card {
    public int idLocationZipcodeTestResult = 2;
    public int idLocationCityTestResult = 2;
    public int idLocationStateTestResult = 2;
    public int idLocationCountryTestResult = 2;

    /**
     * True when the card holds no usable identity data.
     */
    public abstract boolean isEmpty();
}
