package com.sellanor.inappchat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Author {
    @SerializedName("name")
    @Expose
    private String name;

    /**
    * 
    * @return
    *     The name
    */
    public String getName() {
    return name;
    }

    /**
     * A String representation of the object
     * @return the name object as a string
     */
    @Override
    public String toString() {
    return "Author{" +
    "name='" + name + '\'' +
    '}';
    }
}
