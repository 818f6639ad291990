/*
 * Reads a text asset into one string, returning null and printing the stack trace if opening or
 * reading throws.
 */
package app.io;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AssetReader {
    @Nullable
    public static String readAssetText(Context context, String path) {
        try (InputStreamReader inputStreamReader = new InputStreamReader(context.getResources().getAssets().open(path));
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            String line;
            StringBuilder result = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) result.append(line);
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
