/*
 * Collects greenDAO WhereConditions for a dao and table prefix, and can fold several of them into
 * one bracketed StringCondition. add appends conditions in call order. combineWhereConditions
 * renders each condition with the prefix and gathers its bind values in the same order, so
 * placeholders and values stay aligned.
 */
package unnamed;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class WhereCollector<T> {
    private final AbstractDao<T, ?> dao;
    private final String tablePrefix;
    private final List<WhereCondition> whereConditions = new ArrayList<>();

    WhereCollector(AbstractDao<T, ?> dao, String tablePrefix) {
        this.dao = dao;
        this.tablePrefix = tablePrefix;
    }

    void add(WhereCondition cond, WhereCondition... condMore) {
        whereConditions.add(cond);
        Collections.addAll(whereConditions, condMore);
    }

    // Joins the conditions with the given operator into one bracketed condition carrying all their values.
    WhereCondition combineWhereConditions(String combineOp, WhereCondition cond1, WhereCondition cond2,
                                          WhereCondition... condMore) {
        StringBuilder builder = new StringBuilder("(");
        List<Object> values = new ArrayList<>();
        append(builder, values, cond1);
        // For op " OR " and two conditions, the text becomes "(c1 OR c2)" and the value list holds
        // c1's values followed by c2's. No spaces are added around combineOp, so the caller must
        // include them.
        builder.append(combineOp);
        append(builder, values, cond2);
        for (WhereCondition cond : condMore) {
            builder.append(combineOp);
            append(builder, values, cond);
        }
        builder.append(')');
        return new WhereCondition.StringCondition(builder.toString(), values.toArray());
    }

    private void append(StringBuilder builder, List<Object> values, WhereCondition cond) {
        cond.appendTo(builder, tablePrefix);
        cond.appendValuesTo(values);
    }
}
