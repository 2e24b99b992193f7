/*
 * Checks INSERT and upsert text: values are quoted and escaped, null becomes NULL, ValueEnum
 * constants are written by getValue, arrays become quoted brace literals, placeholders stay raw
 * and a column with an empty name is dropped.
 */
package com.synedex.sql.build;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.synedex.core.convertor.ValueEnum;
import org.junit.jupiter.api.Test;

class InsertTest {
    /**
     * ACTIVE is stored as its value 1, so the status column renders '1' and not ACTIVE.
     */
    enum Status implements ValueEnum<Integer> {
        ACTIVE(1);

        private final Integer value;

        Status(Integer value) {
            this.value = value;
        }

        @Override
        public Integer getValue() {
            return value;
        }
    }

    @Test
    void insertsQuotedValuesNullEnumArrayAndParam() {
        Insert insert = new Insert("users");
        insert.value("name", "O'Neil")
                .add("note", null)
                .add("status", Status.ACTIVE)
                .add("tags", new String[] {"a,b", "", "b'c\"\\"})
                .addWithParam("created", "?")
                .add("", 1)
                .add("age", 42);

        assertEquals("INSERT INTO users(name, note, status, tags, created, age)"
                + " VALUES ('O''Neil', NULL, '1', '{\"a,b\",\"\",\"b''c\\\"\\\\\"}', ?, '42')", insert.toString());
    }

    @Test
    void upsertUpdatesEachValueOnConflict() {
        Upsert upsert = new Upsert("users", new String[] {"id", "tenant"});
        upsert.value("id", 1).add("name", "Ann");

        // Lines are joined with \n, tenant appears in the conflict target without being inserted,
        // and every inserted column, id included, is reset from EXCLUDED.
        assertEquals("INSERT INTO users(id, name) VALUES ('1', 'Ann')\n"
                + "ON CONFLICT (id,tenant)\n"
                + "DO UPDATE SET id = EXCLUDED.id,name = EXCLUDED.name", upsert.toString());
    }
}
