/*
 * Combines greenDAO WhereConditions through a WhereCollector built from the DAO and the
 * tableTranslation string. and and or only build a joined condition and hand it back to the
 * caller. where and whereCondition add conditions to the collector and return this for chaining.
 */
package unnamed;

import org.greenrobot.greendao.query.WhereCondition;

public class QueryBuilder<SRC, DST> {
    final org.greenrobot.greendao.AbstractDao<DST, ?> dao;
    final org.greenrobot.greendao.Property database;
    final org.greenrobot.greendao.Property secondDatabase;
    final String table;
    final String tableName;
    final WhereCollector<DST> builder;

    public QueryBuilder(final String tableName, final org.greenrobot.greendao.Property database, final org.greenrobot.greendao.AbstractDao<DST, ?> dao,
            final org.greenrobot.greendao.Property databaseTranslation, final String tableTranslation) {
        this.tableName = tableName;
        this.database = database;
        this.dao = dao;
        this.secondDatabase = databaseTranslation;
        this.table = tableTranslation;
        this.builder = new WhereCollector<>(dao, this.table);
    }

    /**
     * Only returns the joined condition; nothing reaches the collector until the result is passed
     * to where or whereCondition.
     */
    public WhereCondition and(final WhereCondition expression, final WhereCondition expression2, final WhereCondition... moreExpressions) {
        return builder.combineWhereConditions(" AND ", expression, expression2, moreExpressions);
    }

    /**
     * Returns the string passed as tableTranslation, not the tableName argument.
     */
    public String getTable() {
        return table;
    }

    /**
     * Adds a single condition that joins all arguments with OR, so where(a, b, c) adds (a OR b OR
     * c).
     */
    public QueryBuilder<SRC, DST> where(final WhereCondition firstExpression, final WhereCondition secondExpression, final WhereCondition... otherExpressions) {
        builder.add(or(firstExpression, secondExpression, otherExpressions));
        return this;
    }

    public WhereCondition or(final WhereCondition expression, final WhereCondition expression2, final WhereCondition... moreExpressions) {
        return builder.combineWhereConditions(" OR ", expression, expression2, moreExpressions);
    }

    /**
     * Passes the conditions to the collector as separate entries instead of joining them first.
     */
    public QueryBuilder<SRC, DST> whereCondition(final WhereCondition expression, final WhereCondition... additionalExpressions) {
        builder.add(expression, additionalExpressions);
        return this;
    }
}
