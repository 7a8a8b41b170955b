/*
 * Reads an Android Cursor into a single map from column name to value, closing the cursor once it
 * has been read. Each row is read by readCurrentRow and merged into the same map, so a column that
 * appears in several rows keeps the value from the last row.
 */
package unnamed;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

public final class CursorUtils {

    public static Map<String, Object> toMap(Cursor cursor) {
        // A null or already closed cursor yields null, and an empty cursor yields an empty map.
        if (cursor != null && !cursor.isClosed()) {
            Map map = null;

            try {
                map = new HashMap();
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        map.putAll(readCurrentRow(cursor));
                    } while(cursor.moveToNext());
                }
            } catch (Throwable e) {
                e.printStackTrace();
                // Any read error discards the partial map and returns null; the finally block
                // still closes the cursor.
                return null;
            } finally {
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                }

            }

            return map;
        } else {
            return null;
        }
    }

    private static Map<String, Object> readCurrentRow(Cursor cursor) {
        Map currentRow = new HashMap();
        String[] columnNames = cursor.getColumnNames();

        for(String columnName : columnNames) {
            int columnIndex = cursor.getColumnIndex(columnName);
            int columnType = cursor.getType(columnIndex);

            // Types 1 to 4 are Cursor's integer, float, string and blob types. Null columns, type
            // 0, are left out of the map.
            switch(columnType) {
                case 1:
                    currentRow.put(columnName, cursor.getLong(columnIndex));
                    break;
                case 2:
                    currentRow.put(columnName, cursor.getDouble(columnIndex));
                    break;
                case 3:
                    currentRow.put(columnName, cursor.getString(columnIndex));
                    break;
                case 4:
                    currentRow.put(columnName, cursor.getBlob(columnIndex));
            }
        }

        return currentRow;
    }
}
