/*
 * One join clause: a join type, a table, an optional alias and ON conditions. It renders the type
 * text directly followed by the table, then " AS alias" and " ON conditions" when they are
 * present. A null or empty table marks the join empty, so Joins drops it.
 */
package com.synedex.sql.build;

import com.synedex.sql.build.util.StringUtils;

public class Join {
    private JoinType joinType;
    private String table;
    private String alias;
    private Conditions on = new Conditions(Logic.NONE);

    public static final Join EMPTY = new Join(JoinType.INNER_JOIN, null);

    public Join(JoinType joinType, String table, AbstractCondition... ons) {
        this(joinType, table, null, ons);
    }

    public Join(JoinType joinType, String table, String alias, AbstractCondition... ons) {
        this.joinType = joinType;
        this.table = table;
        this.alias = alias;

        on(ons);
    }

    public boolean isEmpty() {
        return table == null || table.isEmpty();
    }

    /**
     * Adds each condition to the existing ON group, dropping empty ones, and returns that group so
     * callers can chain and/or on it.
     */
    public Conditions on(AbstractCondition... ons) {
        for (AbstractCondition condition : ons) {
            on.addCondition(condition);
        }
        return on;
    }

    @Override
    public String toString() {
        // Example: with alias "u" and no ON members, this gives the type text, then the table,
        // then " AS u"; no space is added here between the type and the table.
        return joinType + table + (!StringUtils.isNullOrEmpty(alias) ? " AS " + alias: "") + (on.isEmpty() ? "" : " ON " + on.toString());
    }
}
