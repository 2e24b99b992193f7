/*
 * A single field test, rendered as the field name, a space, then the operator and values as
 * ValueFormatter formats them; Conditions uses isEmpty to decide whether to keep it.
 */
package com.synedex.sql.build;

public class Condition extends AbstractCondition {
    protected String field;
    protected Operation operation;
    protected Object[] value;

    /**
     * Its field is null, so isEmpty is true and Conditions.addCondition drops it.
     */
    public static final Condition EMPTY = new Condition(null, Operation.Equals);

    /**
     * Leaves every field null, so the condition stays empty until field(...) sets a non-empty
     * name.
     */
    public Condition() {
    }

    public Condition(String field, Operation operation, Object...value) {
        this.logic = Logic.NONE;
        this.field = field;
        this.operation = operation;
        this.value = value;
    }

    public Condition(Logic logic, String field, Operation operation, Object...value) {
        this.logic = logic;
        this.field = field;
        this.operation = operation;
        this.value = value;
    }

    public void field(String field) {
        this.field = field;
    }

    public void operation(Operation operation) {
        this.operation = operation;
    }

    public void value(Object...value) {
        this.value = value;
    }

    @Override
    public boolean isEmpty() {
        // Only the field name decides emptiness; operation and values are not checked.
        return field == null || field.isEmpty();
    }

    @Override
    public String toString() {
        return field + ' ' + ValueFormatter.format(operation, value);
    }
}
