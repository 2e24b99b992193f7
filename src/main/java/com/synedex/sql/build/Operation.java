/*
 * Comparison operators and the SQL text each one prints; every text ends with a space except IS
 * NULL and IS NOT NULL, which take no value.
 */
package com.synedex.sql.build;

public enum Operation {
    Equals("= "),
    NotEquals("<> "),
    LessThan("< "),
    LessThanOREqual("<= "),
    GreaterThan("> "),
    GreaterThanOREqual(">= "),
    In("IN "),
    NotIn("NOT IN "),
    Between("BETWEEN "),
    NotBetween("NOT BETWEEN "),
    Like("LIKE "),
    NotLike("NOT LIKE "),
    /**
     * Contains, StartWiths and EndWiths print the same text as Like, so any difference must come
     * from ValueFormatter, which receives the constant itself.
     */
    Contains("LIKE "),
    NotContains("NOT LIKE "),
    StartWiths("LIKE "),
    NotStartWiths("NOT LIKE "),
    EndWiths("LIKE "),
    NotEndWiths("NOT LIKE "),
    IsNull("IS NULL"),
    IsNotNull("IS NOT NULL"),
    ;

    private String operator;

    Operation(String operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        return operator;
    }
}
