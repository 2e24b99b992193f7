/*
 * An ordered ORDER BY list that skips null or empty fields and renders its entries
 * comma-separated, or as an empty string when none remain. The addOrderBy methods return nothing,
 * while the add overloads return this for chaining. Forms that take only a field name default to
 * ASC.
 */
package com.synedex.sql.build;

import com.synedex.sql.build.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderBys {
    List<OrderBy> orderBys = new ArrayList<>();

    /**
     * An empty list, which renders as an empty string.
     */
    public static final OrderBys ALL = new OrderBys();

    public OrderBys(OrderBy... orderBys) {
        addOrderBy(orderBys);
    }

    public boolean isEmpty() {
        return orderBys.isEmpty();
    }

    /**
     * Relies on OrderBy.isEmpty, so null or empty field names are dropped; the argument order
     * becomes the output order.
     */
    public void addOrderBy(OrderBy... orderBys) {
        for (OrderBy orderBy : orderBys) {
            if (!orderBy.isEmpty()) {
                this.orderBys.add(orderBy);
            }
        }
    }

    public void addOrderBy(String... fields) {
        for (String field : fields) {
            if (!StringUtils.isNullOrEmpty(field)) {
                this.orderBys.add(new OrderBy(field));
            }
        }
    }

    public OrderBys add(String field, OrderByType orderByType) {
        // Checked here before an OrderBy is built, and checked again inside addOrderBy.
        if (!StringUtils.isNullOrEmpty(field)) {
            addOrderBy(new OrderBy(field, orderByType));
        }
        return this;
    }

    public OrderBys add(String field) {
        if (!StringUtils.isNullOrEmpty(field)) {
            addOrderBy(new OrderBy(field));
        }
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Example: entries a (ASC) and b (DESC) render as "a, b DESC".
        for (int i = 0; i < orderBys.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(orderBys.get(i).toString());
        }
        return sb.toString();
    }
}
