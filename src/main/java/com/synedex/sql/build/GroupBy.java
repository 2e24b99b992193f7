/*
 * Holds a GROUP BY column list as one raw string together with HAVING conditions, rendering the
 * columns followed by " HAVING " and the conditions when any remain.
 */
package com.synedex.sql.build;

public class GroupBy {
    private String fields;
    private Conditions having = new Conditions(Logic.NONE);

    public static final GroupBy EMPTY = new GroupBy(null);

    public GroupBy(String fields, AbstractCondition... havings) {
        this.fields = fields;
        having(havings);
    }

    public boolean isEmpty() {
        return fields == null || fields.isEmpty();
    }

    public void having(AbstractCondition... abstractConditions) {
        for (AbstractCondition condition : abstractConditions) {
            this.having.addCondition(condition);
        }
    }

    /**
     * Adds the condition with Logic.NONE and returns the having group, not this, so chained and/or
     * calls go to the group.
     */
    public Conditions having(String field, Operation operation, Object...value) {
        having.addCondition(new Condition(field, operation, value));
        return having;
    }

    @Override
    public String toString() {
        // A null fields string would print as "null"; isEmpty reports that case.
        return fields + (having.isEmpty() ? "" : " HAVING " + having.toString());
    }
}
