/*
 * Grows one selection string and one argument list in step, so the nth placeholder across all
 * clauses lines up with the nth argument; prepare() guards only the table.
 */
package app.provider;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the table, the selection clauses with their arguments and the column map of one
 * provider query, update or delete. Clauses are joined with AND.
 */
public final class QueryBuilder {
    /**
     * Public and unchecked until prepare(), which throws on null.
     */
    public String table;
    public final Map<String, String> projectionMap = new HashMap<>();
    private final StringBuilder selection = new StringBuilder();
    private final List<String> selectionArgs = new ArrayList<>();

    /**
     * Adds a clause and its arguments; an empty clause adds nothing and must come without
     * arguments.
     */
    public QueryBuilder addSelection(String clause, String... args) {
        if (TextUtils.isEmpty(clause)) {
            if (args != null && args.length > 0) {
                throw new IllegalArgumentException("Valid selection required when including arguments");
            }
            return this;
        }
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
        // Each clause is wrapped in parentheses so an OR inside it cannot bind across the AND:
        // adding "a=? OR b=?" then "c=?" gives "(a=? OR b=?) AND (c=?)".
        selection.append("(").append(clause).append(")");
        // Arguments are appended in call order, keeping them aligned with the placeholders.
        if (args != null) {
            for (String arg : args) {
                selectionArgs.add(arg);
            }
        }
        return this;
    }

    /**
     * Checks that a table was given before the query runs.
     */
    public QueryBuilder prepare() {
        if (table == null) {
            throw new IllegalStateException("Table not specified");
        }
        return this;
    }

    public String selection() {
        return selection.toString();
    }

    public String[] selectionArgs() {
        // A fresh array each call; empty, not null, when no clause was added.
        return selectionArgs.toArray(new String[0]);
    }
}
