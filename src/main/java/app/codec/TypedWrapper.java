package app.codec;

import OooOO0o.o0Oo0oo_2;

import OooOoo.oOO00O_2;

import Oooooo0.ooo0Oo0;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;

import com.google.zxing.qrcode.decoder.Version;

import com.alipay.sdk.app.AuthTask;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import o00O0oOO.Oooo000_2;

import o00OO0O.OooOo00_2;

import o00OO0o.o00Oo0_2;
import o00OO0o.oo000o_2;

import o00OO0oo.o00Ooo_2;

import o00OOO0.OooO00o_2;
import o00OOO0.OooO0O0_2;
import o00OOO0.o000000O_2;
import o00OOO0.o00000_2;
import o00OOO0.o00O0O_2;
import o00OOO0.o0O0O00_2;
import o00OOO0.o0OOO0o_2;
import o00OOO0.o0OoOo0_2;

import app.transition.o000000_2;
import app.transition.o000OOo_2;
import app.transition.oo0o0Oo_2;

import o00Ooo.o0000O0_2;
import o00Ooo.o000O_2;
import o00Ooo.o00O000_2;
import o00Ooo.o00OO000_2;
import o00Ooo.o0O00OO_2;
import o00Ooo.o0O00_2;

import o00OooOO.o0000O00_2;
import o00OooOO.o0000oo_2;

import o00o00O0.OooOOO0_2;

import o00o00o.o0000OO0_2;

import o00o0Oo0.o000oOoO_2;

import o00o0oOO.o00OO0OO_2;
import o00o0oOO.o00OOO00_2;

import o00o0ooo.o0O000O_2;
import o00o0ooo.o0O000Oo;

import o00oO00O.OooOOOO_2;
import o00oO00O.OooOOO_2;

import org.json.JSONArray;

public final class TypedWrapper implements Oooo000_2, OooOo00_2, app.resource.OooO0OO_2, o00O0O_2, OooO00o_2, oo000o_2,
        o000000O_2, o00OOOo.Oooo000_2, o000000_2, o0000O0_2, o000O_2, o0Oo0oo_2, OooOOO0_2, o00o0O0.OooO0OO_2 {
    // Selects which of the merged behaviours this instance performs.
    public final int type;
    public Object value;

    public TypedWrapper(int i) {
        this.type = i;
        switch (i) {
            case 7:
                this.value = new o0O0O00_2(7);
                return;
            case 8:
                this.value = new o00OOO0.Oooo000_2(500L);
                return;
            case 11:
                this.value = new TypedWrapper(8);
                return;
            case 29:
                this.value = new app.delegate.OooO0OO_2(29, o00oo000.OooOOO0_2.OooOOO0);
                return;
            default:
                this.value = new LinkedHashMap<>();
                return;
        }
    }

    public TypedWrapper(WindowInsetsController windowInsetsController) {
        this.type = 17;
        o00O000_2 impl = new o00O000_2(11, null);
        impl.Oooo = windowInsetsController;
        this.value = impl;
    }

    public TypedWrapper(int i, Object obj) {
        this.type = i;
        this.value = obj;
    }

    public TypedWrapper(int i, boolean z) {
        this.type = i;
    }

    public TypedWrapper(String str) {
        this.type = 1;
        this.value = new LinkedHashMap<>();
        try {
            JSONArray array = new JSONArray(str);
            for (int i = 0; i < array.length(); i++) {
                JSONArray pair = array.getJSONArray(i);
                ((LinkedHashMap) this.value).put(pair.getString(0), pair.getString(1));
            }
        } catch (Throwable th) {
            oOO00O_2.OooO00o(th);
        }
    }

    public TypedWrapper(View view) {
        this.type = 17;
        if (Build.VERSION.SDK_INT >= 30) {
            o00O000_2 impl = new o00O000_2(11, view);
            impl.Oooo0oo = view;
            this.value = impl;
            return;
        }
        this.value = new app.delegate.OooO0OO_2(11, view);
    }

    public TypedWrapper(ContentInfo contentInfo) {
        this.type = 15;
        contentInfo.getClass();
        this.value = contentInfo;
    }

    @Override
    public final void a() {
        AuthTask.a((AuthTask) this.value);
    }

    @Override
    public final void OooOO0o(Typeface typeface) {
        o00o00o.oo0o0Oo_2 textHelper = (o00o00o.oo0o0Oo_2) this.value;
        if (textHelper.OooOo00(typeface)) {
            textHelper.OooOO0o(false);
        }
    }

    @Override
    public final int OooO00o() {
        return ((ExtendedFloatingActionButton) this.value).getCollapsedSize();
    }

    @Override
    public final int OooO() {
        return ((ExtendedFloatingActionButton) this.value).getCollapsedPadding();
    }

    @Override
    public final int OooOoo0() {
        return ((ExtendedFloatingActionButton) this.value).getCollapsedPadding();
    }

    @Override
    public final int OooO0O0() {
        return ((ExtendedFloatingActionButton) this.value).getCollapsedSize();
    }

    @Override
    public final int OooOOO() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final o0OoOo0_2 OooO0Oo(o0OOO0o_2 request) {
        int i = this.type;
        switch (i) {
            case 6:
                return new OooO0O0_2((AssetManager) this.value, 0, this);
            case 7:
                return new o00OOO0.OooO0OO_2(1, (o0O0O00_2) this.value);
            case 10:
                return new o00000_2(this);
            default:
                return new o00OOO0O.OooO00o_2((TypedWrapper) this.value);
        }
    }

    @Override
    public final Object OooO0o() {
        OooOOO0.o0O0O00_2 holder = (OooOOO0.o0O0O00_2) this.value;
        return new o00OO0oo.oo000o_2((o00OO0oo.o0OOO0o_2) holder.OooO0OO, (o00Ooo_2) holder.OooO0Oo);
    }

    @Override
    public final ClipData OooO0OO() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public final o000OOo_2 OooO0o0(o00Oo0_2 dataSource) {
        if (dataSource == o00Oo0_2.MEMORY_CACHE) {
            return o00OoOoO.o0O0O00_2.Oooo0o;
        }
        if (((oo0o0Oo_2) this.value) == null) {
            this.value = new oo0o0Oo_2();
        }
        return (oo0o0Oo_2) this.value;
    }

    @Override
    public final boolean OooO0oO(Object data, File file, o00OO0o.o0O0O00_2 options) {
        InputStream inputStream = (InputStream) data;
        o000o0oO.o00000_2 pool = (o000o0oO.o00000_2) this.value;
        byte[] buffer = (byte[]) pool.OooO0Oo(65536, byte[].class);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            pool.OooO0oo(buffer);
        }
    }

    @Override
    public final o0O00OO_2 OooO0oo(View view, o0O00OO_2 insets) {
        int i;
        int i2 = this.type;
        switch (i2) {
            case 18:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.value;
                o0O00OO_2 newInsets;
                if (collapsingToolbarLayout.getFitsSystemWindows()) {
                    newInsets = insets;
                } else {
                    newInsets = null;
                }
                if (!Objects.equals(collapsingToolbarLayout.o00ooo, newInsets)) {
                    collapsingToolbarLayout.o00ooo = newInsets;
                    collapsingToolbarLayout.requestLayout();
                }
                return insets.OooO00o.OooO0OO();
            case 19:
                o0000oo_2 dialog = (o0000oo_2) this.value;
                o0000O00_2 oldCallback = dialog.OoooOo0;
                if (oldCallback != null) {
                    dialog.OoooO0.o0000Ooo.remove(oldCallback);
                }
                o0000O00_2 newCallback = new o0000O00_2(dialog.OoooOO0, insets);
                dialog.OoooOo0 = newCallback;
                newCallback.OooO0o0(dialog.getWindow());
                BottomSheetBehavior bottomSheetBehavior = dialog.OoooO0;
                o0000O00_2 currentCallback = dialog.OoooOo0;
                ArrayList arrayList = bottomSheetBehavior.o0000Ooo;
                if (!arrayList.contains(currentCallback)) {
                    arrayList.add(currentCallback);
                }
                return insets;
            case 25:
                NavigationView navigationView = (NavigationView) this.value;
                if (navigationView.Oooo0oO == null) {
                    navigationView.Oooo0oO = new Rect();
                }
                o0O00_2 insetsImpl = insets.OooO00o;
                navigationView.Oooo0oO.set(insets.OooO0O0(), insets.OooO0Oo(), insets.OooO0OO(), insets.OooO00o());
                o0000OO0_2 presenter = navigationView.OoooOO0;
                int topInset = insets.OooO0Oo();
                if (presenter.ooOO != topInset) {
                    presenter.ooOO = topInset;
                    if (presenter.Oooo0oO.getChildCount() > 0 || !presenter.Ooooooo) {
                        i = 0;
                    } else {
                        i = presenter.ooOO;
                    }
                    View view2 = presenter.Oooo0o;
                    view2.setPadding(0, i, 0, view2.getPaddingBottom());
                }
                View view3 = presenter.Oooo0o;
                view3.setPadding(0, view3.getPaddingTop(), 0, insets.OooO00o());
                o00OO000_2.OooO0OO(presenter.Oooo0oO, insets);
                navigationView.setWillNotDraw(insetsImpl.OooOO0O().equals(ooo0Oo0.OooO0o0) || navigationView.Oooo0o == null);
                navigationView.postInvalidateOnAnimation();
                return insetsImpl.OooO0OO();
            default:
                o000oOoO_2 bottomBar = (o000oOoO_2) this.value;
                bottomBar.OooOOO = insets.OooO00o();
                bottomBar.OooOOOO = insets.OooO0O0();
                bottomBar.OooOOOo = insets.OooO0OO();
                bottomBar.OooO0oo();
                return insets;
        }
    }

    @Override
    public final ContentInfo OooOOOO() {
        return (ContentInfo) this.value;
    }

    @Override
    public final void OooOoo(OooOO0o.oo0o0Oo_2 menu) {
    }

    @Override
    public final boolean Oooo0O0(OooOO0o.oo0o0Oo_2 menu, MenuItem menuItem) {
        o00o0.o0OoOo0_2 listener = ((BottomNavigationView) this.value).OoooO00;
        return listener != null && !listener.OooO00o(menuItem);
    }

    @Override
    public final int OooOOOo() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public final String toString() {
        int i = this.type;
        switch (i) {
            case 12:
                return super.toString() + "{fragment=" + ((o00OOOo.OooOo00_2) this.value) + "}";
            case 15:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final com.bumptech.glide.load.data.OooO_2 OooOOo(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.OooOo00_2(assetManager, str, 0);
    }

    @Override
    public final com.bumptech.glide.load.data.OooO_2 OooOO0(Uri uri) {
        return new com.bumptech.glide.load.data.OooO00o_2((ContentResolver) this.value, uri, 1);
    }

    @Override
    public final ViewGroup.LayoutParams OooOo0() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.value;
        return new ViewGroup.LayoutParams(extendedFloatingActionButton.getCollapsedSize(), extendedFloatingActionButton.getCollapsedSize());
    }

    public final void clearXfermode() {
        PorterDuff.Mode mode = PorterDuff.Mode.CLEAR;
        ((Paint) this.value).setXfermode(new PorterDuffXfermode(mode));
    }

    // Serializes the map as a JSON array of [key, value] pairs.
    public final String toJson() {
        try {
            JSONArray array = new JSONArray();
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.value).entrySet()) {
                JSONArray pair = new JSONArray();
                pair.put(entry.getKey()).put(entry.getValue());
                array.put(pair);
            }
            return array.toString();
        } catch (Throwable th) {
            oOO00O_2.OooO00o(th);
            return new JSONArray().toString();
        }
    }

    // Reads the codewords of the symbol, splits them into blocks, corrects errors and parses the data segments.
    public final o0O000Oo decode(o0O000O_2 bits) throws o00OO0OO_2, o00OOO00_2 {
        o00Ooo_2 parser = new o00Ooo_2(bits);
        OooOOOO_2 version = (OooOOOO_2) parser.Oooo;
        o0O000O_2 readMappingMatrix = (o0O000O_2) parser.Oooo0oo;
        int totalCodewords = version.OooO0oO;
        byte[] codewords = new byte[totalCodewords];
        o0O000O_2 mappingMatrix = (o0O000O_2) parser.Oooo0oO;
        int numRows = mappingMatrix.Oooo0oO;
        int numColumns = mappingMatrix.Oooo0o;
        int column = 0;
        boolean corner1Read = false;
        int resultOffset = 0;
        boolean corner2Read = false;
        boolean corner3Read = false;
        boolean corner4Read = false;
        int row = 4;
        do {
            if (row == numRows && column == 0 && !corner1Read) {
                int lastRow = numRows - 1;
                int currentByte = (parser.o000oOoO(lastRow, 0, numRows, numColumns) ? 1 : 0) << 1;
                if (parser.o000oOoO(lastRow, 1, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(lastRow, 2, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(0, numColumns - 2, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(0, numColumns - 1, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(1, numColumns - 1, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(2, numColumns - 1, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(3, numColumns - 1, numRows, numColumns)) {
                    currentByte |= 1;
                }
                codewords[resultOffset++] = (byte) currentByte;
                row -= 2;
                column += 2;
                corner1Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 3) != 0 && !corner2Read) {
                int currentByte = (parser.o000oOoO(numRows - 3, 0, numRows, numColumns) ? 1 : 0) << 1;
                if (parser.o000oOoO(numRows - 2, 0, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(numRows - 1, 0, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(0, numColumns - 4, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(0, numColumns - 3, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(0, numColumns - 2, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(0, numColumns - 1, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(1, numColumns - 1, numRows, numColumns)) {
                    currentByte |= 1;
                }
                codewords[resultOffset++] = (byte) currentByte;
                row -= 2;
                column += 2;
                corner2Read = true;
            } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && !corner3Read) {
                int lastRow = numRows - 1;
                int currentByte = (parser.o000oOoO(lastRow, 0, numRows, numColumns) ? 1 : 0) << 1;
                if (parser.o000oOoO(lastRow, numColumns - 1, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(0, numColumns - 3, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(0, numColumns - 2, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(0, numColumns - 1, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(1, numColumns - 3, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(1, numColumns - 2, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(1, numColumns - 1, numRows, numColumns)) {
                    currentByte |= 1;
                }
                codewords[resultOffset++] = (byte) currentByte;
                row -= 2;
                column += 2;
                corner3Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 7) == 4 && !corner4Read) {
                int currentByte = (parser.o000oOoO(numRows - 3, 0, numRows, numColumns) ? 1 : 0) << 1;
                if (parser.o000oOoO(numRows - 2, 0, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(numRows - 1, 0, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(0, numColumns - 2, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(0, numColumns - 1, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(1, numColumns - 1, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(2, numColumns - 1, numRows, numColumns)) {
                    currentByte |= 1;
                }
                currentByte <<= 1;
                if (parser.o000oOoO(3, numColumns - 1, numRows, numColumns)) {
                    currentByte |= 1;
                }
                codewords[resultOffset++] = (byte) currentByte;
                row -= 2;
                column += 2;
                corner4Read = true;
            } else {
                // Sweep upward diagonally
                while (true) {
                    if (row < numRows && column >= 0 && !readMappingMatrix.OooO0O0(column, row)) {
                        codewords[resultOffset++] = (byte) parser.OoooOOO(row, column, numRows, numColumns);
                    }
                    int nextRow = row - 2;
                    int nextColumn = column + 2;
                    if (nextRow < 0 || nextColumn >= numColumns) {
                        break;
                    }
                    row = nextRow;
                    column = nextColumn;
                }
                row--;
                column += 5;
                // Sweep downward diagonally
                while (true) {
                    if (row >= 0 && column < numColumns && !readMappingMatrix.OooO0O0(column, row)) {
                        codewords[resultOffset++] = (byte) parser.OoooOOO(row, column, numRows, numColumns);
                    }
                    int nextRow = row + 2;
                    int nextColumn = column - 2;
                    if (nextRow >= numRows || nextColumn < 0) {
                        break;
                    }
                    row = nextRow;
                    column = nextColumn;
                }
                row += 5;
                column--;
            }
        } while (row < numRows || column < numColumns);
        if (resultOffset != version.OooO0oO) {
            throw o00OOO00_2.OooO00o();
        }

        o0O000o0.OooO0O0_2 ecBlocks = version.OooO0o;
        Version.ECB[] ecBlockArray = (Version.ECB[]) ecBlocks.Oooo0oO;
        int ecCodewords = ecBlocks.Oooo0o;
        int totalBlocks = 0;
        for (Version.ECB ecBlock : ecBlockArray) {
            totalBlocks += ecBlock.getCount();
        }
        o00oO00O.OooOOO0_2[] dataBlocks = new o00oO00O.OooOOO0_2[totalBlocks];
        int numResultBlocks = 0;
        for (Version.ECB ecBlock : ecBlockArray) {
            for (int j = 0; j < ecBlock.getCount(); j++) {
                int numDataCodewords = ecBlock.getDataCodewords();
                byte[] blockCodewords = new byte[ecCodewords + numDataCodewords];
                dataBlocks[numResultBlocks++] = new o00oO00O.OooOOO0_2(numDataCodewords, blockCodewords);
            }
        }
        int longerBlocksTotalCodewords = dataBlocks[0].OooO0O0.length - ecCodewords;
        int longerBlocksNumDataCodewords = longerBlocksTotalCodewords - 1;
        int rawCodewordsOffset = 0;
        for (int i = 0; i < longerBlocksNumDataCodewords; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                dataBlocks[j].OooO0O0[i] = codewords[rawCodewordsOffset++];
            }
        }
        boolean specialVersion = version.OooO00o == 24;
        int numLongerBlocks = specialVersion ? 8 : numResultBlocks;
        for (int j = 0; j < numLongerBlocks; j++) {
            dataBlocks[j].OooO0O0[longerBlocksNumDataCodewords] = codewords[rawCodewordsOffset++];
        }
        int maxBlockLength = dataBlocks[0].OooO0O0.length;
        for (int i = longerBlocksTotalCodewords; i < maxBlockLength; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                int blockIndex = specialVersion ? (j + 8) % numResultBlocks : j;
                int codewordIndex = specialVersion && blockIndex > 7 ? i - 1 : i;
                dataBlocks[blockIndex].OooO0O0[codewordIndex] = codewords[rawCodewordsOffset++];
            }
        }
        if (rawCodewordsOffset != totalCodewords) {
            throw new IllegalArgumentException();
        }

        int totalBytes = 0;
        for (int j = 0; j < totalBlocks; j++) {
            totalBytes += dataBlocks[j].OooO00o;
        }
        byte[] resultBytes = new byte[totalBytes];
        for (int j = 0; j < totalBlocks; j++) {
            o00oO00O.OooOOO0_2 dataBlock = dataBlocks[j];
            byte[] codewordBytes = dataBlock.OooO0O0;
            int numDataCodewords = dataBlock.OooO00o;
            int numCodewords = codewordBytes.length;
            int[] codewordInts = new int[numCodewords];
            for (int i = 0; i < numCodewords; i++) {
                codewordInts[i] = codewordBytes[i] & 0xff;
            }
            try {
                ((app.delegate.OooO0OO_2) this.value).OooOo0o(codewordInts, codewordBytes.length - numDataCodewords);
            } catch (o00oo000.OooOOOO_2 e) {
                throw o00OO0OO_2.OooO00o();
            }
            for (int i = 0; i < numDataCodewords; i++) {
                codewordBytes[i] = (byte) codewordInts[i];
            }
            for (int i = 0; i < numDataCodewords; i++) {
                resultBytes[i * totalBlocks + j] = codewordBytes[i];
            }
        }

        o00Oo00.OooO0O0_2 bitSource = new o00Oo00.OooO0O0_2(resultBytes);
        StringBuilder result = new StringBuilder(100);
        StringBuilder resultTrailer = new StringBuilder(0);
        ArrayList byteSegments = new ArrayList<>(1);
        // 1 = pad, 2 = ASCII, 3 = C40, 4 = text, 5 = ANSI X12, 6 = EDIFACT, 7 = base 256
        int mode = 2;
        do {
            int nextMode = 6;
            if (mode == 2) {
                boolean upperShift = false;
                asciiLoop:
                while (true) {
                    int oneByte = bitSource.OooO0O0(8);
                    if (oneByte == 0) {
                        throw o00OOO00_2.OooO00o();
                    }
                    if (oneByte <= 128) {
                        if (upperShift) {
                            oneByte += 128;
                        }
                        oneByte--;
                        result.append((char) oneByte);
                        nextMode = 2;
                        break;
                    }
                    if (oneByte == 129) {
                        nextMode = 1;
                        break;
                    }
                    if (oneByte <= 229) {
                        oneByte -= 130;
                        if (oneByte < 10) {
                            result.append('0');
                        }
                        result.append(oneByte);
                    } else {
                        switch (oneByte) {
                            case 230:
                                nextMode = 3;
                                break asciiLoop;
                            case 231:
                                nextMode = 7;
                                break asciiLoop;
                            case 232:
                                result.append('\u001d');
                                break;
                            case 233:
                            case 234:
                            case 241:
                                break;
                            case 235:
                                upperShift = true;
                                break;
                            case 236:
                                result.append("");
                                resultTrailer.insert(0, "");
                                break;
                            case 237:
                                result.append("");
                                resultTrailer.insert(0, "");
                                break;
                            case 238:
                                nextMode = 5;
                                break asciiLoop;
                            case 239:
                                nextMode = 4;
                                break asciiLoop;
                            case 240:
                                break asciiLoop;
                            default:
                                if (oneByte != 254 || bitSource.OooO00o() != 0) {
                                    throw o00OOO00_2.OooO00o();
                                }
                                break;
                        }
                    }
                    if (bitSource.OooO00o() <= 0) {
                        nextMode = 2;
                        break;
                    }
                }
                mode = nextMode;
            } else {
                int modeOrdinal = OooOOoo.o00000_2.OooO0oo(mode);
                if (modeOrdinal == 2) {
                    int[] cValues = new int[3];
                    boolean upperShift = false;
                    int shift = 0;
                    do {
                        if (bitSource.OooO00o() == 8) {
                            break;
                        }
                        int firstByte = bitSource.OooO0O0(8);
                        if (firstByte == 254) {
                            break;
                        }
                        OooOOO_2.OooO00o(cValues, firstByte, bitSource.OooO0O0(8));
                        for (int k = 0; k < 3; k++) {
                            int cValue = cValues[k];
                            switch (shift) {
                                case 0:
                                    if (cValue < 3) {
                                        shift = cValue + 1;
                                    } else {
                                        if (cValue >= 40) {
                                            throw o00OOO00_2.OooO00o();
                                        }
                                        int basicChar = OooOOO_2.OooO00o[cValue];
                                        if (upperShift) {
                                            result.append((char) (basicChar + 128));
                                            upperShift = false;
                                        } else {
                                            result.append((char) basicChar);
                                        }
                                    }
                                    break;
                                case 1:
                                    if (!upperShift) {
                                        result.append((char) cValue);
                                    } else {
                                        result.append((char) (cValue + 128));
                                        upperShift = false;
                                    }
                                    shift = 0;
                                    break;
                                case 2:
                                    if (cValue >= 27) {
                                        if (cValue != 27) {
                                            if (cValue != 30) {
                                                throw o00OOO00_2.OooO00o();
                                            }
                                            upperShift = true;
                                        } else {
                                            result.append('\u001d');
                                        }
                                    } else {
                                        int shift2Char = OooOOO_2.OooO0O0[cValue];
                                        if (!upperShift) {
                                            result.append((char) shift2Char);
                                        } else {
                                            result.append((char) (shift2Char + 128));
                                            upperShift = false;
                                        }
                                    }
                                    shift = 0;
                                    break;
                                case 3:
                                    if (!upperShift) {
                                        result.append((char) (cValue + 96));
                                    } else {
                                        result.append((char) (cValue + 224));
                                        upperShift = false;
                                    }
                                    shift = 0;
                                    break;
                                default:
                                    throw o00OOO00_2.OooO00o();
                            }
                        }
                    } while (bitSource.OooO00o() > 0);
                } else if (modeOrdinal == 3) {
                    int[] cValues = new int[3];
                    boolean upperShift = false;
                    int shift = 0;
                    do {
                        if (bitSource.OooO00o() == 8) {
                            break;
                        }
                        int firstByte = bitSource.OooO0O0(8);
                        if (firstByte == 254) {
                            break;
                        }
                        OooOOO_2.OooO00o(cValues, firstByte, bitSource.OooO0O0(8));
                        for (int k = 0; k < 3; k++) {
                            int cValue = cValues[k];
                            switch (shift) {
                                case 0:
                                    if (cValue < 3) {
                                        shift = cValue + 1;
                                    } else {
                                        if (cValue >= 40) {
                                            throw o00OOO00_2.OooO00o();
                                        }
                                        int basicChar = OooOOO_2.OooO0OO[cValue];
                                        if (upperShift) {
                                            result.append((char) (basicChar + 128));
                                            upperShift = false;
                                        } else {
                                            result.append((char) basicChar);
                                        }
                                    }
                                    break;
                                case 1:
                                    if (!upperShift) {
                                        result.append((char) cValue);
                                    } else {
                                        result.append((char) (cValue + 128));
                                        upperShift = false;
                                    }
                                    shift = 0;
                                    break;
                                case 2:
                                    if (cValue >= 27) {
                                        if (cValue != 27) {
                                            if (cValue != 30) {
                                                throw o00OOO00_2.OooO00o();
                                            }
                                            upperShift = true;
                                        } else {
                                            result.append('\u001d');
                                        }
                                    } else {
                                        int shift2Char = OooOOO_2.OooO0Oo[cValue];
                                        if (!upperShift) {
                                            result.append((char) shift2Char);
                                        } else {
                                            result.append((char) (shift2Char + 128));
                                            upperShift = false;
                                        }
                                    }
                                    shift = 0;
                                    break;
                                case 3:
                                    if (cValue >= 32) {
                                        throw o00OOO00_2.OooO00o();
                                    }
                                    int shift3Char = OooOOO_2.OooO0o0[cValue];
                                    if (!upperShift) {
                                        result.append((char) shift3Char);
                                    } else {
                                        result.append((char) (shift3Char + 128));
                                        upperShift = false;
                                    }
                                    shift = 0;
                                    break;
                                default:
                                    throw o00OOO00_2.OooO00o();
                            }
                        }
                    } while (bitSource.OooO00o() > 0);
                } else if (modeOrdinal == 4) {
                    int[] cValues = new int[3];
                    do {
                        if (bitSource.OooO00o() == 8) {
                            break;
                        }
                        int firstByte = bitSource.OooO0O0(8);
                        if (firstByte == 254) {
                            break;
                        }
                        OooOOO_2.OooO00o(cValues, firstByte, bitSource.OooO0O0(8));
                        for (int k = 0; k < 3; k++) {
                            int cValue = cValues[k];
                            switch (cValue) {
                                case 0:
                                    result.append('\r');
                                    break;
                                case 1:
                                    result.append('*');
                                    break;
                                case 2:
                                    result.append('>');
                                    break;
                                case 3:
                                    result.append(' ');
                                    break;
                                default:
                                    if (cValue < 14) {
                                        result.append((char) (cValue + 44));
                                    } else {
                                        if (cValue >= 40) {
                                            throw o00OOO00_2.OooO00o();
                                        }
                                        result.append((char) (cValue + 51));
                                    }
                                    break;
                            }
                        }
                    } while (bitSource.OooO00o() > 0);
                } else if (modeOrdinal == 5) {
                    edifactLoop:
                    while (bitSource.OooO00o() > 16) {
                        for (int k = 0; k < 4; k++) {
                            int edifactValue = bitSource.OooO0O0(6);
                            if (edifactValue == 31) {
                                // Unlatch: skip the rest of the current byte
                                int bitsLeft = 8 - bitSource.OooO0OO;
                                if (bitsLeft != 8) {
                                    bitSource.OooO0O0(bitsLeft);
                                }
                                break edifactLoop;
                            }
                            if ((edifactValue & 0x20) == 0) {
                                edifactValue |= 0x40;
                            }
                            result.append((char) edifactValue);
                        }
                        if (bitSource.OooO00o() <= 0) {
                            break;
                        }
                    }
                } else {
                    if (modeOrdinal != 6) {
                        throw o00OOO00_2.OooO00o();
                    }
                    int codewordPosition = bitSource.OooO0O0;
                    int firstLengthByte = bitSource.OooO0O0(8);
                    int position = codewordPosition + 2;
                    int count = OooOOO_2.OooO0O0(firstLengthByte, codewordPosition + 1);
                    if (count == 0) {
                        count = bitSource.OooO00o() / 8;
                    } else if (count >= 250) {
                        count -= 249;
                        int secondLengthByte = bitSource.OooO0O0(8);
                        codewordPosition += 3;
                        count = count * 250 + OooOOO_2.OooO0O0(secondLengthByte, position);
                        position = codewordPosition;
                    }
                    if (count < 0) {
                        throw o00OOO00_2.OooO00o();
                    }
                    byte[] segment = new byte[count];
                    for (int k = 0; k < count; k++) {
                        if (bitSource.OooO00o() < 8) {
                            throw o00OOO00_2.OooO00o();
                        }
                        segment[k] = (byte) OooOOO_2.OooO0O0(bitSource.OooO0O0(8), position);
                        position++;
                    }
                    byteSegments.add(segment);
                    try {
                        result.append(new String(segment, "ISO8859_1"));
                    } catch (UnsupportedEncodingException e) {
                        String message = "Platform does not support required encoding: ".concat(String.valueOf(e));
                        throw new IllegalStateException(message);
                    }
                }
                mode = 2;
            }
        } while (mode != 1 && bitSource.OooO00o() > 0);
        if (resultTrailer.length() > 0) {
            result.append(resultTrailer);
        }
        String text = result.toString();
        ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
        return new o0O000Oo(resultBytes, text, segments, null);
    }
}
