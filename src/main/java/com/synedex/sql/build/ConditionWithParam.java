/*
 * Variant of Condition whose values are strings, stored in the inherited Object[] and rendered
 * through ValueFormatter.formatWithParam instead of format; emptiness follows the same field-name
 * rule.
 */
package com.synedex.sql.build;

public class ConditionWithParam extends Condition {
    /**
     * Its field is null, so this shared instance is always empty and is dropped by
     * Conditions.addCondition.
     */
    public static final ConditionWithParam EMPTY = new ConditionWithParam(null, Operation.Equals);

    public ConditionWithParam() {
    }

    public ConditionWithParam(String field, Operation operation, String...value) {
        super(field, operation, value);
    }

    public ConditionWithParam(Logic logic, String field, Operation operation, String...value) {
        super(logic, field, operation, value);
    }

    @Override
    public boolean isEmpty() {
        return field == null || field.isEmpty();
    }

    @Override
    public String toString() {
        return field + ' ' + ValueFormatter.formatWithParam(operation, value);
    }
}
