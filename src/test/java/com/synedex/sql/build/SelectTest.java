/*
 * Checks full SELECT rendering: field lists, joins, condition chains, GROUP BY with HAVING, ORDER
 * BY, LIMIT and OFFSET. Each clause sits on its own line ending with the system line separator.
 * Conditions added with a false flag are omitted.
 */
package com.synedex.sql.build;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SelectTest {
    private static final String N = System.lineSeparator();

    @Test
    void buildsSelectWithJoinWhereGroupByOrderByLimitAndOffset() {
        Select select = new Select("orders", "o")
                .field(new Field("o.user_id"), new Field(null))
                .field("count(*)", "")
                .innerJoin("users", "u", "u.id", Operation.Equals, "o.user_id")
                .where("o.status", Operation.Equals, "paid")
                .or("o.total", Operation.GreaterThan, 100)
                .andWithParam("o.created", Operation.GreaterThanOREqual, "?")
                .and(false, "o.note", Operation.IsNull)
                .orWithParam(false, "o.code", Operation.Equals, "?")
                .groupBy("o.user_id", new Condition("count(*)", Operation.GreaterThan, 1));
        // Without an OrderByType the key has no direction; add appends count(*) DESC.
        select.orderBy("o.user_id").add("count(*)", OrderByType.DESC);
        select.limit(10).offset(20);

        assertEquals("SELECT o.user_id, count(*)" + N
                + "FROM orders AS o" + N
                + "INNER JOIN users AS u ON u.id =  o.user_id" + N
                + "WHERE (o.status = 'paid' OR o.total > '100' AND o.created >=  ?)" + N
                + "GROUP BY o.user_id HAVING count(*) > '1'" + N
                + "ORDER BY o.user_id, count(*) DESC" + N
                + "LIMIT 10" + N
                + "OFFSET 20" + N, select.toString());
    }

    @Test
    void selectsAllFieldsWithLeftAndRightJoins() {
        // With no fields the text is "SELECT * ", and an alias is written as AS o.
        Select select = new Select().from("orders", "o")
                .join(JoinType.LEFT_JOIN, "users", "u", new ConditionWithParam("u.id", Operation.Equals, "o.user_id"))
                .rightJoin("shops")
                .where(false, "o.id", Operation.Equals, 1)
                .whereWithParam(true, "o.id", Operation.Equals, "?");
        select.onWithValue("shops.open", Operation.Equals, true);

        assertEquals("SELECT * " + N
                + "FROM orders AS o" + N
                + "LEFT JOIN users AS u ON u.id =  o.user_id" + N
                + "RIGHT JOIN shops ON shops.open = 'true'" + N
                + "WHERE o.id =  ?" + N, select.toString());
    }
}
