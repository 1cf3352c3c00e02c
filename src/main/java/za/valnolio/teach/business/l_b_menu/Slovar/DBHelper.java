/*
 * Opens a prebuilt SQLite dictionary that ships in the app assets and answers word and bookmark
 * queries against it. The constructor reads the stored subscription state to pick the asset file
 * name. It copies that file into the app's database folder if no copy is there yet, then opens the
 * file directly into mDB. The SQLiteOpenHelper callbacks stay empty. Each query picks its table
 * from SharedPrefLangSlovar's flag, read at call time: true selects eng_ru and bookmark_eng_ru,
 * and false selects ru_eng and bookmark_ru_eng.
 */
package za.valnolio.teach.business.l_b_menu.Slovar;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import za.valnolio.teach.business.data.preference.SharedPrefLangSlovar;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefSubscribe;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Static, so all instances share it; each constructor overwrites it, and the latest choice
     * applies to every instance.
     */
    public static String DATABASE_NAME = "";
    private String DATABASE_LOCATION = "";
    private String DATABASE_FULL_PATH = "";
    public static final int DATABASE_VERSION = 1;

    private final String TBL_ENG_RU = "eng_ru";
    private final String TBL_RU_ENG = "ru_eng";
    private final String TBL_BOOKMARK_ENG = "bookmark_eng_ru";
    private final String TBL_BOOKMARK_RU = "bookmark_ru_eng";

    // Columns
    private final String COL_KEY = "key";
    private final String COL_VALUE = "value";

    /**
     * Filled by onSubscribe from the stored state; the constructor reads it to choose the file
     * name.
     */
    public boolean subscribe;

    SharedPrefColor sharedpref;
    SharedPrefSubscribe sharedprefsubscribe;

    /**
     * Needs sharedprefsubscribe to exist, which is why the constructor builds it before calling
     * this.
     */
    public void onSubscribe() {

        if (sharedprefsubscribe.loadSubscribeState() == true) {

            subscribe = true;

        } else {
            subscribe = false;
        }
    }

    private Context mContext;
    /**
     * Opened in the constructor straight from DATABASE_FULL_PATH and used by every query; it is
     * not obtained through getWritableDatabase.
     */
    public SQLiteDatabase mDB;

    SharedPrefLangSlovar sharedPrefLangSlovar;

    public DBHelper(Context c) {
        super(c, DATABASE_NAME, null, DATABASE_VERSION);

        sharedpref = new SharedPrefColor(c);
        sharedprefsubscribe = new SharedPrefSubscribe(c);
        onSubscribe();

        // A subscribed user gets one asset file and any other user gets the other; the name is
        // used both as the asset to copy and as the local file name.
        if (subscribe == true) {
            DATABASE_NAME = "slovar_bilfo_eng_full.db";
        } else {
            if (subscribe == false) {
                DATABASE_NAME = "slovar_bilfo_eng.db";
            }
        }

        mContext = c;
        sharedPrefLangSlovar = new SharedPrefLangSlovar(c);
        // The path is built by hand under the package's data directory, in a folder named
        // database.
        DATABASE_LOCATION = "data/data/" + mContext.getPackageName() + "/database/";
        DATABASE_FULL_PATH = DATABASE_LOCATION + DATABASE_NAME;

        // Copies only when the file is missing, so an existing local copy is kept as is. If the
        // copy throws, the error is printed and the open below still runs, and
        // openOrCreateDatabase then makes an empty database at the path.
        if (isExistingDB() == false) {
            try {
                new File(DATABASE_LOCATION).mkdirs();
                extractAssetToDatabaseDirectory(DATABASE_NAME);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        mDB = SQLiteDatabase.openOrCreateDatabase(DATABASE_FULL_PATH, null);
    }

    /**
     * Left empty because the schema and data come inside the asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // ignore
    }

    /**
     * Left empty; with a fixed version of 1, no upgrade step runs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // ignore
    }

    boolean isExistingDB() {
        return new File(DATABASE_FULL_PATH).exists();
    }

    /**
     * Streams the asset in 4096-byte chunks into DATABASE_FULL_PATH, replacing any file there. The
     * destination is always that path, whatever fileName is passed. The loop ends when read
     * returns 0 or -1.
     */
    public void extractAssetToDatabaseDirectory(String fileName) throws IOException {
        InputStream myInput = mContext.getAssets().open(fileName);
        File outFileName = new File(DATABASE_FULL_PATH);
        OutputStream myOutput = new FileOutputStream(outFileName);

        byte[] buffer = new byte[4096];

        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        myInput.close();
        myOutput.flush();
        myOutput.close();
    }

    /**
     * Returns the key column of every row in the current dictionary table, in the order SQLite
     * returns them.
     */
    public ArrayList<String> getWord(){
        String query = "SELECT * FROM " + getTableName();
        Cursor cursor = mDB.rawQuery(query,null);
        ArrayList<String> keys = new ArrayList<>();
        while(cursor.moveToNext()){
            keys.add(cursor.getString(cursor.getColumnIndex(COL_KEY)));
        }
        cursor.close();
        return keys;
    }

    public Word getWord(String key) {
        // The match ignores case, so "apple" finds "Apple"; the key is bound as a parameter.
        String query = "SELECT * FROM " + getTableName() + " WHERE upper([key]) = upper(?)";
        Cursor cursor = mDB.rawQuery(query, new String[]{key});
        Word word = new Word();
        // If several rows match, the last one wins; if none match, the Word is returned with its
        // fields never assigned.
        while (cursor.moveToNext()) {
            word.key = cursor.getString(cursor.getColumnIndex(COL_KEY));
            word.value = cursor.getString(cursor.getColumnIndex(COL_VALUE));
        }
        cursor.close();
        return word;
    }

    /**
     * Inserts key and value into the bookmark table for the current flag; an SQLException, such as
     * a constraint failure, is caught and ignored.
     */
    public void addBookmark(Word word) {
        String query = new String();
        try {
            if (sharedPrefLangSlovar.loadLangSlovarState() == true) {
                query = "INSERT INTO " + TBL_BOOKMARK_ENG + "([key],[value]) VALUES (?, ?);";
            } else if (sharedPrefLangSlovar.loadLangSlovarState() == false) {
                query = "INSERT INTO " + TBL_BOOKMARK_RU + "([key],[value]) VALUES (?, ?);";
            }
            mDB.execSQL(query, new Object[]{word.key, word.value});
        } catch (SQLException e) {

        }
    }

    /**
     * Deletes only rows whose key matches with case ignored and whose value is exactly equal.
     */
    public void removeBookmark(Word word) {
        String query = new String();
        try {
            if (sharedPrefLangSlovar.loadLangSlovarState() == true) {
                query = "DELETE FROM " + TBL_BOOKMARK_ENG + " WHERE upper([key]) = upper(?) AND [value] = ?;";
            } else if (sharedPrefLangSlovar.loadLangSlovarState() == false) {
                query = "DELETE FROM " + TBL_BOOKMARK_RU + " WHERE upper([key]) = upper(?) AND [value] = ?;";
            }
            mDB.execSQL(query, new Object[]{word.key, word.value});
        } catch (SQLException e) {

        }
    }

    /**
     * Deletes every row whose key matches with case ignored, whatever its value.
     */
    public void removeBookmark(String word) {
        String query = new String();
        try {
            if (sharedPrefLangSlovar.loadLangSlovarState() == true) {
                query = "DELETE FROM " + TBL_BOOKMARK_ENG + " WHERE upper([key]) = upper(?);";
            } else if (sharedPrefLangSlovar.loadLangSlovarState() == false) {
                query = "DELETE FROM " + TBL_BOOKMARK_RU + " WHERE upper([key]) = upper(?);";
            }
            mDB.execSQL(query, new Object[]{word});
        } catch (SQLException e) {

        }
    }

    /**
     * Empties only the bookmark table that the current flag selects; the other table is untouched.
     */
    public void clearBookmark() {
        String query = new String();
        try {
            if (sharedPrefLangSlovar.loadLangSlovarState() == true) {
                query = "DELETE FROM " + TBL_BOOKMARK_ENG + ";";
            } else if (sharedPrefLangSlovar.loadLangSlovarState() == false) {
                query = "DELETE FROM " + TBL_BOOKMARK_RU + ";";
            }
            mDB.execSQL(query);
        } catch (SQLException e) {

        }
    }

    /**
     * Returns keys only, newest first by [date]; a key bookmarked twice appears twice.
     */
    public ArrayList<String> getAllWordFromBookmark() {
        String query = new String();
        if (sharedPrefLangSlovar.loadLangSlovarState() == true) {
            query = "SELECT * FROM " + TBL_BOOKMARK_ENG + " ORDER BY [date] DESC;";
        } else if (sharedPrefLangSlovar.loadLangSlovarState() == false) {
            query = "SELECT * FROM " + TBL_BOOKMARK_RU + " ORDER BY [date] DESC;";
        }
        Cursor cursor = mDB.rawQuery(query, null);
        ArrayList<String> words = new ArrayList<>();
        while (cursor.moveToNext()) {
            words.add(cursor.getString(cursor.getColumnIndex(COL_KEY)));
        }
        cursor.close();
        return words;
    }

    /**
     * True when at least one row has this key, case ignored, and exactly this value.
     */
    public boolean isWordMark(Word word) {
        String query = new String();
        if (sharedPrefLangSlovar.loadLangSlovarState() == true) {
            query = "SELECT * FROM " + TBL_BOOKMARK_ENG + " WHERE upper([key]) = upper(?) AND [value] = ?";
        } else if (sharedPrefLangSlovar.loadLangSlovarState() == false) {
            query = "SELECT * FROM " + TBL_BOOKMARK_RU + " WHERE upper([key]) = upper(?) AND [value] = ?";
        }
        Cursor cursor = mDB.rawQuery(query, new String[] {word.key, word.value});
        int count = cursor.getCount();
        cursor.close();
        if (count > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when nothing matches, and the last matching row when several do; DetailFragment
     * uses the null to choose the empty bookmark icon.
     */
    public Word getWordFromBookmark(String key) {
        String query = new String();
        if (sharedPrefLangSlovar.loadLangSlovarState() == true) {
            query = "SELECT * FROM " + TBL_BOOKMARK_ENG + " WHERE upper([key]) = upper(?)";
        } else if (sharedPrefLangSlovar.loadLangSlovarState() == false) {
            query = "SELECT * FROM " + TBL_BOOKMARK_RU + " WHERE upper([key]) = upper(?)";
        }
        Cursor cursor = mDB.rawQuery(query, new String[] {key});
        Word word = null;
        while (cursor.moveToNext()) {
            word = new Word();
            word.key = cursor.getString(cursor.getColumnIndex(COL_KEY));
            word.value = cursor.getString(cursor.getColumnIndex(COL_VALUE));
        }
        cursor.close();
        return word;
    }

    /**
     * Gives the dictionary table for getWord, chosen by the flag.
     */
    public String getTableName() {
        String tblName = "";
        if (sharedPrefLangSlovar.loadLangSlovarState() == true) {
            tblName = TBL_ENG_RU;
        } else if (sharedPrefLangSlovar.loadLangSlovarState() == false) {
            tblName = TBL_RU_ENG;
        }

        return tblName;
    }

}
