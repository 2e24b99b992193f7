/*
 * Each join kind renders as its keyword plus a trailing space, so the table name can follow
 * directly.
 */
package com.synedex.sql.build;

public enum JoinType {
    INNER_JOIN("INNER JOIN "),
    LEFT_JOIN("LEFT JOIN "),
    RIGHT_JOIN("RIGHT JOIN "),
    ;

    private String operator;

    JoinType(String operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        return operator;
    }
}
