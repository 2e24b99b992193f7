/*
 * Holds a column or expression name; isEmpty flags null or blank names, which select lists skip.
 */
package com.synedex.sql.build;

public class Field {
    private String name;

    public Field(String name) {
        this.name = name;
    }

    public boolean isEmpty() {
        return name == null || name.isEmpty();
    }

    @Override
    public String toString() {
        return name;
    }
}
