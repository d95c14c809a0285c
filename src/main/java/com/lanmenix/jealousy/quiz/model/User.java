/*
 * Minimal user record holding a string id and a name.
 */
package com.lanmenix.jealousy.quiz.model;

public class User {
    public String id;
    public String name;

    /**
     * Stores the int as its decimal string, so setId(42) gives id "42".
     */
    public void setId(int id) {
        this.id = String.valueOf(id);
    }
}
