/*
 * Checks SQLCreate on a real SQLite database under Robolectric: rows go in straight through
 * getDatabase, then are counted through select and removed through delete and deleteBy.
 */
package com.example.a14409.overtimerecord.tracking;

import android.content.ContentValues;
import android.database.Cursor;

import com.example.a14409.overtimerecord.utils.SQLCreate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SQLCreateTest {

    /**
     * Closes the cursor once it is counted.
     */
    private static int count(Cursor c) {
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    @Test
    public void createInsertSelectDelete() {
        SQLCreate sql = new SQLCreate(RuntimeEnvironment.getApplication(), "note",
                "create table note (id text, kind text)");
        for (String[] row : new String[][]{{"1", "a"}, {"2", "a"}, {"3", "b"}}) {
            ContentValues v = new ContentValues();
            v.put("id", row[0]);
            v.put("kind", row[1]);
            sql.getDatabase().insert("note", null, v);
        }
        assertEquals(3, count(sql.select("note", null, null)));
        Cursor b = sql.select("note", "kind", "b");
        b.moveToFirst();
        assertEquals("3", b.getString(b.getColumnIndexOrThrow("id")));
        b.close();
        // delete takes no table name, so it acts on the table given to the constructor; only id 1
        // goes.
        sql.delete("id", "1");
        assertEquals(1, count(sql.select("note", "kind", "a")));
        sql.deleteBy("note", "kind", "b");
        // An empty column name counts as no filter: the one row left, id 2, is counted.
        assertEquals(1, count(sql.select("note", "", null)));
    }
}
