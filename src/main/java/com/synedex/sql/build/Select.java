/*
 * Builds a SQL SELECT statement through chained calls and renders it as text in toString.
 * Constructors and from() fix the table, and field() extends the column list. The join, innerJoin,
 * leftJoin and rightJoin families append to one Joins list, and where, and and or feed one root
 * Conditions group in call order. groupBy, orderBy, limit and offset fill the trailing clauses.
 * Most mutators return this Select for chaining, but on, onWithValue, having and the String forms
 * of orderBy return an inner collection, null or nothing.
 */
package com.synedex.sql.build;

import com.synedex.sql.build.util.StringUtils;
import com.synedex.sql.build.util.TableUtils;

public class Select {
    /**
     * Column list; the constructors without a Fields argument start it empty and field() appends
     * to it.
     */
    Fields fields;
    String table;
    /**
     * Set only by the alias constructors; toString appends it as " AS alias" when it is non-empty.
     */
    String tableAlias;
    Joins joins;
    /**
     * Root condition group that starts with Logic.NONE; every where, and and or call appends to it
     * in call order.
     */
    Conditions where;
    /**
     * Null until a groupBy call or a constructor supplies one; while it is null, having() is
     * ignored or returns null.
     */
    GroupBy groupBy;
    OrderBys orderBys;
    /**
     * Kept as text so that limit(String) can pass any expression; null or empty means no LIMIT
     * clause.
     */
    String limit;
    /**
     * Zero unless offset() sets it; only values above zero produce an OFFSET clause.
     */
    long offset;

    /**
     * Creates empty fields, joins, conditions and order list so the adder methods work right away;
     * table stays null until from() sets it.
     */
    public Select() {
        this.fields = new Fields(new Field[0]);
        this.table = null;
        this.joins = new Joins();
        this.where = new Conditions(Logic.NONE);
        this.groupBy = null;
        this.orderBys = new OrderBys();
    }

    public Select(String table) {
        this();
        this.table = table;
    }

    /**
     * Same defaults as the no-argument constructor, with groupBy left at null, plus the alias that
     * toString prints after the table name.
     */
    public Select(String table, String alias) {
        this.fields = new Fields(new Field[0]);
        this.table = table;
        this.tableAlias = alias;
        this.joins = new Joins();
        this.where = new Conditions(Logic.NONE);
        this.orderBys = new OrderBys();
    }

    public Select(Class<?> beanClass) {
        this(TableUtils.getTableName(beanClass));
    }

    public Select(Class<?> beanClass, String alias) {
        this(TableUtils.getTableName(beanClass), alias);
    }

    public Select(String table, Fields fields, Joins joins, Conditions where, GroupBy groupBy,
            OrderBys orderBys) {
        this(table, null, fields, joins, where, groupBy, orderBys);
    }

    /**
     * Most other constructors delegate here, and each part is stored as given, even null. toString
     * skips null joins, where, groupBy and orderBys and prints "* " for null fields, but the
     * field, join and where methods call into these parts and need them non-null.
     */
    public Select(String table, String alias, Fields fields, Joins joins, Conditions where,
            GroupBy groupBy, OrderBys orderBys) {
        this.fields = fields;
        this.table = table;
        this.tableAlias = alias;
        this.joins = joins;
        this.where = where;
        this.groupBy = groupBy;
        this.orderBys = orderBys;
    }

    public Select(Class<?> beanClass, Fields fields, Joins joins, Conditions where,
            GroupBy groupBy, OrderBys orderBys) {
        this(TableUtils.getTableName(beanClass), fields, joins, where, groupBy, orderBys);
    }

    public Select(Fields fields, String table) {
        this(table, fields, new Joins(), new Conditions(Logic.NONE), null, new OrderBys());
    }

    public Select(Fields fields, Class<?> beanClass) {
        this(TableUtils.getTableName(beanClass), fields, new Joins(),
                new Conditions(Logic.NONE), null, new OrderBys());
    }

    public Select(String table, Fields fields, Conditions where) {
        this(table, fields, new Joins(), where, null, new OrderBys());
    }

    public Select(Class<?> beanClass, Fields fields, Conditions where) {
        this(TableUtils.getTableName(beanClass), fields, new Joins(), where, null,
                new OrderBys());
    }

    /**
     * Wraps the single OrderBy in a new OrderBys, with no joins and no GROUP BY.
     */
    public Select(String table, Fields fields, Conditions where, OrderBy orderBy) {
        this(table, fields, new Joins(), where, null, new OrderBys(orderBy));
    }

    public Select(Class<?> beanClass, Fields fields, Conditions where, OrderBy orderBy) {
        this(TableUtils.getTableName(beanClass), fields, new Joins(), where, null,
                new OrderBys(orderBy));
    }

    public Select(String table, Fields fields, Conditions where, GroupBy groupBy,
            OrderBy orderBy) {
        this(table, fields, new Joins(), where, groupBy, new OrderBys(orderBy));
    }

    /**
     * Takes orderBy before groupBy, the reverse of the String-table form at the same arity, so the
     * two overloads do not line up position by position.
     */
    public Select(Class<?> beanClass, Fields fields, Conditions where, OrderBy orderBy,
            GroupBy groupBy) {
        this(TableUtils.getTableName(beanClass), fields, new Joins(), where, groupBy,
                new OrderBys(orderBy));
    }

    public Select(String table, Fields fields, Conditions where, GroupBy groupBy) {
        this(table, fields, new Joins(), where, groupBy, new OrderBys());
    }

    public Select(Class<?> beanClass, Fields fields, Conditions where, GroupBy groupBy) {
        this(TableUtils.getTableName(beanClass), fields, new Joins(), where, groupBy,
                new OrderBys());
    }

    public Select(String table, Fields fields, Joins joins, Conditions where,
            OrderBys orderBys) {
        this(table, fields, joins, where, null, orderBys);
    }

    public Select(Class<?> beanClass, Fields fields, Joins joins, Conditions where,
            OrderBys orderBys) {
        this(TableUtils.getTableName(beanClass), fields, joins, where, null, orderBys);
    }

    /**
     * Adds to the current Fields rather than replacing it, so repeated calls build up the column
     * list.
     */
    public Select field(Field... newFields) {
        this.fields.addField(newFields);
        return this;
    }

    public Select field(String... name) {
        this.fields.addField(name);
        return this;
    }

    /**
     * Replaces the table name only; tableAlias is left as it was.
     */
    public Select from(String table) {
        this.table = table;
        return this;
    }

    public Select from(Class<?> beanClass) {
        return this.from(TableUtils.getTableName(beanClass));
    }

    /**
     * Folds the alias into the table string itself, e.g. from("orders", "o") stores "orders AS o",
     * which toString prints as FROM orders AS o; tableAlias is not changed.
     */
    public Select from(String table, String alias) {
        this.table = table + ' ' + "AS " + alias;
        return this;
    }

    public Select from(Class<?> beanClass, String alias) {
        return this.from(TableUtils.getTableName(beanClass), alias);
    }

    /**
     * Joins accumulate in call order and render together, after FROM and before WHERE.
     */
    public Select join(Join... joins) {
        this.joins.join(joins);
        return this;
    }

    public Select join(JoinType joinType, String table, AbstractCondition... ons) {
        this.joins.join(new Join(joinType, table, ons));
        return this;
    }

    public Select join(JoinType joinType, Class<?> beanClass, AbstractCondition... ons) {
        return join(joinType, TableUtils.getTableName(beanClass), ons);
    }

    public Select join(JoinType joinType, String table, String alias,
            AbstractCondition... ons) {
        this.joins.join(new Join(joinType, table, alias, ons));
        return this;
    }

    public Select join(JoinType joinType, Class<?> beanClass, String alias,
            AbstractCondition... ons) {
        return join(joinType, TableUtils.getTableName(beanClass), alias, ons);
    }

    public Select innerJoin(String table, AbstractCondition... ons) {
        this.joins.join(new Join(JoinType.INNER_JOIN, table, ons));
        return this;
    }

    public Select innerJoin(String table, String alias, AbstractCondition... ons) {
        this.joins.join(new Join(JoinType.INNER_JOIN, table, alias, ons));
        return this;
    }

    public Select innerJoin(Class<?> beanClass, AbstractCondition... ons) {
        return innerJoin(TableUtils.getTableName(beanClass), ons);
    }

    public Select innerJoin(Class<?> beanClass, String alias, AbstractCondition... ons) {
        return innerJoin(TableUtils.getTableName(beanClass), alias, ons);
    }

    /**
     * Builds the ON condition as a ConditionWithParam with String operands, while the leftJoin and
     * rightJoin shortcuts of the same shape build a plain Condition from Object values.
     */
    public Select innerJoin(String table, String field, Operation operation, String... value) {
        this.joins
                .join(new Join(
                        JoinType.INNER_JOIN, table, new ConditionWithParam(Logic.NONE,
                                field, operation, value)));
        return this;
    }

    public Select innerJoin(Class<?> beanClass, String field, Operation operation, String... value) {
        return innerJoin(TableUtils.getTableName(beanClass), field, operation, value);
    }

    public Select innerJoin(String table, String alias, String field, Operation operation, String... value) {
        this.joins
                .join(new Join(
                        JoinType.INNER_JOIN, table, alias, new ConditionWithParam(Logic.NONE,
                                field, operation, value)));
        return this;
    }

    public Select innerJoin(Class<?> beanClass, String alias, String field, Operation operation, String... value) {
        return innerJoin(TableUtils.getTableName(beanClass), alias, field, operation, value);
    }

    /**
     * Adds a LEFT JOIN built without any ON condition.
     */
    public Select leftJoin(String table) {
        this.joins.join(new Join(JoinType.LEFT_JOIN, table));
        return this;
    }

    public Select leftJoin(Class<?> beanClass) {
        this.joins.join(new Join(JoinType.LEFT_JOIN, TableUtils.getTableName(beanClass)));
        return this;
    }

    public Select leftJoin(String table, AbstractCondition... ons) {
        this.joins.join(new Join(JoinType.LEFT_JOIN, table, ons));
        return this;
    }

    public Select leftJoin(String table, String alias, AbstractCondition... ons) {
        this.joins.join(new Join(JoinType.LEFT_JOIN, table, alias, ons));
        return this;
    }

    public Select leftJoin(Class<?> beanClass, AbstractCondition... ons) {
        return leftJoin(TableUtils.getTableName(beanClass), ons);
    }

    /**
     * The operands go into a Condition with Logic.NONE, which makes it the only ON condition of
     * this join.
     */
    public Select leftJoin(String table, String field, Operation operation, Object... value) {
        this.joins
                .join(new Join(
                        JoinType.LEFT_JOIN, table, new Condition(Logic.NONE,
                                field, operation, value)));
        return this;
    }

    public Select leftJoin(Class<?> beanClass, String field, Operation operation, Object... value) {
        return leftJoin(TableUtils.getTableName(beanClass), field, operation, value);
    }

    public Select leftJoin(String table, String alias, String field, Operation operation, Object... value) {
        this.joins
                .join(new Join(
                        JoinType.LEFT_JOIN, table, alias, new Condition(Logic.NONE,
                                field, operation, value)));
        return this;
    }

    public Select leftJoin(Class<?> beanClass, String alias, String field, Operation operation, Object... value) {
        return leftJoin(TableUtils.getTableName(beanClass), alias, field, operation, value);
    }

    public Select rightJoin(String table) {
        this.joins.join(new Join(JoinType.RIGHT_JOIN, table));
        return this;
    }

    public Select rightJoin(Class<?> beanClass) {
        return rightJoin(TableUtils.getTableName(beanClass));
    }

    public Select rightJoin(String table, AbstractCondition... ons) {
        this.joins.join(new Join(JoinType.RIGHT_JOIN, table, ons));
        return this;
    }

    public Select rightJoin(String table, String alias, AbstractCondition... ons) {
        this.joins.join(new Join(JoinType.RIGHT_JOIN, table, alias, ons));
        return this;
    }

    public Select rightJoin(Class<?> beanClass, AbstractCondition... ons) {
        return rightJoin(TableUtils.getTableName(beanClass), ons);
    }

    public Select rightJoin(String table, String field, Operation operation, Object... value) {
        this.joins
                .join(new Join(JoinType.RIGHT_JOIN, table, new Condition(Logic.NONE,
                        field, operation, value)));
        return this;
    }

    public Select rightJoin(Class<?> beanClass, String field, Operation operation, Object... value) {
        return rightJoin(TableUtils.getTableName(beanClass), field, operation, value);
    }

    public Select rightJoin(String table, String alias, String field, Operation operation, Object... value) {
        this.joins
                .join(new Join(JoinType.RIGHT_JOIN, table, alias, new Condition(Logic.NONE,
                        field, operation, value)));
        return this;
    }

    public Select rightJoin(Class<?> beanClass, String alias, String field, Operation operation, Object... value) {
        return rightJoin(TableUtils.getTableName(beanClass), alias, field, operation, value);
    }

    /**
     * Hands the conditions to the Joins list and returns the Conditions it gives back, not this
     * Select, so further chaining acts on that group.
     */
    public Conditions on(AbstractCondition... conditions) {
        return this.joins.on(conditions);
    }

    /**
     * Value form of on(): the operands go into a Condition, while the two-field on() below builds
     * a ConditionWithParam.
     */
    public Conditions onWithValue(String field, Operation operation, Object... value) {
        return this.joins.on(new Condition(Logic.NONE, field, operation, value));
    }

    public Conditions on(String field1, Operation operation, String field2) {
        return this.joins.on(
                new ConditionWithParam(Logic.NONE, field1, operation, field2));
    }

    /**
     * Adds the given conditions to the root group as they are, so each keeps its own Logic.
     */
    public Select where(AbstractCondition... conditions) {
        this.where.addCondition(conditions);
        return this;
    }

    public Select where(String field, Operation operation, Object... value) {
        this.where.addCondition(new Condition(Logic.NONE, field, operation, value));
        return this;
    }

    /**
     * When add is false nothing is added, so optional filters can be chained without if blocks.
     */
    public Select where(boolean add, String field, Operation operation, Object... value) {
        if (add) {
            this.where.addCondition(new Condition(Logic.NONE, field, operation, value));
        }
        return this;
    }

    /**
     * String operands go into a ConditionWithParam rather than a Condition; add false skips it.
     */
    public Select whereWithParam(boolean add, String field, Operation operation, String... value) {
        if (add) {
            this.where.addCondition(
                    new ConditionWithParam(Logic.NONE, field, operation, value));
        }
        return this;
    }

    public Select whereWithParam(String field, Operation operation, String... value) {
        this.where.addCondition(new ConditionWithParam(Logic.NONE, field, operation, value));
        return this;
    }

    /**
     * Nests all given conditions in one Conditions group tagged Logic.OR, whereas or(field, ...)
     * adds a single OR-tagged Condition straight to the root group.
     */
    public Select or(AbstractCondition... conditions) {
        this.where.addCondition(new Conditions(Logic.OR, conditions));
        return this;
    }

    public Select or(String field, Operation operation, Object... value) {
        this.where.addCondition(new Condition(Logic.OR, field, operation, value));
        return this;
    }

    public Select or(boolean add, String field, Operation operation, Object... value) {
        if (add) {
            this.where.addCondition(new Condition(Logic.OR, field, operation, value));
        }
        return this;
    }

    public Select orWithParam(String field, Operation operation, String... value) {
        this.where.addCondition(new ConditionWithParam(Logic.OR, field, operation, value));
        return this;
    }

    public Select orWithParam(boolean add, String field, Operation operation, String... value) {
        if (add) {
            this.where.addCondition(new ConditionWithParam(Logic.OR, field, operation, value));
        }
        return this;
    }

    /**
     * Same nesting as or(AbstractCondition...), but the group is tagged Logic.AND.
     */
    public Select and(AbstractCondition... conditions) {
        this.where.addCondition(new Conditions(Logic.AND, conditions));
        return this;
    }

    public Select and(String field, Operation operation, Object... value) {
        this.where.addCondition(new Condition(Logic.AND, field, operation, value));
        return this;
    }

    public Select and(boolean add, String field, Operation operation, Object... value) {
        if (add) {
            this.where.addCondition(new Condition(Logic.AND, field, operation, value));
        }
        return this;
    }

    public Select andWithParam(String field, Operation operation, String... value) {
        this.where.addCondition(new ConditionWithParam(Logic.AND, field, operation, value));
        return this;
    }

    public Select andWithParam(boolean add, String field, Operation operation, String... value) {
        if (add) {
            this.where.addCondition(new ConditionWithParam(Logic.AND, field, operation, value));
        }
        return this;
    }

    /**
     * Replaces any earlier GROUP BY, along with its having conditions.
     */
    public Select groupBy(GroupBy groupBy) {
        this.groupBy = groupBy;
        return this;
    }

    /**
     * Builds a new GroupBy, so any GROUP BY or having conditions set earlier are discarded.
     */
    public Select groupBy(String field, AbstractCondition... havings) {
        this.groupBy = new GroupBy(field, havings);
        return this;
    }

    public Select groupBy(String fields) {
        this.groupBy = new GroupBy(fields);
        return this;
    }

    /**
     * Silently ignored while groupBy is null, so a groupBy method has to be called first.
     */
    public void having(AbstractCondition... havings) {
        if (this.groupBy != null) {
            this.groupBy.having(havings);
        }
    }

    /**
     * Returns whatever GroupBy.having returns, or null when there is no GROUP BY, so chaining on
     * the result needs groupBy set first.
     */
    public Conditions having(String field, Operation operation, Object... value) {
        if (this.groupBy != null) {
            return this.groupBy.having(field, operation, value);
        }

        return null;
    }

    public Select orderBy(OrderBy orderBy) {
        this.orderBys.addOrderBy(orderBy);
        return this;
    }

    /**
     * Returns the OrderBys rather than this Select, so later chained calls act on the order list.
     */
    public OrderBys orderBy(String... fields) {
        this.orderBys.addOrderBy(fields);
        return this.orderBys;
    }

    /**
     * Like orderBy(String...), this returns the order list, not the builder.
     */
    public OrderBys orderBy(String field, OrderByType orderByType) {
        this.orderBys.add(field, orderByType);
        return this.orderBys;
    }

    public Select limit(String limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Stores the number as text, e.g. limit(10) keeps "10"; limit(0) keeps "0", which is not empty
     * and still prints LIMIT 0.
     */
    public Select limit(long limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    /**
     * Only positive values render, so offset(0) or a negative value prints no OFFSET clause.
     */
    public Select offset(long offset) {
        this.offset = offset;
        return this;
    }

    /**
     * Clauses are written in fixed SQL order (SELECT, FROM, joins, WHERE, GROUP BY, ORDER BY,
     * LIMIT, OFFSET) whatever order the builder calls came in, and each ends with the platform
     * line separator. For example, new Select("users", "u").limit(10).offset(20) with nothing else
     * added gives the field line, then FROM users AS u, LIMIT 10 and OFFSET 20 on separate lines.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");

        // "* " appears only when fields is null, which only the full constructors allow; an empty
        // Fields is rendered by its own toString.
        if (this.fields != null) {
            sb.append(this.fields.toString());
        } else {
            sb.append("* ");
        }

        sb.append(System.lineSeparator()).append("FROM ");
        sb.append(this.table);

        // This is the alias from the constructor; from(table, alias) has already written its alias
        // into table.
        if (!StringUtils.isNullOrEmpty(tableAlias)) {
            sb.append(' ');
            sb.append("AS ");
            sb.append(this.tableAlias);
        }

        sb.append(System.lineSeparator());

        if (this.joins != null && !this.joins.isEmpty()) {
            sb.append(this.joins.toString());
        }

        // WHERE
        if (this.where != null && !this.where.isEmpty()) {
            // A non-empty group can still render to an empty string, so the text is checked again
            // to avoid writing a bare WHERE.
            String wheres = this.where.toString();

            if (!StringUtils.isNullOrEmpty(wheres)) {
                sb.append("WHERE ");
                sb.append(wheres);
                sb.append(System.lineSeparator());
            }
        }

        // GROUP BY
        if (this.groupBy != null && !this.groupBy.isEmpty()) {
            sb.append("GROUP BY ");
            sb.append(this.groupBy.toString());
            sb.append(System.lineSeparator());
        }

        // ORDER BY
        if (this.orderBys != null && !this.orderBys.isEmpty()) {
            sb.append("ORDER BY ");
            sb.append(this.orderBys.toString());
            sb.append(System.lineSeparator());
        }

        // LIMIT
        if (!StringUtils.isNullOrEmpty(limit)) {
            sb.append("LIMIT ");
            sb.append(limit);
            sb.append(System.lineSeparator());
        }

        // OFFSET
        if (offset > 0) {
            sb.append("OFFSET ");
            sb.append(offset);
            sb.append(System.lineSeparator());
        }

        return sb.toString();
    }
}
