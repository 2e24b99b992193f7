/*
 * A single ORDER BY column with a direction that defaults to ASC; ASC is left implicit in the
 * output, and other directions are appended after a space.
 */
package com.synedex.sql.build;

public class OrderBy {
    private String field;
    private OrderByType orderByType;

    public static final OrderBy EMPTY = new OrderBy(null);

    public OrderBy(String field) {
        this.field = field;
        this.orderByType = OrderByType.ASC;
    }

    public OrderBy(String field, OrderByType orderByType) {
        this.field = field;
        this.orderByType = orderByType;
    }

    public boolean isEmpty() {
        return field == null || field.isEmpty();
    }

    @Override
    public String toString() {
        // Example: field "name" with DESC gives "name DESC"; with ASC it gives just "name".
        return field + (!orderByType.equals(OrderByType.ASC) ? " " + orderByType: "");
    }
}
