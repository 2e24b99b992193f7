/*
 * Builds a SQL UPDATE statement from a table name, a Sets list of column assignments and a root
 * Conditions group, and toString renders them as UPDATE, SET and an optional WHERE line. The set
 * methods push Set or SetWithParam entries into the Sets, whose addSet drops entries with a null
 * or empty column name. The where, and and or families append to the condition group in call
 * order, like the matching methods of Select. Every builder method returns this Update.
 */
package com.synedex.sql.build;

import com.synedex.sql.build.util.TableUtils;

public class Update {
    Sets sets;
    String table;
    Conditions where;

    /**
     * Starts with no assignments and an empty Logic.NONE group, so set and where calls can be
     * chained at once.
     */
    public Update(String table) {
        this(table, new Sets(), new Conditions(Logic.NONE));
    }

    public Update(Class<?> beanClass) {
        this(TableUtils.getTableName(beanClass), new Sets(), new Conditions(Logic.NONE));
    }

    /**
     * Stores the parts as given; toString tolerates a null sets or where, but the builder methods
     * call into them and need them non-null.
     */
    public Update(String table, Sets sets, Conditions where) {
        this.table = table;
        this.sets = sets;
        this.where = where;
    }

    public Update(Class<?> beanClass, Sets sets, Conditions where) {
        this(TableUtils.getTableName(beanClass), sets, where);
    }

    public Update set(Set... newSets) {
        this.sets.addSet(newSets);
        return this;
    }

    /**
     * Goes through Sets.addSet, so a null or empty field is silently dropped. The value is quoted
     * when rendered, e.g. set("name", "O'Hara") renders name = 'O''Hara', and a null value renders
     * name = NULL.
     */
    public Update set(String field, Object value) {
        this.sets.addSet(new Set(field, value));
        return this;
    }

    public Update set(boolean add, String field, Object value) {
        if (add) {
            this.sets.addSet(new Set(field, value));
        }
        return this;
    }

    /**
     * The param text is written without quotes, e.g. setWithParam("qty", "qty + 1") renders qty =
     * qty + 1.
     */
    public Update setWithParam(String field, String param) {
        this.sets.addSet(new SetWithParam(field, param));
        return this;
    }

    public Update setWithParam(boolean add, String field, String param) {
        if (add) {
            this.sets.addSet(new SetWithParam(field, param));
        }
        return this;
    }

    public Update where(AbstractCondition... conditions) {
        this.where.addCondition(conditions);
        return this;
    }

    public Update where(String field, Operation operation, Object... value) {
        this.where.addCondition(new Condition(Logic.NONE, field, operation, value));
        return this;
    }

    public Update where(boolean add, String field, Operation operation, Object... value) {
        if (add) {
            this.where.addCondition(new Condition(Logic.NONE, field, operation, value));
        }
        return this;
    }

    /**
     * Lets the caller choose the Logic of one condition, where the other overloads fix it to NONE,
     * AND or OR.
     */
    public Update where(Logic logic, String field, Operation operation, Object... value) {
        this.where.addCondition(new Condition(logic, field, operation, value));
        return this;
    }

    /**
     * Nests all the given conditions in one group tagged with the chosen Logic.
     */
    public Update where(Logic logic, AbstractCondition... conditions) {
        this.where.addCondition(new Conditions(logic, conditions));
        return this;
    }

    public Update whereWithParam(String field, Operation operation, String... value) {
        this.where.addCondition(new ConditionWithParam(Logic.NONE, field, operation, value));
        return this;
    }

    public Update whereWithParam(boolean add, String field, Operation operation, String... value) {
        if (add) {
            this.where.addCondition(new ConditionWithParam(Logic.NONE, field, operation, value));
        }
        return this;
    }

    /**
     * Nests the conditions in one OR-tagged group, unlike or(field, ...), which adds a single
     * OR-tagged condition.
     */
    public Update or(AbstractCondition... conditions) {
        this.where.addCondition(new Conditions(Logic.OR, conditions));
        return this;
    }

    public Update or(String field, Operation operation, Object... value) {
        this.where.addCondition(new Condition(Logic.OR, field, operation, value));
        return this;
    }

    public Update or(boolean add, String field, Operation operation, Object... value) {
        if (add) {
            this.where.addCondition(new Condition(Logic.OR, field, operation, value));
        }
        return this;
    }

    public Update orWithParam(String field, Operation operation, String... value) {
        this.where.addCondition(new ConditionWithParam(Logic.OR, field, operation, value));
        return this;
    }

    public Update orWithParam(boolean add, String field, Operation operation, String... value) {
        if (add) {
            this.where.addCondition(new ConditionWithParam(Logic.OR, field, operation, value));
        }
        return this;
    }

    /**
     * Same nesting as or(AbstractCondition...), but the group is tagged Logic.AND.
     */
    public Update and(AbstractCondition... conditions) {
        this.where.addCondition(new Conditions(Logic.AND, conditions));
        return this;
    }

    public Update and(String field, Operation operation, Object... value) {
        this.where.addCondition(new Condition(Logic.AND, field, operation, value));
        return this;
    }

    public Update and(boolean add, String field, Operation operation, Object... value) {
        if (add) {
            this.where.addCondition(new Condition(Logic.AND, field, operation, value));
        }
        return this;
    }

    public Update andWithParam(String field, Operation operation, String... value) {
        this.where.addCondition(new ConditionWithParam(Logic.AND, field, operation, value));
        return this;
    }

    public Update andWithParam(boolean add, String field, Operation operation, String... value) {
        if (add) {
            this.where.addCondition(new ConditionWithParam(Logic.AND, field, operation, value));
        }
        return this;
    }

    /**
     * The UPDATE and SET lines are always written, with the assignments joined by ", " through
     * Sets.toString. WHERE is added only when the condition group is non-null and non-empty, and
     * each line ends with the platform line separator.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("UPDATE ");
        sb.append(this.table);
        sb.append(System.lineSeparator());

        sb.append("SET ");
        if (this.sets != null) {
            sb.append(this.sets.toString());
        }
        sb.append(System.lineSeparator());

        // WHERE
        if (this.where != null && !this.where.isEmpty()) {
            sb.append("WHERE ");
            sb.append(this.where.toString());
            sb.append(System.lineSeparator());
        }

        return sb.toString();
    }
}
