/*
 * A car issue identified by its id; equality and hashing use only the id, so two issues with the
 * same id but different names are equal and a set keeps just one of them.
 */
package com.android.oskar.data;

public class CarIssue {
    public int id;
    public String name;

    CarIssue() {
    }

    public static CarIssue create(int id, String name) {
        CarIssue issue = new CarIssue();
        issue.id = id;
        issue.name = name;
        return issue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id == ((CarIssue) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
