/*
 * Builds a DELETE statement from a table name and a Conditions group that serves as the WHERE
 * clause. Every where, and and or overload goes through where.addCondition, so empty conditions
 * are dropped. Single-field overloads add one Condition with the given Logic. The
 * AbstractCondition varargs overloads, except where(AbstractCondition...), first wrap their
 * arguments in a new nested group. toString emits the FROM line, and a WHERE line only when the
 * group is non-empty.
 */
package com.synedex.sql.build;

public class Delete {
    String table;
    /**
     * The no-arg and one-arg constructors start this as an empty group; the three-arg constructor
     * stores whatever it is given, including null.
     */
    Conditions where;

    public Delete() {
        where = new Conditions(Logic.NONE);
    }

    public Delete(String table) {
        this.table = table;
        where = new Conditions(Logic.NONE);
    }

    public Delete(String table, Conditions where) {
        this.table = table;
        this.where = where;
    }

    public Delete from(String table) {
        this.table = table;
        return this;
    }

    /**
     * Adds each argument straight to the top-level group, keeping whatever Logic it already
     * carries.
     */
    public Delete where(AbstractCondition... conditions) {
        where.addCondition(conditions);
        return this;
    }

    /**
     * Uses Logic.NONE, which prints nothing, so as a later member it gets no AND or OR before it;
     * later conditions need and or or to get a connector.
     */
    public Delete where(String field, Operation operation, Object...value) {
        where.addCondition(new Condition(Logic.NONE, field, operation, value));
        return this;
    }

    public Delete whereWithParam(String field, Operation operation, String...value) {
        where.addCondition(new ConditionWithParam(Logic.NONE, field, operation, value));
        return this;
    }

    public Delete where(Logic logic, String field, Operation operation, Object...value) {
        where.addCondition(new Condition(logic, field, operation, value));
        return this;
    }

    /**
     * Wraps the arguments in a nested group with the given logic; if all of them are empty, the
     * group is empty and nothing is added.
     */
    public Delete where(Logic logic, AbstractCondition... conditions) {
        where.addCondition(new Conditions(logic, conditions));
        return this;
    }

    /**
     * Example: where(c0).or(c1, c2), with c2 carrying AND, renders "(c0 OR (c1 AND c2))".
     */
    public Delete or(AbstractCondition... conditions) {
        where.addCondition(new Conditions(Logic.OR, conditions));
        return this;
    }

    public Delete or(String field, Operation operation, Object...value) {
        where.addCondition(new Condition(Logic.OR, field, operation, value));
        return this;
    }

    public Delete orWithParam(String field, Operation operation, String...value) {
        where.addCondition(new ConditionWithParam(Logic.OR, field, operation, value));
        return this;
    }

    public Delete and(AbstractCondition... conditions) {
        where.addCondition(new Conditions(Logic.AND, conditions));
        return this;
    }

    public Delete and(String field, Operation operation, Object...value) {
        where.addCondition(new Condition(Logic.AND, field, operation, value));
        return this;
    }

    public Delete andWithParam(String field, Operation operation, String...value) {
        where.addCondition(new ConditionWithParam(Logic.AND, field, operation, value));
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder()
            .append("DELETE ")
            .append("FROM ");
        sb.append(table);
        sb.append(System.lineSeparator());
        // The null check covers the three-argument constructor; an empty group yields a DELETE
        // with no filter at all.
        if(where != null && !where.isEmpty()) {
            sb.append("WHERE ");
            sb.append(where.toString());
            sb.append(System.lineSeparator());
        }

        return sb.toString();
    }
}
