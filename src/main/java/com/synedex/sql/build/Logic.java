/*
 * Connector printed before each non-first member of a Conditions group; NONE prints nothing, and
 * the others end with a space.
 */
package com.synedex.sql.build;

public enum Logic {
    NONE(""),
    AND("AND "),
    OR("OR "),
    ;
    private String operator;

    Logic(String operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        return operator;
    }
}
