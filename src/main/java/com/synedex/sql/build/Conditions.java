/*
 * Holds an ordered group of conditions and is itself a condition, so groups can nest. addCondition
 * drops empty members, while first, or and and append without that check after setting the joining
 * Logic; all builder methods return this for chaining. toString joins the members in list order
 * and prints each member's Logic before it, except for the first member. It wraps the group in
 * parentheses only when the group has two or more members.
 */
package com.synedex.sql.build;

import java.util.ArrayList;
import java.util.List;

public class Conditions extends AbstractCondition {
    /**
     * Members in rendering order; single conditions and nested groups may be mixed.
     */
    List<AbstractCondition> conditions = new ArrayList<>();

    public static final Conditions EMPTY = new Conditions(Logic.NONE);

    public Conditions() {
        this.logic = Logic.NONE;
    }

    public Conditions(AbstractCondition... conditions) {
        this.logic = Logic.NONE;
        addCondition(conditions);
    }

    public Conditions(Logic logic, AbstractCondition... conditions) {
        this.logic = logic;
        addCondition(conditions);
    }

    @Override
    public boolean isEmpty() {
        return conditions.isEmpty();
    }

    /**
     * Each argument is tested with isEmpty, so an empty Condition or a group with no members is
     * dropped; elements must be non-null.
     */
    public Conditions addCondition(AbstractCondition... conditions) {
        for (AbstractCondition condition : conditions) {
            if (!condition.isEmpty()) {
                this.conditions.add(condition);
            }
        }
        return this;
    }

    /**
     * Overwrites the logic of the passed object itself with NONE and adds it even if it is empty.
     */
    public Conditions first(AbstractCondition condition) {
        condition.logic = Logic.NONE;
        conditions.add(condition);
        return this;
    }

    public Conditions first(String field, Operation operation, Object...value) {
        conditions.add(new Condition(Logic.NONE, field, operation, value));
        return this;
    }

    public Conditions firstWithParam(String field, Operation operation, String...value) {
        conditions.add(new ConditionWithParam(Logic.NONE, field, operation, value));
        return this;
    }

    /**
     * Sets OR on the caller's object, so one condition reused in two groups keeps whichever logic
     * was set last.
     */
    public Conditions or(AbstractCondition condition) {
        condition.logic = Logic.OR;
        conditions.add(condition);
        return this;
    }

    public Conditions or(String field, Operation operation, Object...value) {
        conditions.add(new Condition(Logic.OR, field, operation, value));
        return this;
    }

    public Conditions orWithParam(String field, Operation operation, String...value) {
        conditions.add(new ConditionWithParam(Logic.OR, field, operation, value));
        return this;
    }

    public Conditions and(AbstractCondition condition) {
        condition.logic = Logic.AND;
        conditions.add(condition);
        return this;
    }

    public Conditions and(String field, Operation operation, Object...value) {
        conditions.add(new Condition(Logic.AND, field, operation, value));
        return this;
    }

    public Conditions andWithParam(String field, Operation operation, String...value) {
        conditions.add(new ConditionWithParam(Logic.AND, field, operation, value));
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Trace: members a and b, where b has AND, give "(a AND b)"; a lone member prints with no
        // parentheses and without its logic.
        if (conditions.size() > 1) {
            sb.append('(');
        }
        for (int i = 0; i < conditions.size(); i++) {
            if(i > 0) {
                sb.append(' ').append(conditions.get(i).logic);
            }
            sb.append(conditions.get(i).toString());
        }
        if (conditions.size() > 1) {
            sb.append(')');
        }
        return sb.toString();
    }
}
