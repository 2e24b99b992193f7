/*
 * Builds one SELECT with a join, IN and BETWEEN filters, grouping, ordering and a limit, then an
 * INSERT, an upsert, an UPDATE and a DELETE, and prints the SQL text of each. Each builder is
 * configured by chained calls, and its toString yields the finished statement.
 */
import com.synedex.sql.build.Delete;
import com.synedex.sql.build.Insert;
import com.synedex.sql.build.Operation;
import com.synedex.sql.build.OrderByType;
import com.synedex.sql.build.Select;
import com.synedex.sql.build.Update;
import com.synedex.sql.build.Upsert;
import com.synedex.sql.build.Values;

/**
 * Builds one statement of each kind with the library and prints its SQL text.
 * Run after the build: java -cp target/classes example/Example.java
 */
public class Example {
    public static void main(String[] args) {
        Select select = new Select("orders", "o")
                .field("u.name", "count(*)")
                .innerJoin("user_account", "u", "u.id", Operation.Equals, "o.user_id")
                .where("o.status", Operation.In, "paid", "shipped")
                .and("o.created", Operation.Between, "2026-01-01", "2026-12-31")
                .groupBy("u.name");
        // The result is dropped, yet SelectTest shows that ordering set this way still appears in
        // the select's printed text.
        select.orderBy("count(*)", OrderByType.DESC);
        System.out.println(select.limit(10));

        Insert insert = new Insert("user_account");
        // value() starts the column list and add() appends to it; the quote in O'Neil is doubled
        // and the array becomes a brace literal.
        insert.value("name", "O'Neil").add("age", 42).add("tags", new String[] {"new", "vip"});
        System.out.println(insert);
        // The INSERT and upsert text has no trailing line separator, unlike SELECT, UPDATE and
        // DELETE, so this blank line keeps the output apart.
        System.out.println();

        Values values = new Values().add("id", 7).add("name", "Ann");
        System.out.println(new Upsert("user_account", new String[] {"id"}, values));
        System.out.println();

        // setWithParam writes "?" unquoted as a placeholder, while set quotes its value.
        System.out.println(new Update("user_account").set("name", "Bob").setWithParam("age", "?")
                .where("id", Operation.Equals, 7));

        System.out.println(new Delete("user_account").where("name", Operation.NotStartWiths, "O")
                .or("age", Operation.IsNull));
    }
}
