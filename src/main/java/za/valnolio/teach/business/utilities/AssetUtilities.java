/*
 * Reads a whole asset as text, line by line, into one string.
 */
package za.valnolio.teach.business.utilities;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Чтение текстовых файлов из assets.
 */
public class AssetUtilities {

    /** Весь файл assets/path как строка UTF-8. */
    public static String readAsset(Context context, String path) throws IOException {
        StringBuilder builder = new StringBuilder();
        // The UTF-8 decoding is explicit, not the platform default.
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(path), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line, the last included, ends with \n, whatever line endings the file had.
                builder.append(line).append('\n');
            }
        } finally {
            reader.close();
        }
        return builder.toString();
    }
}
