/*
 * Checks UPDATE and DELETE text and table names derived from bean classes.
 */
package com.synedex.sql.build;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UpdateDeleteTest {
    private static final String N = System.lineSeparator();

    /**
     * These empty classes exist so that their simple names give the tables user_account and
     * orders.
     */
    static class UserAccount {
    }

    static class Orders {
    }

    @Test
    void updatesSetsAndWhere() {
        // set with null writes NULL, false-flagged calls are dropped, and set("", 2) is dropped
        // for its empty column.
        Update update = new Update("users")
                .set("name", "O'Neil")
                .set("note", null)
                .setWithParam("age", "?")
                .set(false, "x", 1)
                .setWithParam(false, "y", "?")
                .set("", 2)
                .where("id", Operation.Equals, 1)
                .orWithParam("code", Operation.Equals, "?");

        assertEquals("UPDATE users" + N
                + "SET name = 'O''Neil', note = NULL, age = ?" + N
                + "WHERE (id = '1' OR code =  ?)" + N, update.toString());
    }

    @Test
    void deletesWhere() {
        // The chain renders flat as (id =  ? OR name = 'Ann' AND age <  ?).
        Delete delete = new Delete().from("users")
                .whereWithParam("id", Operation.Equals, "?")
                .or("name", Operation.Equals, "Ann")
                .andWithParam("age", Operation.LessThan, "?");

        assertEquals("DELETE FROM users" + N
                + "WHERE (id =  ? OR name = 'Ann' AND age <  ?)" + N, delete.toString());
    }

    @Test
    void namesTableFromBeanClass() {
        // leftJoin with a class and no condition renders just LEFT JOIN orders.
        assertEquals("SELECT * " + N + "FROM user_account" + N + "LEFT JOIN orders" + N,
                new Select(UserAccount.class).leftJoin(Orders.class).toString());
        assertEquals("UPDATE user_account" + N + "SET a = '1'" + N,
                new Update(UserAccount.class).set("a", 1).toString());
    }
}
