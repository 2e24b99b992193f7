/*
 * Sort directions; OrderBy prints this text only when the direction is not ASC.
 */
package com.synedex.sql.build;

public enum OrderByType {
    ASC("ASC"),
    DESC("DESC"),
    ;

    private String operator;

    OrderByType(String operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        return operator;
    }
}
